/*
 * Process-wide holder. init stores the application context in a volatile static and installs
 * MapSupplier as KeyMapCodec's key provider. lazyDelegate builds its value from GzipResourceReader
 * on first use. appContext reads as null until init runs.
 */
package io.bravovia.lib.state.crypto.context;

import android.content.Context;

import io.bravovia.lib.text.keymap.KeyMapCodec;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Holds the application {@link Context} set by {@link #init}.
 */
public final class AppContextHolder {
  public static volatile Context appContext;
  public static final AppContextHolder INSTANCE = new AppContextHolder();
  public static final Lazy lazyDelegate = LazyKt.lazy(GzipResourceReader.INSTANCE);

  public final void init(Context context) {
    // Storing getApplicationContext rather than the passed context keeps a short-lived context
    // such as an Activity from being pinned by this static.
    appContext = context.getApplicationContext();
    KeyMapCodec.keyProvider = MapSupplier.INSTANCE;
  }
}
