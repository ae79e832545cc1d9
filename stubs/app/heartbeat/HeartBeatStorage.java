// Stand-in for firebase-common's HeartBeatInfoStorage (unserved library), over SharedPreferences
// "heartbeat.<key>": per-tag last send dates, "last-used-date", and one date set "agent:<user agent>" per agent.
package app.heartbeat;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * Keeps heartbeat dates in the SharedPreferences file "heartbeat.<key>" as yyyy-MM-dd UTC strings:
 * shouldSendHeartBeat passes once per tag and day, storeHeartBeat adds the day, once per day, to
 * the user agent's "agent:" set and records that agent as last-agent, whose set recordUsedDate
 * extends; getAllHeartBeats gives each non-empty agent set sorted, and deleteAllHeartBeats drops
 * those sets.
 */
public final class HeartBeatStorage {
    private static final String AGENT_PREFIX = "agent:";
    public final SharedPreferences sharedPreferences;

    public HeartBeatStorage(Context context, String persistenceKey) {
        this.sharedPreferences = context.getSharedPreferences("heartbeat." + persistenceKey, Context.MODE_PRIVATE);
    }

    public String getFormattedDate(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    /** True once per tag and day; records the day for the tag. */
    public synchronized boolean shouldSendHeartBeat(String tag, long millis) {
        String date = getFormattedDate(millis);
        if (date.equals(this.sharedPreferences.getString(tag, null))) {
            return false;
        }
        this.sharedPreferences.edit().putString(tag, date).commit();
        return true;
    }

    public synchronized void storeHeartBeat(long millis, String userAgent) {
        String date = getFormattedDate(millis);
        if (date.equals(this.sharedPreferences.getString("last-used-date", null))) {
            return;
        }
        Set<String> dates = new HashSet<>(this.sharedPreferences.getStringSet(AGENT_PREFIX + userAgent, Collections.<String>emptySet()));
        dates.add(date);
        this.sharedPreferences.edit()
                .putString("last-used-date", date)
                .putStringSet(AGENT_PREFIX + userAgent, dates)
                .putString("last-agent", userAgent)
                .commit();
    }

    public synchronized void recordUsedDate(String date) {
        String agent = this.sharedPreferences.getString("last-agent", null);
        if (agent == null) {
            return;
        }
        Set<String> dates = new HashSet<>(this.sharedPreferences.getStringSet(AGENT_PREFIX + agent, Collections.<String>emptySet()));
        dates.add(date);
        this.sharedPreferences.edit().putStringSet(AGENT_PREFIX + agent, dates).commit();
    }

    public synchronized List<HeartBeatInfo> getAllHeartBeats() {
        List<HeartBeatInfo> result = new ArrayList<>();
        for (Map.Entry<String, ?> entry : this.sharedPreferences.getAll().entrySet()) {
            if (entry.getKey().startsWith(AGENT_PREFIX) && entry.getValue() instanceof Set) {
                List<String> dates = new ArrayList<>();
                for (Object date : (Set<?>) entry.getValue()) {
                    dates.add(String.valueOf(date));
                }
                if (!dates.isEmpty()) {
                    Collections.sort(dates);
                    result.add(new HeartBeatResult(entry.getKey().substring(AGENT_PREFIX.length()), dates));
                }
            }
        }
        return result;
    }

    public synchronized void deleteAllHeartBeats() {
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        for (String key : this.sharedPreferences.getAll().keySet()) {
            if (key.startsWith(AGENT_PREFIX)) {
                editor.remove(key);
            }
        }
        editor.commit();
    }
}
