package io.bravovia.lib.scheduler.job

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import io.bravovia.lib.scheduler.MoneJobService

/** AlarmScheduler's access to JobScheduler for the SDK's periodic job (API 23+). */
internal class JobScheduling(private val context: Context) {
    private val scheduler: JobScheduler
        get() = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler

    /** The id of the SDK's pending job, else the lowest id no pending job uses. */
    fun getOrPickJobId(): Int {
        findBravoviaJobId(this)?.let { return it }
        val used = scheduler.allPendingJobs.map { it.id }.toSet()
        return generateSequence(1) { it + 1 }.first { it !in used }
    }

    fun schedulePeriodicJob(jobId: Int, intervalMillis: Long, service: Class<*>): Boolean {
        val job = JobInfo.Builder(jobId, ComponentName(context, service)).setPeriodic(intervalMillis).build()
        return scheduler.schedule(job) == JobScheduler.RESULT_SUCCESS
    }

    fun cancelJob(jobId: Int) = scheduler.cancel(jobId)

    companion object {
        /** The id of the pending job that runs the SDK's job service, or null. */
        fun findBravoviaJobId(scheduling: JobScheduling): Int? =
            scheduling.scheduler.allPendingJobs.firstOrNull { it.service.className == MoneJobService::class.java.name }?.id
    }
}
