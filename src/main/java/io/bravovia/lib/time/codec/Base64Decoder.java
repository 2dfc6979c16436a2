/*
 * Decodes a Base64 string into raw bytes with Android's Base64 class. Malformed input throws
 * IllegalArgumentException.
 */
package io.bravovia.lib.time.codec;

import android.util.Base64;

import io.bravovia.lib.consent.Marker2;

public final class Base64Decoder implements Marker2 {

    public final byte[] decode(String string) {
        // 2 = Base64.NO_WRAP
        return Base64.decode(string, 2);
    }
}
