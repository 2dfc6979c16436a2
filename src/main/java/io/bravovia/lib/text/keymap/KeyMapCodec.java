package io.bravovia.lib.text.keymap;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.random.Random;
import kotlin.ranges.CharRange;
import kotlin.ranges.RangesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

/**
 * Decodes strings held in a map keyed by toKey of the input. keyProvider supplies that map.
 */
public abstract class KeyMapCodec {

    public static final Lazy rangeLazy;
    /**
     * Volatile, so a provider set on one thread is seen by decoding threads.
     */
    public static volatile Function0 keyProvider;
    public static final Lazy delimiterLazy;

    static {
        // Decoding depends on whatever map ThrowingSupplier.INSTANCE returns until keyProvider is
        // replaced.
        KeyMapCodec.keyProvider = ThrowingSupplier.INSTANCE;
        rangeLazy = LazyKt.lazy(SimpleNameCharRangeSupplier.INSTANCE);
        // Each Lazy is computed once on first use and then stays fixed for the life of the class.
        delimiterLazy = LazyKt.lazy(RandomRangeSupplier.INSTANCE);
    }

    /**
     * The int's decimal text is the lookup input. A decoded value that is not an int throws
     * NumberFormatException.
     */
    public static final int decodeInt(int value) {
        final String valueStr = String.valueOf(value);

        return Integer.parseInt(
            decodeWith((Map) KeyMapCodec.keyProvider.invoke(), valueStr)
        );
    }

    public static final String decodeString(String string) {
        return decodeWith((Map) KeyMapCodec.keyProvider.invoke(), string);
    }

    // Keeps only digits, the delimiter and '-', then reads the delimited numbers as bytes
    public static final String decodeWith(final Map map, final String str) {
        try {
            // A missing key throws a Throwable carrying the original input.
            final String key = KeyMapCodec.toKey(str);
            final String value = (String) map.get(key);
            if (value == null) {
                throw new Throwable(str);
            }

            final StringBuilder builder = new StringBuilder();

            for (int i = 0, size = value.length(); i < size; ++i) {
                final char value2 = value.charAt(i);

                // All other characters are filler and are dropped before parsing.
                if (Character.isDigit(value2) || value2 == getDelimiter() || value2 == '-') {
                    builder.append(value2);
                }
            }

            final Iterable parts = StringsKt.split(
                builder.toString(),
                new char[] {
                    getDelimiter()
                },
                false,
                0
            );

            // Adjacent delimiters produce empty parts, which are skipped rather than parsed.
            final ArrayList nonEmpty = new ArrayList();
            for (final Object part : parts) {
                if (((String) part).length() > 0) {
                    nonEmpty.add(part);
                }
            }

            final ArrayList byteList = new ArrayList(CollectionsKt.collectionSizeOrDefault(nonEmpty, 10));
            for (final Object part : nonEmpty) {
                // Each number is cast to byte, so 200 becomes -56. A part such as "1-2" throws
                // NumberFormatException.
                byteList.add(Byte.valueOf((byte) Integer.parseInt((String) part)));
            }

            final String decoded = StringsKt.decodeToString(CollectionsKt.toByteArray(byteList));
            if (decoded != null) {
                return decoded;
            }
            throw new Throwable(str);
        } catch (Throwable error) {
            // Every failure reaches the caller unwrapped and undeclared, so callers must catch
            // Throwable.
            throw sneakyThrow(error);
        }
    }

    public static final Map decodeAll(final JsonObject source) {
        final Map out = new LinkedHashMap();

        // Output keys are built with toKey, the same form decodeWith looks up.
        for (final String outKey : source.keySet()) {
            final String decodedKey = KeyMapCodec.toKey(outKey);
            // getAsString throws on values that are not JSON primitives.
            final byte[] byteArray = source.get(outKey).getAsString().getBytes(Charsets.UTF_8);

            final ArrayList delimiters = new ArrayList();
            final Iterator iterator = CollectionsKt.toList(getRange()).iterator();

            while (iterator.hasNext()) {
                final Object next = iterator.next();
                if ((char) next != getDelimiter()) {
                    delimiters.add(next);
                }
            }

            // The random choices make each call's output differ for the same input. decodeWith
            // reads only digits, '-' and the delimiter.
            final Character currentDelim = (Character) CollectionsKt.random(delimiters, Random.Default);
            final List pieces = CollectionsKt.listOf(currentDelim.charValue());

            final List<String> byteStringKeys = new ArrayList(byteArray.length);
            int i = 0;
            for (final byte b : byteArray) {
                final String delimiter;

                // Every byte except the one at index ArraysKt.getLastIndex(byteArray) is followed by the
                // delimiter.
                if (i != ArraysKt.getLastIndex(byteArray)) {
                    delimiter = String.valueOf(getDelimiter());
                } else {
                    delimiter = "";
                }

                byteStringKeys.add(b + delimiter);

                ++i;
            }

            final List randoStringKeys = new ArrayList();
            for (final String piece : byteStringKeys) {
                CollectionsKt.addAll(randoStringKeys, CollectionsKt.listOf(piece, RangesKt.random(getRange(), Random.Default)));
            }

            out.put(decodedKey, CollectionsKt.joinToString(CollectionsKt.plus(pieces, randoStringKeys), "", "", "", -1, "...", null));
        }

        return out;
    }

    /**
     * A map can be decoded only with the same delimiter value that built it.
     */
    public static final char getDelimiter() {
        return (Character) KeyMapCodec.delimiterLazy.getValue();
    }

    public static final CharRange getRange() {
        return (CharRange) KeyMapCodec.rangeLazy.getValue();
    }

    /**
     * Concatenates the signed decimal value of each UTF-8 byte, e.g. "A" gives "65" and "é" (0xC3
     * 0xA9) gives "-61-87".
     */
    public static final String toKey(String str) {
        final byte[] byteArray = str.getBytes(Charsets.UTF_8);

        final List byteStringKeys = new ArrayList(byteArray.length);

        for (final byte b : byteArray) {
            byteStringKeys.add((int) b);
        }

        return StringsKt.trim(CollectionsKt.joinToString(byteStringKeys, "", "", "", -1, "...", null)).toString();
    }

    // Rethrows any Throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // The cast is erased, so t is thrown as is. The return type only lets callers write
        // "throw".
        throw (T) t;
    }
}
