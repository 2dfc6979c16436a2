/*
 * Single-method contract HiltMoreFragment casts its component to when injecting a
 * FavoritesFragment.
 */
package com.welviria.public_transport.fragment;

public interface MoreFragmentInjector {
    void inject(FavoritesFragment favoritesFragment);
}
