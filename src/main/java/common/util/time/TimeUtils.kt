package common.util.time

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Date parsing and formatting in the device's time zone. */
object TimeUtils {
    private const val DATE_TIME = "yyyy-MM-dd HH:mm:ss"

    /**
     * A time as the API sends it: Unix time in seconds ("1714521600"; ten digits or fewer) or in
     * milliseconds, or a "yyyy-MM-dd HH:mm:ss" text. Anything else throws ParseException.
     */
    fun parseTime(time: String): Date {
        val text = time.trim()
        val number = text.toLongOrNull()
        if (number != null) {
            return Date(if (text.trimStart('-').length <= 10) number * 1000 else number)
        }
        return SimpleDateFormat(DATE_TIME, Locale.US).parse(text)
            ?: throw ParseException("Unparseable date: \"$time\"", 0)
    }

    /** [date] written in [pattern] (a SimpleDateFormat pattern). */
    fun formatTime(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.US).format(date)

    /** A "yyyy-MM-dd HH:mm:ss" text written in [pattern] instead. */
    fun convertFormat(time: String, pattern: String): String = formatTime(parseTime(time), pattern)
}
