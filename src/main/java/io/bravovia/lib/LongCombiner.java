/*
 * Adds Long.hashCode(key) to hash, then multiplies by mul, wrapping on overflow.
 */
package io.bravovia.lib;

public abstract class LongCombiner
{

    public static int combine(long key, int hash, int mul)
    {
        int h = hash + Long.hashCode(key);
        return (mul * h);
    }

}
