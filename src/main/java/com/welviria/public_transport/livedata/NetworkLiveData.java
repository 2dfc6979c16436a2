/*
 * Tracks the connection type as a process-wide LiveData by listening to the connectivity broadcast
 * while observers are active. The receiver is registered in onActive and unregistered in
 * onInactive. Each broadcast maps the NetworkInfo it carries to WIFI, MOBILE or NONE.
 * isNetworkConnected answers the same question on demand and never touches the held value.
 */
package com.welviria.public_transport.livedata;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.lifecycle.LiveData;

import com.welviria.public_transport.App;
import com.welviria.public_transport.model.NetworkType;

public class NetworkLiveData extends LiveData<NetworkType> {
    private static NetworkLiveData instance = null;

    public static NetworkLiveData getInstance() {
        if (instance == null) {
            instance = new NetworkLiveData();
        }
        return instance;
    }

    public static boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) App.Companion.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);

        // Without a connectivity service, no connection is reported.
        if (cm == null) {
            return false;
        }
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return (activeNetwork != null) && activeNetwork.isConnected();
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that carry no extras are ignored.
            if (intent.getExtras() != null) {
                NetworkInfo ni = (NetworkInfo) intent.getExtras().get(ConnectivityManager.EXTRA_NETWORK_INFO);
                // A network that is still connecting already counts as connected.
                final boolean connected = (ni != null) && ni.isConnectedOrConnecting();
                if (connected) {
                    // A connected network of any other type, such as ethernet, posts nothing and
                    // leaves the previous value in place.
                    if (ni.getType() == ConnectivityManager.TYPE_WIFI) {
                        postValue(NetworkType.WIFI);
                    } else if (ni.getType() == ConnectivityManager.TYPE_MOBILE) {
                        postValue(NetworkType.MOBILE);
                    }
                } else {
                    postValue(NetworkType.NONE);
                }
            }
        }
    };

    @Override
    protected void onActive() {
        super.onActive();
        // The same final receiver instance is passed to unregisterReceiver in onInactive().
        App.Companion.getInstance().registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onInactive() {
        super.onInactive();
        App.Companion.getInstance().unregisterReceiver(receiver);
    }

}
