/*
 * Connection kinds reported by NetworkLiveData: none, mobile data or Wi-Fi.
 */
package com.welviria.public_transport.model;

public enum NetworkType {
    NONE,
    MOBILE,
    WIFI
}
