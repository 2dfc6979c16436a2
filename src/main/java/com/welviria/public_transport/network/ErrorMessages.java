/*
 * Turns a failure into a localized message: a SocketTimeoutException, such as RetrofitClient's
 * 30-second timeouts raise, gets the internet-connection string, and every other throwable gets
 * the generic one.
 */
package com.welviria.public_transport.network;

import com.welviria.public_transport.App;
import com.welviria.public_transport.R;

import java.net.SocketTimeoutException;

public final class ErrorMessages {
    public static final ErrorMessages INSTANCE = new ErrorMessages();

    private ErrorMessages() {

    }

    public static String messageFor(Throwable e)
    {
        return e instanceof SocketTimeoutException ? App.Companion.getInstance().getString(R.string.connection_error_internet) : App.Companion.getInstance().getString(R.string.connection_error);
    }
}
