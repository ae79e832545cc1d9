package app.heartbeat;

import java.util.concurrent.ThreadFactory;

/** A factory that creates a new thread for Background HeartBeat Executor. */
public final class HeartBeatThreadFactory implements ThreadFactory {
  public static final HeartBeatThreadFactory INSTANCE = new HeartBeatThreadFactory();

  @Override
  public Thread newThread(Runnable runnable) {
    // Unused read of the controller's static flag.
    int flag = HeartBeatController.DEFAULT_FLAG;
    // Every thread gets the same fixed name, so heartbeat work is recognisable in thread dumps.
    return new Thread(runnable, "heartbeat-information-executor");
  }
}
