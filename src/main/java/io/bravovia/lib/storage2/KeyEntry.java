/*
 * Holds a string alias, a javax.crypto SecretKey and a map of values, all set once in the
 * constructor. The map reference is stored as given, so later changes made by the caller show
 * through.
 */
package io.bravovia.lib.storage2;

import java.util.Map;

import javax.crypto.SecretKey;

public final class KeyEntry {
    public final String alias;
    public final SecretKey key;
    public final Map values;

    public KeyEntry(Map values, String alias, SecretKey key) {
        this.values = values;
        this.alias = alias;
        this.key = key;
    }
}
