/*
 * Declares the injection method that HiltViewBindingFragment calls on its generated component.
 */
package com.welviria.public_transport.fragment;

public interface FragmentComponentBuilderInjector {
   void injectPhotoRoutesFragment(PhotoRoutesFragment fragment);
}
