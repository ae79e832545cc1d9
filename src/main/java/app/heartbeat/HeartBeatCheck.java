/*
 * Contract for recording a usage and telling whether a heartbeat is due; the UsageStatus constants
 * carry the numeric codes 0 to 3.
 */
package app.heartbeat;

public interface HeartBeatCheck {

    UsageStatus checkAndRecordUsage(String heartBeatTag);

    static enum UsageStatus {
        NONE(0), SDK(1), GLOBAL(2), COMBINED(3);

        private final int code;

        UsageStatus(int value) {
            this.code = value;
        }

        /**
         * Returns the code given in the constant's declaration, for example 2 for GLOBAL.
         */
        public int getCode() {
            return code;
        }
    }
}
