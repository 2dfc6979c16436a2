package io.bravovia.lib.store;

import io.bravovia.lib.transform.source.AbstractHandler;

import java.util.List;

import kotlin.coroutines.g;
import kotlin.jvm.functions.l;
import kotlin.jvm.functions.p;

/**
 * Holds the arguments exactly as given; callback is the only field that can change after
 * construction.
 */
public final class FlowBuilder extends AbstractHandler {
  public final List items;
  public final long startMillis;
  public final long endMillis;
  public final long periodMillis;
  public final g context;
  public final p action;
  public final p errorHandler;
  public final List tags;
  public final boolean retryable;
  public l callback;

  public FlowBuilder(List items, long startMillis, long endMillis, long periodMillis, g context, p action, p errorHandler, List tags, boolean retryable) {
    super(null);
    this.items = items;
    this.startMillis = startMillis;
    this.endMillis = endMillis;
    this.periodMillis = periodMillis;
    this.context = context;
    this.action = action;
    this.errorHandler = errorHandler;
    this.tags = tags;
    this.retryable = retryable;
    // Starts from Defaults.INSTANCE, so getCallback has a value before setCallback is ever called.
    callback = Defaults.INSTANCE;
  }

  @Override
  public final l getCallback() {
    return this.callback;
  }

  @Override
  public final void setCallback(l callback) {
    this.callback = callback;
  }

  @Override
  public final long getTimeoutMillis() {
    return 93453L;
  }
}
