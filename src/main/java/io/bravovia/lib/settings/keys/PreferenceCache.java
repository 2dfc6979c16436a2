/*
 * Wraps a SharedPreferences and four values, each built on first access through LazyKt.lazy and
 * reused after that. Two of the initializers receive this instance; getId and getToken cast their
 * lazy results to String.
 */
package io.bravovia.lib.settings.keys;

import android.content.SharedPreferences;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PreferenceCache {
  public final SharedPreferences prefs;
  public final Lazy tokenLazy;
  public final Lazy keyLazy;
  public final Lazy idLazy;
  public final Lazy userLazy;

  public PreferenceCache(SharedPreferences prefs) {
    this.prefs = prefs;
    // LazyKt.lazy with no mode is synchronized, so each initializer runs at most once, even when
    // threads race on first access.
    this.tokenLazy = LazyKt.lazy(PersonalisedAdsKey.INSTANCE);
    this.keyLazy = LazyKt.lazy(new SecondaryKeyPair(this));
    this.idLazy = LazyKt.lazy(NetSecurityKey.INSTANCE);
    this.userLazy = LazyKt.lazy(new PrimaryKeyPair(this));
  }

  public final String getId() {
    return (String) this.idLazy.getValue();
  }

  public final String getToken() {
    return (String) this.tokenLazy.getValue();
  }
}
