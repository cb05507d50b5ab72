/*
 * An Exception subclass that carries a message and no cause.
 */
package billing

class BillingException(message: String) : Exception(message)
