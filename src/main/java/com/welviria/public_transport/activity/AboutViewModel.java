package com.welviria.public_transport.activity;

import android.content.Context;
import android.os.Bundle;

import com.welviria.public_transport.R;
import com.welviria.public_transport.viewmodel.BaseViewModel;

public final class AboutViewModel extends BaseViewModel {

    public final String getVersionText(Context context) {
        // Version name and number are literals, so they change only by editing here.
        return context.getString(R.string.version_s_d, "3.3.6", Integer.valueOf(131));
    }

    public final void logEvent(String str, Bundle bundle) {
        trackEvent("about", str, bundle);
    }

    public final void logEvent(String str) {
        logEvent(str, null);
    }

    public static void logEvent$default(AboutViewModel aboutViewModel, String str, Bundle bundle, int i, Object obj) {
        // Bit 2 of the mask means bundle was omitted, so it defaults to null.
        if ((i & 2) != 0) {
            bundle = null;
        }
        aboutViewModel.logEvent(str, bundle);
    }
}
