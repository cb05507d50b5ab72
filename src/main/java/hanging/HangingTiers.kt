/*
 * Returns the tier numbers the game screen passes around, as plain Int values.
 */
package hanging

/**
 * The time-limit tiers the game screen tells apart, the same numbers as tiers.Tiers: tier 0, the default, is the
 * wall only premium lifts; the others let an ad buy more time.
 */
object HangingTiers {
    fun defaultTier(): Int = 0

    fun premiumTier(): Int = 0
}
