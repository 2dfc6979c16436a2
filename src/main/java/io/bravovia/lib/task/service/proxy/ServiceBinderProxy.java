package io.bravovia.lib.task.service.proxy;

import android.os.IBinder;
import android.os.IInterface;

public final class ServiceBinderProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public ServiceBinderProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

}
