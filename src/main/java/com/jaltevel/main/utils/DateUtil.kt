package com.jaltevel.main.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtil {

    /**
     * Seconds as "HH:mm:ss", e.g. 3725 gives "01:02:05".
     */
    @JvmStatic
    fun formatHHMMSS(seconds: Int): String {
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
    }

    /**
     * Seconds as "mm:ss", e.g. 125 gives "02:05". Minutes are not wrapped at the hour.
     */
    @JvmStatic
    fun formatMMSS(seconds: Int): String {
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60)
    }

    @JvmStatic
    fun formatDate(pattern: String, date: Date): String {
        return SimpleDateFormat(pattern, Locale.getDefault()).format(date)
    }

    /**
     * Whether two times in milliseconds fall on the same calendar day in the device's time zone.
     */
    @JvmStatic
    fun isSameDay(time1: Long, time2: Long): Boolean {
        val c1 = Calendar.getInstance().apply { timeInMillis = time1 }
        val c2 = Calendar.getInstance().apply { timeInMillis = time2 }
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) &&
                c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * Parses [str] with [pattern]; a string that does not match throws ParseException.
     */
    @JvmStatic
    fun strToDate(str: String, pattern: String): Date {
        return SimpleDateFormat(pattern, Locale.getDefault()).parse(str)!!
    }
}
