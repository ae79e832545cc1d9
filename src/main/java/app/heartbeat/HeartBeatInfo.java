/*
 * Immutable value pairing a user agent with the dates it was used; HeartBeatResult implements it.
 */
package app.heartbeat;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class HeartBeatInfo {

  public abstract List<String> getUsedDates();

  public abstract String getUserAgent();
}
