package io.bravovia.lib.receiver;

/**
 * Pairs a timestamp with a value that may be null.
 */
public final class SampledValue {

    public final long timestamp;
    public final Integer value;

    public SampledValue(long timestamp, Integer value) {
        this.timestamp = timestamp;
        this.value = value;
    }

}
