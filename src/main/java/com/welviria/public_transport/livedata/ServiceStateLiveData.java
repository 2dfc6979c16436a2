/*
 * Process-wide holder for the service state, created lazily by getInstance. postState and the
 * overridden postValue both end in LiveData.postValue, so the state can be set from any thread.
 */
package com.welviria.public_transport.livedata;

import androidx.lifecycle.LiveData;

import com.welviria.public_transport.model.ServiceState;

public class ServiceStateLiveData extends LiveData<ServiceState> {
    private static ServiceStateLiveData instance = null;

    public static ServiceStateLiveData getInstance() {
        if (instance == null) {
            instance = new ServiceStateLiveData();
        }
        return instance;
    }

    /**
     * Every postValue call goes through postState, so all updates take one path.
     */
    @Override
    public void postValue(ServiceState state) {
        postState(state);
    }

    /**
     * Calls super directly, because postValue here would recurse back into postState without end.
     */
    public void postState(ServiceState state) {
        super.postValue(state);
    }
}
