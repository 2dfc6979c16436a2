/*
 * Single-method contract HiltMapFragment casts its component to when injecting a MoreFragment.
 */
package com.welviria.public_transport.fragment;

public interface MapFragmentInjector {
    void inject(MoreFragment moreFragment);
}
