package io.bravovia.lib.scheduler

import android.app.job.JobParameters
import android.app.job.JobService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** The SDK's periodic job (scheduled by AlarmScheduler): each start runs JobFinishCoroutine. */
class MoneJobService : JobService() {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onStartJob(params: JobParameters): Boolean {
        // The work goes on after this returns; JobFinishCoroutine calls jobFinished.
        scope.launch { JobFinishCoroutine(this@MoneJobService, params)(this) }
        return true
    }

    override fun onStopJob(params: JobParameters): Boolean = false
}
