package app.installation;

import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.firebase.installations.local.PersistedInstallationEntry;

public class RegisteredTokenListener implements TokenResultListener {
    public final TaskCompletionSource<String> completer;

    public RegisteredTokenListener(TaskCompletionSource<String> completer) {
        this.completer = completer;
    }

    @Override
    public boolean handleResult(PersistedInstallationEntry entry) {
        // Any one of the three checks on entry is enough to complete with its installation id and
        // report the result as handled.
        if (entry.getRegistrationStatus() == 3 || entry.isUnregistered() || entry.isErrored()) {
            this.completer.trySetResult(entry.getFirebaseInstallationId());
            return true;
        }
        return false;
    }

    @Override
    public boolean handleError(Exception exception) {
        // Errors never complete the completer and are never reported as handled.
        return false;
    }
}
