/*
 * Supplies a fixed lock-premium variant id that is always 1.
 */
package app.premium

object LockPremiumVariant {
    /**
     * The lock_premium_config value whose times are read from lock_premium_1_time; every other
     * value reads lock_premium_2_time.
     */
    fun getId(): Int = 1
}
