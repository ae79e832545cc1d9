// Stand-in for Firebase Installations' PersistedInstallationEntry (unserved SDK): one installation entry's values.
// Status: 0 attempt migration, 1 not generated, 2 unregistered, 3 registered, 4 registration error.
package com.google.firebase.installations.local;

public final class PersistedInstallationEntry {
    public final String fid;
    public final int status;
    public final String authToken;
    public final long tokenCreationEpochSeconds;
    public final long expiresInSeconds;

    public PersistedInstallationEntry(String fid, int status, String authToken, long tokenCreationEpochSeconds, long expiresInSeconds) {
        this.fid = fid;
        this.status = status;
        this.authToken = authToken;
        this.tokenCreationEpochSeconds = tokenCreationEpochSeconds;
        this.expiresInSeconds = expiresInSeconds;
    }

    public String getAuthToken() {
        return this.authToken;
    }

    public long getTokenCreationEpochInSecs() {
        return this.tokenCreationEpochSeconds;
    }

    public String getFirebaseInstallationId() {
        return this.fid;
    }

    /**
     * An int here; the real entry returns a PersistedInstallation.RegistrationStatus enum value.
     */
    public int getRegistrationStatus() {
        return this.status;
    }

    public long getExpiresInSecs() {
        return this.expiresInSeconds;
    }

    public boolean isErrored() {
        return this.status == 4;
    }

    public boolean isUnregistered() {
        return this.status == 2;
    }
}
