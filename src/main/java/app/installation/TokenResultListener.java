/*
 * Callback pair that takes either a persisted installation entry or an exception and returns a
 * boolean for each.
 */
package app.installation;

import com.google.firebase.installations.local.PersistedInstallationEntry;

public interface TokenResultListener {
    boolean handleError(Exception ex);

    boolean handleResult(PersistedInstallationEntry entry);
}
