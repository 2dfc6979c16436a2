package io.bravovia.lib.consent;

import io.bravovia.lib.text.keymap.KeyMapCodec;

public abstract class StringInterner {

    /**
     * Decodes each input once and caches the result in store.entries. Later calls return the
     * cached string.
     */
    public static final String intern(String string, StringCache store) {
        String result;

        // Locking on store keeps concurrent callers from decoding the same key twice. A decode
        // failure propagates and nothing is cached.
        synchronized (store) {
            result = (String) store.entries.get(string);
            if (result == null) {
                result = KeyMapCodec.decodeString(string);
                store.entries.put(string, result);
            }
        }

        return result;
    }

}
