package billing

/**
 * A failed billing call as the store shows it once: reported turns true when it has been shown.
 */
class BillingError(val time: Long, val code: Int, val message: String, var reported: Boolean)
