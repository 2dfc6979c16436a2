package io.bravovia.lib.state.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.bravovia.lib.cache.SdkFallbackGate;
import io.bravovia.lib.scope.ProcessScope;

/**
 * A {@link BroadcastReceiver} that ignores null input and skips delivery while the SDK needs its
 * fallback.
 */
public abstract class SafeBroadcastReceiver extends BroadcastReceiver {
  public static final ProcessScope receiverScope = ProcessScope.shared;

  public ReceiverDispatcher dispatcher = ReceiverDispatcher.DEFAULT;

  public abstract void onIntent(Intent intent);

  @Override
  public final void onReceive(Context context, Intent intent) {
    if (context != null && intent != null) {
      // Checked on every broadcast, so delivery resumes once the fallback is no longer needed.
      if (SdkFallbackGate.needsFallback()) return;
      onIntent(intent);
    }
  }
}
