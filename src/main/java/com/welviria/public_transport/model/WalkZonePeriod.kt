/*
 * Checks a weekly start such as "08:30 Mon", plus a length in hours, against the current time; any
 * parse or date failure returns false.
 */
package com.welviria.public_transport.model

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime
import org.joda.time.Interval
import org.joda.time.format.DateTimeFormat

data class WalkZonePeriod(
    @SerializedName("start") val start: String,
    @SerializedName("periodInHours") val period: Int
) {
    // True if now falls within the latest weekly window that begins at `start` and lasts `period` hours.
    fun isActive(): Boolean {
        return try {
            val formatter = DateTimeFormat.forPattern("HH:mm E")
            val startTime = DateTime.parse(start, formatter)
            val instantNow = DateTime.now()
            // withDayOfWeek stays inside the current Monday-to-Sunday week, so a start later than
            // now is pulled back one week; e.g. now Monday 10:00, start Wed 08:00 gives last
            // Wednesday 08:00.
            val startDate = instantNow
                .withDayOfWeek(startTime.dayOfWeek)
                .withTime(startTime.hourOfDay, startTime.minuteOfHour, startTime.secondOfMinute, startTime.millisOfSecond)
                .let { if (it.isAfter(instantNow)) it.minusWeeks(1) else it }
            val dateEnd = startDate.plusHours(period)
            // Joda intervals include the start but exclude the end.
            val interval = Interval(startDate, dateEnd)
            interval.contains(DateTime.now())
        } catch (e: Exception) { false }
    }
}
