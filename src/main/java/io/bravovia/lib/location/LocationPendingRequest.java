package io.bravovia.lib.location;

import android.app.PendingIntent;

import io.bravovia.lib.location.storage.IgnoreEventHandler;
import io.bravovia.lib.transform.base.AbstractSource;
import io.bravovia.lib.codes.request.query.params.QueryParams;

import kotlin.jvm.functions.Function1;

public final class LocationPendingRequest extends AbstractSource {
    public final QueryParams request;
    public final PendingIntent intent;
    public Function1 callback;

    @Override
    public final long getTimeoutMillis() {
        return 86699L;
    }

    @Override
    public final void setCallback(Function1 callback) {
        this.callback = callback;
    }

    public LocationPendingRequest(QueryParams request, PendingIntent intent) {
        super();
        this.request = request;
        this.intent = intent;
        callback = IgnoreEventHandler.INSTANCE;
    }

    @Override
    public final Function1 getCallback() {
        return callback;
    }

}
