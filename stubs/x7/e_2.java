// Stand-in for Firebase Installations' PersistedInstallationEntry (unserved SDK): one installation entry's values.
// Status: 0 attempt migration, 1 not generated, 2 unregistered, 3 registered, 4 registration error.
package x7;

public final class e_2 {
    public final String fid;
    public final int status;
    public final String authToken;
    public final long tokenCreationEpochSeconds;
    public final long expiresInSeconds;

    public e_2(String fid, int status, String authToken, long tokenCreationEpochSeconds, long expiresInSeconds) {
        this.fid = fid;
        this.status = status;
        this.authToken = authToken;
        this.tokenCreationEpochSeconds = tokenCreationEpochSeconds;
        this.expiresInSeconds = expiresInSeconds;
    }

    public String a() {
        return this.authToken;
    }

    public long b() {
        return this.tokenCreationEpochSeconds;
    }

    public String c() {
        return this.fid;
    }

    public int f() {
        return this.status;
    }

    public long g() {
        return this.expiresInSeconds;
    }

    public boolean h() {
        return this.status == 4;
    }

    public boolean j() {
        return this.status == 2;
    }
}
