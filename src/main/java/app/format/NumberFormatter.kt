package app.format

/**
 * Whole numbers grouped for display, through [lib.number.format.NumberFormatter.format]:
 * format(1500000, ",", 3, 0) is "1,500,000".
 */
object NumberFormatter {

    fun format(value: Int, separator: String, groupSize: Int, decimals: Int): String =
        lib.number.format.NumberFormatter.format(value.toDouble(), separator, groupSize, decimals)

    /** The same as [format]. */
    fun thousands(value: Int, separator: String, groupSize: Int, decimals: Int): String =
        format(value, separator, groupSize, decimals)
}

/** The same as [NumberFormatter.format]. */
fun formatNumber(value: Int, separator: String, groupSize: Int, decimals: Int): String =
    NumberFormatter.format(value, separator, groupSize, decimals)
