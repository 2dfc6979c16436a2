/*
 * Pairs a CoroutineScope with a separate Job, so coroutines launched here run in the scope but as
 * children of that Job, which cancelAndJoin then stops and awaits. Every launched block is wrapped
 * in ContextLaunchBlock and started at once.
 */
package io.bravovia.lib.runtime.coroutine;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public final class JobScope {
    public final Job job;
    public final CoroutineScope scope;

    public final Object cancelAndJoin(Continuation<? super Unit> continuation) {
        // The scope's own Job is cancelled first, then the paired Job is cancelled and awaited
        // until its children finish.
        CoroutineScopeKt.cancel(this.scope, null);
        Object result = JobKt.cancelAndJoin(this.job, continuation);
        // Any non-suspended result becomes Unit, so callers see either the suspension marker or
        // Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    public final Job getJob() {
        return this.job;
    }

    public final Job launch(CoroutineContext context, Function2 block) {
        // job.plus(context) makes the paired Job the parent over the scope's Job; a Job inside
        // context would override it in turn.
        return BuildersKt.launch(this.scope, this.job.plus(context), CoroutineStart.DEFAULT, new ContextLaunchBlock(block));
    }

    public static Job launchOn(JobScope jobScope, Function2 block) {
        EmptyCoroutineContext emptyCoroutineContext = EmptyCoroutineContext.INSTANCE;
        return BuildersKt.launch(jobScope.scope, jobScope.job.plus(emptyCoroutineContext), CoroutineStart.DEFAULT, new ContextLaunchBlock(block));
    }

    public JobScope(CoroutineScope scope, Job job) {
        this.scope = scope;
        this.job = job;
    }
}
