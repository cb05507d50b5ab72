package subscriptions

/**
 * Access to the app database's subscription_items table.
 */
interface SubscriptionItemDao
