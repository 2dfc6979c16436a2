package com.welviria.public_transport.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import com.welviria.public_transport.R;
import com.welviria.public_transport.helper.LanguageHelper;
import com.welviria.public_transport.viewmodel.BaseViewModel;

public final class LanguageViewModel extends BaseViewModel {
    private final Context context;
    private final MutableLiveData<Boolean> changedFlag;

    public LanguageViewModel(Context context) {
        this.context = context;
        this.changedFlag = new MutableLiveData<>(Boolean.FALSE);
    }

    /**
     * i becomes the plain first line; i2 becomes a second line at 14sp in black_14.
     */
    public final Spannable buildLabel(int i, int i2) {
        String string = this.context.getString(i2);
        Spannable spannableString = new SpannableString(string);
        // Text later inserted at either edge stays unstyled.
        spannableString.setSpan(new AbsoluteSizeSpan(14, true), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.context, R.color.black_14)), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(this.context.getString(i));
        spannableStringBuilder.append("\n");
        spannableStringBuilder.append(spannableString);
        return spannableStringBuilder;
    }

    public final void onLanguageSelected(int i) {
        String languageCodeForId = languageCodeForId(i);
        // Unknown radio ids give null, and nothing changes.
        if (languageCodeForId != null) {
            LanguageHelper.INSTANCE.setLanguage(this.context, languageCodeForId);
            Intent intent = new Intent(this.context, SplashActivity.class);
            // The existing task is cleared and SplashActivity starts fresh.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            this.context.startActivity(intent);
        }
    }

    public final void onLanguageChecked(CompoundButton compoundButton, boolean z) {
        String str;
        // Uncheck events and unknown ids leave changedFlag as it is.
        if (z && (str = languageCodeForId(compoundButton.getId())) != null) {
            MutableLiveData<Boolean> flag = this.changedFlag;
            Boolean valueOf = Boolean.valueOf(!kotlin.text.StringsKt.equals(LanguageHelper.INSTANCE.getLanguage(this.context), str, true));
            flag.setValue(valueOf);
        }
    }

    public final MutableLiveData<Boolean> getChangedFlag() {
        return this.changedFlag;
    }

    private final String languageCodeForId(int i) {
        // Only the three radio ids map to codes; any other id yields null.
        if (i != R.id.english_radio_button) {
            return i != R.id.russian_radio_button ? i != R.id.ukrainian_radio_button ? null : "uk" : "ru";
        }
        return "en";
    }
}
