/*
 * Converts between a comma-separated string and a list of integers, dropping pieces that do not
 * parse.
 */
package io.bravovia.lib.dao3;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class IntListConverter {
    public final List fromCsv(final String csv) {
        List<Integer> list = new ArrayList<Integer>();
        final Object[] parts = StringsKt.split(csv, new char[] { ',' }, false, 0).toArray(new String[0]);
        for (final Object part : parts) {
            // Each piece is trimmed before parsing, so "1, x,3" gives [1, 3], and an empty string
            // gives an empty list.
            final Integer value = StringsKt.toIntOrNull(StringsKt.trim((CharSequence) part).toString());
            if (value != null) {
                list.add(value);
            }
        }
        return list;
    }

    public final String toCsv(final List list) {
        return CollectionsKt.joinToString((Iterable) list, ",", "", "", -1, "...", null);
    }
}
