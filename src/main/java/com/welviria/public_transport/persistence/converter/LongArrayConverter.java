/*
 * Turns a long[] into comma-joined text and back, with no brackets and no truncation. A null array
 * gives "" on the way out and null text gives an empty array on the way in, so a missing value
 * comes back as an empty array.
 */
package com.welviria.public_transport.persistence.converter;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class LongArrayConverter {
    public static final LongArrayConverter INSTANCE = new LongArrayConverter();

    private LongArrayConverter() {
    }

    public static final String toCsv(long[] values) {
        String csv;
        // Example: {4, 17, 9} gives "4,17,9", and an empty array gives "".
        return (values == null || (csv = ArraysKt.joinToString(values, ",", "", "", -1, "...", null)) == null) ? "" : csv;
    }

    public static final long[] fromCsv(String csv) {
        long[] result;
        if (csv != null) {
            // The split is on commas alone with no trimming, so "3, 8" yields "3" and " 8" and the
            // spaced entry fails to parse; "" splits into one empty entry, which gives an empty
            // array.
            Iterable parts = StringsKt.split(csv, new String[]{","}, false, 0);
            if (parts != null) {
                Collection<Long> ids = new ArrayList<>();
                // Entries that are not valid numbers are skipped.
                for (String part : (Iterable<String>) parts) {
                    Long id = StringsKt.toLongOrNull(part);
                    if (id != null) {
                        ids.add(id);
                    }
                }
                result = CollectionsKt.toLongArray(ids);
                if (result != null) {
                    return result;
                }
            }
        }
        return new long[0];
    }
}
