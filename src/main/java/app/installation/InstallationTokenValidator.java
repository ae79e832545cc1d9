/*
 * Decides whether a stored installation entry's auth token should be treated as expired, using the
 * current wall-clock time in seconds. getInstance lazily creates a shared SystemClock and a single
 * validator, and later calls return that first instance.
 */
package app.installation;

import android.text.TextUtils;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import com.google.firebase.installations.time.SystemClock;

import com.google.firebase.installations.local.PersistedInstallationEntry;

public final class InstallationTokenValidator {
    public final SystemClock clock;
    /**
     * 3600 seconds: a token counts as expired once less than this much of its lifetime remains.
     */
    public static final long EXPIRY_SECONDS = TimeUnit.HOURS.toSeconds(1);
    public static final Pattern TOKEN_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");
    public static InstallationTokenValidator instance;

    public static InstallationTokenValidator getInstance() {
        if (SystemClock.singleton == null) {
            SystemClock.singleton = new SystemClock();
        }
        SystemClock clock = SystemClock.singleton;
        if (instance == null) {
            instance = new InstallationTokenValidator(clock);
        }
        return instance;
    }

    public long currentTimeMillis() {
        SystemClock clock = this.clock;
        // The clock is only null-checked; the time always comes from System.currentTimeMillis.
        Objects.requireNonNull(clock);
        return System.currentTimeMillis();
    }

    public InstallationTokenValidator(SystemClock clock) {
        this.clock = clock;
    }

    public long currentTimeSeconds() {
        return TimeUnit.MILLISECONDS.toSeconds(currentTimeMillis());
    }

    public boolean isExpired(PersistedInstallationEntry entry) {
        // An empty auth token counts as expired regardless of the stored times.
        if (TextUtils.isEmpty(entry.getAuthToken())) {
            return true;
        }
        long expirationTimeSeconds = entry.getExpiresInSecs();
        long tokenCreationTimeSeconds = entry.getTokenCreationEpochInSecs();
        // Example: a token created at 1000 with 3600 seconds to live ends at 4600. At time 1000
        // the threshold is 4600, so it is not expired, but at time 1001 the threshold is 4601 and
        // it is.
        return tokenCreationTimeSeconds + expirationTimeSeconds < currentTimeSeconds() + EXPIRY_SECONDS;
    }
}
