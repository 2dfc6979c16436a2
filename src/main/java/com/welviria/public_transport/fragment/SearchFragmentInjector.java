package com.welviria.public_transport.fragment;

/**
 * Has one injection method, and its argument is a RouteTabsFragment (the routes search tab);
 * HiltStopFragment casts its component to this type.
 */
public interface SearchFragmentInjector {
   void injectMapFragment(RouteTabsFragment fragment);
}
