/*
 * Formats a millisecond epoch timestamp as a yyyy-MM-dd string. The locale comes from a try block
 * that yields Locale.ENGLISH, and the default locale replaces it only when that block has recorded
 * a Kotlin Result failure.
 */
package io.bravovia.lib.boot.time;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.Result;
import kotlin.ResultKt;

public abstract class DateFormats {

    public static final String formatDate(long timeMillis) {
        SimpleDateFormat format;
        Object localeResult;
        try {
            localeResult = Locale.ENGLISH;
        } catch (Throwable throwable) {
            localeResult = ResultKt.createFailure(throwable);
        }
        // The default locale is read on every call, before the check, whether or not it ends up
        // being used.
        Locale locale = Locale.getDefault();
        // Falls back to the default locale when English is not available
        if (localeResult instanceof Result.Failure) {
            localeResult = locale;
        }
        // A new SimpleDateFormat is built on each call because instances are not thread-safe. No
        // time zone is set, so the JVM default zone decides which day a timestamp falls on.
        format = new SimpleDateFormat("yyyy-MM-dd", (Locale) localeResult);
        // Long.valueOf passes a Number, which DateFormat.format treats as epoch milliseconds.
        return format.format(Long.valueOf(timeMillis));
    }
}
