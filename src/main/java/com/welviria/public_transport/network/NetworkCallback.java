/*
 * Callback for a network load: its start, a failure message, and its finish.
 */
package com.welviria.public_transport.network;

public interface NetworkCallback {
    void onLoadingStart();
    void onError(String error);
    void onFinish();
}
