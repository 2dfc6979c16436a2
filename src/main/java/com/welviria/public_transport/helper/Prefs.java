/*
 * Wraps the "prefs" SharedPreferences file of the app instance with a static in-memory map of
 * values written during this process. Every put updates the map first and then calls apply(),
 * which writes in the background; getters prefer the map, so a value written in this process is
 * returned from the map at once. Keys never written since startup are read straight from the
 * preferences and are not added to the map.
 */
package com.welviria.public_transport.helper;

import android.content.SharedPreferences;

import com.welviria.public_transport.App;

import java.util.HashMap;
import java.util.Map;

// SharedPreferences with an in-memory cache of written values
public final class Prefs {
   public static final Prefs INSTANCE = new Prefs();
   /**
    * Opened at class initialisation, so App.Companion.getInstance() must already be available when
    * Prefs is first used; mode 0 is MODE_PRIVATE.
    */
   private static final SharedPreferences prefs = App.Companion.getInstance().getSharedPreferences("prefs", 0);
   /**
    * Holds boxed Long, String or Boolean values; reading a key with a getter of another type
    * throws ClassCastException, e.g. putString then getLong.
    */
   private static final Map cache = new HashMap<>();
   public static final int VERSION = 8;

   public static final long getLong(String key, long defaultValue) {
      // On a cache hit defaultValue is ignored.
      return cache.containsKey(key) ? ((Long)cache.get(key)).longValue() : prefs.getLong(key, defaultValue);
   }

   public static final String getString(String key, String defaultValue) {
      return cache.containsKey(key) ? (String)cache.get(key) : prefs.getString(key, defaultValue);
   }

   public static final boolean getBoolean(String key, boolean defaultValue) {
      return cache.containsKey(key) ? ((Boolean)cache.get(key)).booleanValue() : prefs.getBoolean(key, defaultValue);
   }

   public static final void remove(String key) {
      // Removed from both the map and the file, so getters fall back to the default afterwards.
      cache.remove(key);
      prefs.edit().remove(key).apply();
   }

   public static final void putLong(String key, long value) {
      cache.put(key, value);
      prefs.edit().putLong(key, value).apply();
   }

   public static final void putString(String key, String value) {
      cache.put(key, value);
      prefs.edit().putString(key, value).apply();
   }

   public static final void putBoolean(String key, boolean value) {
      cache.put(key, value);
      prefs.edit().putBoolean(key, value).apply();
   }

   private Prefs() {
   }

   public static String getLastModifyDateKey() {
      return "last_modify_date_131";
   }
}
