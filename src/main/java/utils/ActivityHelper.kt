package utils

/**
 * The main screen keeps one, but asks nothing of it.
 */
class ActivityHelper
