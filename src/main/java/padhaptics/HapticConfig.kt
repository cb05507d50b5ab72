package padhaptics

/**
 * When a pad's buttons give haptic feedback: never, on press, or on press and release.
 */
enum class HapticConfig { OFF, PRESS, PRESS_AND_RELEASE }
