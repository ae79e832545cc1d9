/*
 * Concrete HeartBeatInfo that rejects null fields and compares by value with any HeartBeatInfo.
 */
package app.heartbeat;

import java.util.List;

public final class HeartBeatResult extends HeartBeatInfo {

  public final String userAgent;
  public final List<String> usedDates;

  public HeartBeatResult(String userAgent, List<String> usedDates) {
    // Nulls are refused here, so equals and hashCode can dereference both fields without checks.
    if (userAgent == null) {
      throw new NullPointerException("Null userAgent");
    }
    this.userAgent = userAgent;
    if (usedDates == null) {
      throw new NullPointerException("Null usedDates");
    }
    this.usedDates = usedDates;
  }

  @Override
  public List<String> getUsedDates() {
    return usedDates;
  }

  @Override
  public String getUserAgent() {
    return userAgent;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against the interface rather than this class, so any HeartBeatInfo with equal agent
    // and dates counts as equal.
    if (o instanceof HeartBeatInfo) {
      HeartBeatInfo that = (HeartBeatInfo) o;
      return (this.userAgent.equals(that.getUserAgent()))
          && (this.usedDates.equals(that.getUsedDates()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the two field hashes as ((1*1000003) ^ agentHash) * 1000003 ^ datesHash, using the
    // same fields as equals so equal values hash alike.
    int h = 1;
    h *= 1000003;
    h ^= this.userAgent.hashCode();
    h *= 1000003;
    h ^= this.usedDates.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "HeartBeatResult{"
        + "userAgent=" + userAgent
        + ", usedDates=" + usedDates
        + "}";
  }

}
