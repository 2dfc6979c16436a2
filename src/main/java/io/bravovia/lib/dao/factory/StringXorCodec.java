/*
 * Mixes a string's UTF-8 bytes with the app's package name by repeating-key XOR, then joins the
 * resulting bytes with ByteFormatter into one string with no separator, prefix or suffix.
 */
package io.bravovia.lib.dao.factory;

import android.content.Context;

import kotlin.collections.ArraysKt;
import kotlin.text.Charsets;

public abstract class StringXorCodec {
    public static final String xorWithPackageName(Context context, String value) {
        byte[] bytes = value.getBytes(Charsets.UTF_8);
        // If the package name were empty, the modulo below would divide by zero and throw
        // ArithmeticException for any non-empty value.
        byte[] keyBytes = context.getPackageName().getBytes(Charsets.UTF_8);
        byte[] mixed = new byte[bytes.length];
        int length = bytes.length;
        // XOR every byte with the package name bytes, repeating them as needed
        for (int index = 0; index < length; index++) {
            // The key repeats: with a 10-byte value and a 4-byte package name, index 9 uses key
            // byte 9 % 4 = 1.
            mixed[index] = (byte) (bytes[index] ^ keyBytes[index % keyBytes.length]);
        }
        return ArraysKt.joinToString(mixed, "", "", "", -1, "...", ByteFormatter.instance);
    }
}
