/*
 * Records daily usage heartbeats and serves them as an encoded header. checkAndRecordUsage decides
 * on the caller's thread whether a global heartbeat is due and records today's date.
 * storeHeartBeatInBackground and getHeartBeatHeader hand StoreHeartBeatTask and
 * HeartBeatPayloadTask to a single-thread executor. Those tasks lock this controller, as
 * checkAndRecordUsage does, so storing, reading with clearing, and recording never overlap. Both
 * background paths return at once when the user is locked, and storing is also skipped when there
 * are no consumers.
 */
package app.heartbeat;

import android.content.Context;

import androidx.core.os.UserManagerCompat;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import com.google.firebase.inject.Provider;
import com.google.firebase.platforminfo.UserAgentPublisher;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class HeartBeatController implements HeartBeatHeaderProvider, HeartBeatCheck  {

    public static final int DEFAULT_FLAG;
    /**
     * Each get() builds a new HeartBeatStorage over the same context and persistence key, so state
     * shared between calls is what that storage writes to preferences.
     */
    public final Provider<HeartBeatStorage> storage;
    public final Set<HeartBeatConsumer> consumers;
    public final Executor executor;
    public final Provider<UserAgentPublisher> userAgentProvider;
    public final Context context;

    static {
        DEFAULT_FLAG = 0;
    }

    public HeartBeatController(final Context context, final String persistenceKey, Set<HeartBeatConsumer> consumers, Provider<UserAgentPublisher> userAgentProvider) {
        this.storage = new Provider<HeartBeatStorage>() {
            @Override
            public HeartBeatStorage get() {
                return new HeartBeatStorage(context, persistenceKey);
            }
        };
        this.consumers = consumers;
        // Core size 0 with maximum 1 and an unbounded queue means tasks run one at a time in
        // submission order, and the thread stops after 30 idle seconds.
        this.executor = new ThreadPoolExecutor(
                /* corePoolSize= */ 0,
                /* maximumPoolSize= */ 1,
                /* keepAliveTime= */ 30,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(),
                HeartBeatThreadFactory.INSTANCE);
        this.userAgentProvider = userAgentProvider;
        this.context = context;
    }

    @Override
    public synchronized HeartBeatCheck.UsageStatus checkAndRecordUsage(String heartBeatInfo) {
        long now = System.currentTimeMillis();
        HeartBeatStorage storage = this.storage.get();
        boolean containsGlobalHeartBeatString;
        synchronized (storage) {
            // The "fire-global" key is checked against the current time; only when a heartbeat is
            // due is anything written.
            containsGlobalHeartBeatString = storage.shouldSendHeartBeat("fire-global", now);
        }
        if (containsGlobalHeartBeatString) {
            synchronized (storage) {
                String today = storage.getFormattedDate(System.currentTimeMillis());
                // commit() writes synchronously, so the date is saved before GLOBAL is returned.
                storage.sharedPreferences.edit().putString("last-used-date", today).commit();
                storage.recordUsedDate(today);
            }
            return HeartBeatCheck.UsageStatus.GLOBAL;
        } else {
            // When no heartbeat is due, nothing is written and NONE is returned.
            return HeartBeatCheck.UsageStatus.NONE;
        }
    }


    @Override
    public Task<String> getHeartBeatHeader() {
        // If the UserManagerCompat.isUserUnlocked check on the context fails, an empty header is
        // returned without touching storage.
        if (!UserManagerCompat.isUserUnlocked(context)) {
            return Tasks.forResult("");
        }
        // The returned task completes with the encoded payload, or fails if encoding throws on the
        // executor thread.
        return Tasks.call(executor, new HeartBeatPayloadTask(this));
    }

    public Task<Void> storeHeartBeatInBackground() {
        // With no consumers, or if the context check fails, this completes at once with null and
        // stores nothing.
        if (consumers.size() <= 0) {
            return Tasks.forResult(null);
        }

        if (!UserManagerCompat.isUserUnlocked(context)) {
            return Tasks.forResult(null);
        }

        // Queued behind any pending header task on the same executor, so the two run in submission
        // order.
        return Tasks.call(executor, new StoreHeartBeatTask(this));
    }

}
