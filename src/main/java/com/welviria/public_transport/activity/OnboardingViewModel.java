package com.welviria.public_transport.activity;

import androidx.core.os.BundleKt;

import kotlin.TuplesKt;

import com.welviria.public_transport.viewmodel.BaseViewModel;

public final class OnboardingViewModel extends BaseViewModel {
    private long startTime = System.currentTimeMillis();

    public final void logTime(String str) {
        // Whole seconds since construction; integer division truncates, so 2999 ms logs 2.
        trackEvent("onboarding", str, BundleKt.bundleOf(TuplesKt.to("time", Long.valueOf((System.currentTimeMillis() - this.startTime) / 1000))));
    }

    public final void logScreenShown(int i) {
        trackEvent("onboarding", "shown", BundleKt.bundleOf(TuplesKt.to("screen", Integer.valueOf(i))));
    }
}
