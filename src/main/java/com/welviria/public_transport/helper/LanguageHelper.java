/*
 * Keeps the user's language code in default shared preferences under "language_key" and builds
 * contexts whose configuration uses that locale. getLanguage falls back to the device's primary
 * locale when nothing is saved; setLanguage saves a code and returns a context for it, while
 * wrapWithSavedLocale rebuilds such a context from the saved code. Building a localized context
 * also replaces the JVM default locale. The two resource lookups map the saved code to
 * display-name strings.
 */
package com.welviria.public_transport.helper;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import androidx.preference.PreferenceManager;

import com.welviria.public_transport.R;

import java.util.Locale;

public final class LanguageHelper {
   public static final LanguageHelper INSTANCE = new LanguageHelper();

   private final Locale getCurrentLocale(Resources res) {
      Locale locale;
      // API 24 and later expose a locale list whose first entry is the primary locale; older
      // versions use the single deprecated field.
      if (Build.VERSION.SDK_INT >= 24) {
         locale = res.getConfiguration().getLocales().get(0);
      } else {
         locale = res.getConfiguration().locale;
      }

      return locale;
   }

   private final void persistLanguage(Context context, String language) {
      // commit() writes to disk synchronously and blocks the calling thread, unlike apply().
      PreferenceManager.getDefaultSharedPreferences(context).edit().putString("language_key", language).commit();
   }

   public static String getLanguage(Context context) {
      // Without a saved value the device language is used, e.g. a phone set to Ukrainian yields
      // "uk" until the user picks one.
      String saved = PreferenceManager.getDefaultSharedPreferences(context).getString("language_key", INSTANCE.getCurrentLocale(context.getResources()).getLanguage());
      String language;
      // "en" is used only when the lookup yields null.
      if (saved == null) {
         language = "en";
      } else {
         language = saved;
      }

      return language;
   }

   private final Context createLocalizedContext(Context context, String language) {
      Locale locale = new Locale(language);
      // Changes the process-wide default locale, which also affects formatting that relies on
      // Locale.getDefault().
      Locale.setDefault(locale);
      // A copy is edited so the original resources' configuration is left unchanged.
      Configuration config = new Configuration(context.getResources().getConfiguration());
      config.setLocale(locale);
      return context.createConfigurationContext(config);
   }

   public final Context setLanguage(Context context, String language) {
      this.persistLanguage(context, language);
      return this.createLocalizedContext(context, language);
   }

   private LanguageHelper() {
   }

   // Name of the saved language in that language; Russian for any other code
   public static int getLanguageNameRes(Context context) {
      // getLanguage never returns null, so switching on its String result cannot throw here.
      switch (getLanguage(context)) {
         case "en":
            return R.string.language_english;
         case "uk":
            return R.string.language_ukrainian;
         default:
            return R.string.language_russian;
      }
   }

   // Name of the saved language in English; Russian for any other code
   public static int getLanguageNameEnRes(Context context) {
      switch (getLanguage(context)) {
         case "en":
            return R.string.language_english_en;
         case "uk":
            return R.string.language_ukrainian_en;
         default:
            return R.string.language_russian_en;
      }
   }

   public static Context wrapWithSavedLocale(Context context) {
      // Called with any context, it returns a new context; the passed one keeps its own
      // configuration.
      return INSTANCE.createLocalizedContext(context, getLanguage(context));
   }
}
