package io.bravovia.lib.location;

import android.app.PendingIntent;

import io.bravovia.lib.location2.BaseSource;
import io.bravovia.lib.codes.request.query.params.QueryParams;

import kotlin.jvm.functions.Function1;

public final class LocationPendingRequest extends BaseSource {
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
        super(null);
        this.request = request;
        this.intent = intent;
        callback = NoOpResultHandler.INSTANCE;
    }

    @Override
    public final Function1 getCallback() {
        return callback;
    }

}
