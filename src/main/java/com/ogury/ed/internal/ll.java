package com.ogury.ed.internal;

import android.webkit.WebView;

public final class ll {
    private String b = "";
    private int c = -1;

    public static final a a = new a((byte) 0);

    public final void a(WebView webView) {
        pu.c(webView, "webView");
        // The user agent is read once; later calls keep the first non-empty value stored.
        if (b.length() == 0) {
            String userAgentString = webView.getSettings().getUserAgentString();
            pu.b(userAgentString, "webView.settings.userAgentString");
            b = userAgentString;
            b();
        }
    }

    // Reads the two digits after "chrome/" in the user agent as the Chrome major version.
    private final void b() {
        int index = rq.a(b, "chrome/", 0, true);
        if (index == -1) {
            return;
        }
        // Skip the seven characters of "chrome/" so start lands on the first version digit.
        int start = index + 7;
        try {
            String substring = b.substring(start, start + 2);
            pu.b(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            c = Integer.parseInt(substring);
        } catch (Throwable th) {
            jm.a(th);
        }
    }

    public final boolean a() {
        // c stays -1 when no version was parsed, so this also returns true then.
        return c <= 57;
    }

    public static final class a {
        public a(byte b) {
            this();
        }

        private a() {}
    }
}
