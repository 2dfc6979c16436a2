/*
 * Holds one handler's settings in final fields set once by the constructor, plus a callback that
 * setCallback can replace later. getTimeoutMillis returns a fixed constant that depends on none of
 * the constructor arguments.
 */
package io.bravovia.lib.store;

import io.bravovia.lib.transform.source.AbstractHandler;

import java.util.List;

import io.bravovia.lib.runtime.DefaultCallback;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FlowBuilder extends AbstractHandler {
  public final List items;
  public final long startMillis;
  public final long endMillis;
  public final long periodMillis;
  public final CoroutineContext context;
  public final Function2 action;
  public final Function2 errorHandler;
  public final List tags;
  public final boolean retryable;
  /**
   * The only non-final field, and so the only state that can change after construction.
   */
  public Function1 callback;

  /**
   * Each argument is stored as given, and nothing checks that startMillis precedes endMillis, that
   * periodMillis is positive or that the lists are non-null.
   */
  public FlowBuilder(List items, long startMillis, long endMillis, long periodMillis, CoroutineContext context, Function2 action, Function2 errorHandler, List tags, boolean retryable) {
    super();
    this.items = items;
    this.startMillis = startMillis;
    this.endMillis = endMillis;
    this.periodMillis = periodMillis;
    this.context = context;
    this.action = action;
    this.errorHandler = errorHandler;
    this.tags = tags;
    this.retryable = retryable;
    // Starts from DefaultCallback.INSTANCE, so getCallback has a value before setCallback is ever called.
    callback = DefaultCallback.INSTANCE;
  }

  @Override
  public final Function1 getCallback() {
    return this.callback;
  }

  @Override
  public final void setCallback(Function1 callback) {
    this.callback = callback;
  }

  @Override
  public final long getTimeoutMillis() {
    return 93453L;
  }
}
