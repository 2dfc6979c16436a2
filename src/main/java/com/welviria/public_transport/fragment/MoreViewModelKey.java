/*
 * Supplies the fully qualified MoreViewModel class name as a constant string key.
 */
package com.welviria.public_transport.fragment;

public abstract class MoreViewModelKey {
    public static String key() {
        return "com.welviria.public_transport.fragment.MoreViewModel";
    }
}
