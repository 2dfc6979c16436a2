/*
 * Adds element.hashCode() to h, then multiplies by m; a null element throws NullPointerException.
 */
package io.bravovia.lib;

public abstract class StringCombiner

{
    public static int combine(String element, int h, int m)
    {
        int hash = h + element.hashCode();
        return (m * hash);
    }

}
