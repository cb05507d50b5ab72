package formatting

/**
 * Formats a second count as minutes and seconds, two digits each. Minutes do not roll into hours,
 * so 3600 gives "60:00".
 */
object TimeFormatter {
    /** 75 gives "01:15". */
    fun formatCountdown(seconds: Int): String = "%02d:%02d".format(seconds / 60, seconds % 60)
}
