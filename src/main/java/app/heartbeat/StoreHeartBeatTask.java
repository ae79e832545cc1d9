/*
 * Stores one heartbeat stamped with the current time and the user agent, run on the controller's
 * executor.
 */
package app.heartbeat;

import java.util.concurrent.Callable;

public final class StoreHeartBeatTask implements Callable<Void> {
  public final HeartBeatController controller;

  public StoreHeartBeatTask(HeartBeatController controller) {
    this.controller = controller;
  }

  @Override
  public Void call() {
    // Locks the controller so this store never runs while the payload task is reading and clearing
    // storage.
    synchronized (controller) {
      HeartBeatStorage storage = controller.storage.get();
      // The user agent is read from the provider at the moment the task runs, not when it was
      // queued.
      storage.storeHeartBeat(
          System.currentTimeMillis(),
          controller.userAgentProvider.get().getUserAgent());
      return null;
    }
  }
}
