package app.installation;

import com.google.android.gms.tasks.TaskCompletionSource;

import x7.e_2;

public class RegisteredTokenListener implements TokenResultListener {
    public final TaskCompletionSource<String> completer;

    public RegisteredTokenListener(TaskCompletionSource<String> completer) {
        this.completer = completer;
    }

    @Override
    public boolean handleResult(e_2 prefs) {
        // Any one of the three checks on prefs is enough to complete with prefs.c() and report the
        // result as handled.
        if (prefs.f() == 3 || prefs.j() || prefs.h()) {
            this.completer.trySetResult(prefs.c());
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
