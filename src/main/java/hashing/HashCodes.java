package hashing;

public final class HashCodes {

    private HashCodes() {
    }

    /**
     * One step of a field-by-field hash: adds the value's hash (0 for null), then multiplies.
     */
    public static int combine(Object value, int accumulator, int multiplier) {
        return ((value == null ? 0 : value.hashCode()) + accumulator) * multiplier;
    }
}
