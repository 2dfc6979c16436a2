package io.bravovia.lib.scope;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;

import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;

public abstract class ByteCodec {

    /**
     * Keeps only the low 8 bits of each int, so 0x1C3 becomes byte 0xC3 (-61). The bytes are then
     * read as UTF-8, and malformed sequences become replacement characters.
     */
    public static final String bytesToString(final int... bytes) {
        final int[] copy = Arrays.copyOf(bytes, bytes.length);
        final ArrayList list = new ArrayList<>(copy.length);
        for (int value : copy) {
            list.add(Byte.valueOf((byte) value));
        }
        final byte[] raw = CollectionsKt.toByteArray(list);
        final Charset charset = Charsets.UTF_8;
        return new String(raw, charset);
    }

}
