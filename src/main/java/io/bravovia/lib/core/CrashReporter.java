/*
 * Turns errors into ErrorState records and launches their delivery on a shared coroutine scope.
 * handleCrash records any non-cancellation error as non-fatal. report lets the installed
 * ThrowableMatcher decide whether an error is fatal, and rethrows fatal errors after dispatch.
 * Both methods first filter out cancellations, then clear the calling thread's tag and reset the
 * current sink before dispatching. All state is static and volatile, so any thread can swap the
 * sink, scope or matcher between calls.
 */
package io.bravovia.lib.core;

import io.bravovia.lib.cache.ErrorState;
import io.bravovia.lib.cache.ThrowableMatcher;
import io.bravovia.lib.core.sink.support.NoOpHandler;
import io.bravovia.lib.runtime.ActionHandler;

import java.lang.ref.WeakReference;
import java.util.concurrent.CancellationException;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.TimeoutCancellationException;

public final class CrashReporter {

  /**
   * dispatch skips a state whose cause is the same instance this refers to. The weak reference
   * lets that throwable be collected, after which get() yields null.
   */
  public static volatile WeakReference<Throwable> lastReported;
  /**
   * Starts as a handler that does nothing. reset is called on whichever handler is installed when
   * each report arrives.
   */
  public static volatile ActionHandler sink = new NoOpHandler();

  public static volatile CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
  /**
   * While null, report treats every error as non-fatal.
   */
  public static volatile ThrowableMatcher handler;
  /**
   * Holds the last error that report rethrew. Handing that same instance to report again returns
   * at once, with no dispatch and no rethrow.
   */
  public static volatile Throwable lastUnhandled;

  public static final ThreadLocal<String> threadTag = new ThreadLocal<>();

  public static final CrashReporter instance = new CrashReporter();

  public final void handleCrash(Throwable error) {
    // Cancellations leave here by rethrow, so they are never recorded as crashes. Timeout cancellations
    // are dispatched first.
    rethrowCancellation(error);

    // Read once, so reset reaches the handler seen at entry even if another thread replaces sink
    // meanwhile.
    ActionHandler currentSink = sink;
    if (threadTag.get() != null) {
      threadTag.remove();
    }
    currentSink.reset();

    dispatch(new ErrorState(error, false, false));
  }

  // Errors the installed matcher accepts are marked fatal, dispatched and rethrown.
  public final void report(Throwable error) {
    if (error != lastUnhandled) {
      rethrowCancellation(error);
      boolean fatal = false;
      ThrowableMatcher matcher = handler;
      if (matcher != null && matcher.matches(error)) {
        fatal = true;
      }
      ActionHandler currentSink = sink;
      if (threadTag.get() != null) {
        threadTag.remove();
      }
      currentSink.reset();
      ErrorState errorState = new ErrorState(error, fatal, fatal);
      if (fatal) {
        lastUnhandled = error;
        dispatch(errorState);
        // Example: a matched IOException is stored in lastUnhandled, dispatched as fatal, then
        // thrown as-is without wrapping. The throw keyword only satisfies the compiler, since
        // sneakyThrow never returns.
        throw sneakyThrow(error);
      }
      dispatch(errorState);
    }
  }

  /**
   * Unlike rethrowCancellation, this dispatches the timeout without rethrowing it.
   */
  public final void reportCancellation(TimeoutCancellationException cancellation) {
    dispatch(new ErrorState(cancellation, false, false));
  }

  public final Job dispatch(ErrorState errorState) {
    WeakReference<Throwable> reported = lastReported;
    if (errorState.getCause() != (reported != null ? reported.get() : null)) {
      // Hands delivery to scope and returns the resulting Job. A null return means this state was
      // skipped.
      return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ErrorDispatchBlock(errorState));
    }
    return null;
  }

  /**
   * Returns normally for anything that is not a CancellationException.
   * TimeoutCancellationException is a subtype, so it takes the inner branch.
   */
  public final void rethrowCancellation(Throwable e) {
    if (e instanceof CancellationException) {
      // Only timeout cancellations are dispatched. Every CancellationException is rethrown either way.
      if (e instanceof TimeoutCancellationException) {
        dispatch(new ErrorState(e, false, false));
      }
      throw (CancellationException) e;
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is erased at run time, so it cannot fail. The caller's T is inferred as an
    // unchecked type, which lets checked exceptions escape undeclared.
    throw (T) thrown;
  }
}
