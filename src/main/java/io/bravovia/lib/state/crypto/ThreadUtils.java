/*
 * Quits a HandlerThread and reduces every outcome to a boolean. A thrown Throwable becomes a
 * kotlin Result failure, which in turn maps to false.
 */
package io.bravovia.lib.state.crypto;

import android.os.HandlerThread;

import kotlin.Result;
import kotlin.ResultKt;

public abstract class ThreadUtils {
  /**
   * Quits the given {@link HandlerThread} safely; returns false if that fails.
   */
  public static final boolean tryQuitSafely(HandlerThread handlerThread) {
    Object result;
    try {
      // quitSafely lets messages that are already due finish before the looper stops. It returns
      // false if the thread has not started.
      result = handlerThread.quitSafely();
    } catch (Throwable e) {
      result = ResultKt.createFailure(e);
    }
    // A caught failure is nulled here, so it ends as false just like the not-started case.
    if (result instanceof Result.Failure) result = null;
    Boolean quit = (Boolean) result;
    return quit != null ? quit.booleanValue() : false;
  }
}
