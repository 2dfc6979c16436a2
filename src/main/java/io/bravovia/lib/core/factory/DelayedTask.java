/*
 * A timeout in milliseconds plus a settable one-argument callback.
 */
package io.bravovia.lib.core.factory;

import kotlin.jvm.functions.Function1;

public interface DelayedTask {

  long getTimeoutMillis();

  void setCallback(Function1 function);

  Function1 getCallback();
}
