/*
 * Returns mul times (hash + nextElementHash), with int overflow wrapping.
 */
package io.bravovia.lib;

public abstract class IntCombiner
{

    public static int combine(int hash, int nextElementHash, int mul)
    {
        return (mul * (hash + nextElementHash));
    }

}
