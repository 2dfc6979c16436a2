/*
 * Schedules periodic work for a consent record at most once per interval, then passes the record
 * to the callback with updatedAt set to now. On API 23 and up it uses a periodic job through
 * JobScheduling. Older versions use an inexact repeating alarm that broadcasts to PubReceiver.
 * cancelAlarm removes both.
 */
package io.bravovia.lib.scheduler

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.SystemClock
import io.bravovia.lib.core.sink.support.ResultReporter
import io.bravovia.lib.model.ConsentRecord
import io.bravovia.lib.receivers.PubReceiver
import io.bravovia.lib.scheduler.job.JobScheduling
import io.bravovia.lib.scheduler.MoneJobService as BravoviaService

internal class AlarmScheduler(
    private val context: Context,
    private val intervalMillis: Long,
    private val callback: suspend (ConsentRecord) -> Unit,
) {
    // True when the record was never run or its last run is at least one interval ago
    fun isIntervalElapsed(record: ConsentRecord): Boolean {
        // Example: with a 60000 ms interval and updatedAt 30000 ms ago, elapsed is 30000, so the
        // result is false. A null updatedAt gives true.
        val elapsed = record.updatedAt?.let { System.currentTimeMillis() - it }
        return elapsed == null || elapsed >= intervalMillis
    }

    /**
     * Below API 23 the callback runs after the alarm attempt even when that attempt failed,
     * because failures go only to ResultReporter.
     */
    suspend fun scheduleRepeating(interval: Long, record: ConsentRecord) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scheduleJob(interval, record)
        } else if (isIntervalElapsed(record)) {
            runCatching {
                val am = context.applicationContext.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
                    ?: return@runCatching
                val firstTrigger = SystemClock.elapsedRealtime() + interval
                // API 31 and up needs an explicit mutability flag. FLAG_CANCEL_CURRENT replaces
                // any earlier PendingIntent with the same identity.
                val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE
                } else {
                    PendingIntent.FLAG_CANCEL_CURRENT
                }
                // The request code, action and component must match those in cancelAlarm, or
                // cancel would not find this alarm.
                val operation = PendingIntent.getBroadcast(
                    context,
                    246,
                    Intent(246.toString())
                        .setComponent(ComponentName(context.applicationContext, PubReceiver::class.java)),
                    flags,
                )
                // A non-wakeup elapsed-realtime alarm first fires one interval from now, then
                // repeats at roughly that interval because the system batches it.
                am.setInexactRepeating(AlarmManager.ELAPSED_REALTIME, firstTrigger, interval, operation)
            }.let(ResultReporter::reportIfFailed)
            callback(record.copy(updatedAt = System.currentTimeMillis()))
        }
    }

    fun cancelAlarm() {
        runCatching {
            val am = context.applicationContext.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
                ?: return@runCatching
            val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE
            } else {
                PendingIntent.FLAG_CANCEL_CURRENT
            }
            val operation = PendingIntent.getBroadcast(
                context,
                246,
                Intent(246.toString())
                    .setComponent(ComponentName(context.applicationContext, PubReceiver::class.java)),
                flags,
            )
            am.cancel(operation)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val scheduling = JobScheduling(context)
            JobScheduling.findBravoviaJobId(scheduling)?.let { scheduling.cancelJob(it.toInt()) }
        }
    }

    /**
     * Returns false without scheduling when the interval has not elapsed. The job id is picked
     * before that check.
     */
    suspend fun scheduleJob(interval: Long, record: ConsentRecord): Boolean {
        val scheduling = JobScheduling(context)
        val jobId = scheduling.getOrPickJobId()
        val canSchedule = isIntervalElapsed(record)
        return if (canSchedule) {
            dispatchIfAllowed(scheduling, jobId, interval, record)
        } else {
            false
        }
    }

    suspend fun dispatchIfAllowed(
        scheduling: JobScheduling,
        jobId: Int,
        interval: Long,
        record: ConsentRecord,
    ): Boolean {
        val scheduled = scheduling.schedulePeriodicJob(jobId, interval, BravoviaService::class.java)
        // updatedAt only advances when the job was accepted, so after a rejected schedule the next
        // call passes the gate again.
        if (scheduled) {
            callback(record.copy(updatedAt = System.currentTimeMillis()))
        }
        return scheduled
    }
}
