/*
 * States of the service connection, from unknown through connected to several error kinds.
 */
package com.welviria.public_transport.model;

public enum ServiceState {
    UNKNOWN,
    CONNECTING,
    CONNECTED,
    DISCONNECTED,
    ERROR,
    ERROR_INTERNET,
    ERROR_OGET,
    ERROR_BLOCKED
}
