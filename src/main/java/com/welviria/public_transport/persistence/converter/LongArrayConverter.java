package com.welviria.public_transport.persistence.converter;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.i;
import kotlin.collections.p;
import kotlin.text.n;

public final class LongArrayConverter {
    public static final LongArrayConverter INSTANCE = new LongArrayConverter();

    private LongArrayConverter() {
    }

    /**
     * A null array is written as an empty string, never as null.
     */
    public static final String toCsv(long[] values) {
        String csv;
        return (values == null || (csv = i.a0(values, ",", null, null, 0, null, null, 62, null)) == null) ? "" : csv;
    }

    /**
     * Null input, or a null from any step, gives an empty array rather than null.
     */
    public static final long[] fromCsv(String csv) {
        long[] result;
        if (csv != null) {
            // The separator must match the comma used by toCsv.
            Iterable parts = n.z0(csv, new String[]{","}, false, 0, 6, null);
            if (parts != null) {
                Collection<Long> ids = new ArrayList<>();
                // Entries that are not valid numbers are skipped.
                for (String part : (Iterable<String>) parts) {
                    Long id = n.k(part);
                    if (id != null) {
                        ids.add(id);
                    }
                }
                result = p.t0(ids);
                if (result != null) {
                    return result;
                }
            }
        }
        return new long[0];
    }
}
