// Stand-in for the string search of Ogury's shaded Kotlin runtime (the Ogury SDK is not served here),
// as called by com.ogury.ed.internal.ll.
package com.ogury.ed.internal;

public final class rq {
    private rq() {}

    /** Index of other in text at or after start, optionally ignoring case; -1 when absent. */
    public static int a(String text, String other, int start, boolean ignoreCase) {
        if (!ignoreCase) return text.indexOf(other, start);
        for (int i = Math.max(start, 0); i <= text.length() - other.length(); i++) {
            if (text.regionMatches(true, i, other, 0, other.length())) return i;
        }
        return -1;
    }
}
