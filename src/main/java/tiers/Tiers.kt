package tiers

/**
 * Time-limit tiers, the lock_premium_config values. Tier 0 (the default) is the hard wall.
 */
object Tiers {
    /** The tier whose wall has a countdown and a rewarded ad. */
    fun rewardedTier(): Int = 1
}
