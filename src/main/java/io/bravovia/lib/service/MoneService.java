/*
 * Bound Android service returning a ServiceBinder that wraps itself, owning a single-thread
 * coroutine dispatcher closed in onDestroy and a volatile Job that each bind and unbind replaces.
 * Unbinding cancels the current job before installing a fresh one.
 */
package io.bravovia.lib.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import io.bravovia.lib.job.binding.ServiceBinder;
import io.bravovia.lib.runtime.consent.ConsentDispatcher;

import java.util.concurrent.Executors;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.Dispatchers;

public final class MoneService extends Service {
    public final ExecutorCoroutineDispatcher dispatcher;
    public volatile CompletableJob job;
    public final ServiceBinder binder;

    public MoneService() {
        CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
        // One thread backs this dispatcher, so work sent through it runs in order; closing it in
        // onDestroy shuts that executor down.
        ExecutorCoroutineDispatcher singleThreadDispatcher = ExecutorsKt.from(Executors.newSingleThreadExecutor());
        this.dispatcher = singleThreadDispatcher;
        this.binder = new ServiceBinder(this);
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        ConsentDispatcher consentDispatcher = ConsentDispatcher.INSTANCE;
        CompletableJob currentJob = this.job;
        if (currentJob != null) {
            currentJob.cancel((java.util.concurrent.CancellationException) null);
        }
        // A fresh job replaces the cancelled one, since a cancelled Job cannot parent new work.
        this.job = JobKt.Job(null);
        return super.onUnbind(intent);
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Each bind starts from a new job, discarding any earlier one without cancelling it.
        this.job = JobKt.Job(null);
        return this.binder;
    }

    @Override
    public void onDestroy() {
        this.dispatcher.close();
        super.onDestroy();
    }
}
