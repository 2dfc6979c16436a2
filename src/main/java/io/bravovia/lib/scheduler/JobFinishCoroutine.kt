/*
 * Runs DispatchGate work for a job, then calls jobFinished and only afterwards reports any failure
 * to CrashReporter.
 */
package io.bravovia.lib.scheduler

import android.app.job.JobParameters
import io.bravovia.lib.cache.DispatchGate
import io.bravovia.lib.core.CrashReporter
import kotlinx.coroutines.CoroutineScope

internal class JobFinishCoroutine(
  private val service: MoneJobService,
  private val params: JobParameters
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    val failure = runCatching { DispatchGate.instance.acquireAndRun(allowRetry = true) }.exceptionOrNull()
    // The job is finished whether or not the work threw, since runCatching captures the failure.
    service.jobFinished(params, false)
    if (failure != null) {
      CrashReporter.instance.report(failure)
    }
  }
}
