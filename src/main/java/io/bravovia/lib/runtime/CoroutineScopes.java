/*
 * Builds coroutine scopes on the IO dispatcher with ScopeContext as exception handler, and holds
 * the lazily created handler that ScopeContext forwards to; that handler is built on the first
 * getExceptionHandler call.
 */
package io.bravovia.lib.runtime;

import io.bravovia.lib.runtime.coroutine.JobScope;
import io.bravovia.lib.runtime.coroutine.ScopeContext;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.Dispatchers;

public abstract class CoroutineScopes {
    public static final Lazy exceptionHandler = LazyKt.lazy(ExceptionHandlerProvider.INSTANCE);

    public static JobScope createScopeWithJob() {
        // This job is not put into the scope's context, where CoroutineScope adds a Job of its
        // own; JobScope launches become its children only because they add it explicitly.
        CompletableJob job = JobKt.Job(null);
        return new JobScope(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(ScopeContext.INSTANCE)), job);
    }

    public static final CoroutineExceptionHandler getExceptionHandler() {
        return (CoroutineExceptionHandler) exceptionHandler.getValue();
    }

    public static final CoroutineScope createScope() {
        return CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(ScopeContext.INSTANCE));
    }
}
