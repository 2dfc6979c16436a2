package com.welviria.public_transport.activity;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;

import kotlin.TuplesKt;

import com.welviria.public_transport.R;
import com.welviria.public_transport.viewmodel.BaseViewModel;

public final class SettingsViewModel extends BaseViewModel {

    /**
     * Same layout as LanguageViewModel.buildLabel: plain first line, then i2 at 14sp in black_14.
     */
    public final Spannable buildLabel(Context context, int i, int i2) {
        String string = context.getString(i2);
        Spannable spannableString = new SpannableString(string);
        // Text inserted at the span edges stays unstyled.
        spannableString.setSpan(new AbsoluteSizeSpan(14, true), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.black_14)), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(context.getString(i));
        spannableStringBuilder.append("\n");
        spannableStringBuilder.append(spannableString);
        return spannableStringBuilder;
    }

    public final void logToggle(String str, boolean z) {
        // Logged under the settings category with the new state as enabled.
        trackEvent("settings", str, BundleKt.bundleOf(TuplesKt.to("enabled", Boolean.valueOf(z))));
    }
}
