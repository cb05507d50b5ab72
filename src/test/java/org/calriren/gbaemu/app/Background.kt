/*
 * Gives the tests a polling wait for background work, alternating real sleeps with small steps of
 * the main looper's clock.
 */
package org.calriren.gbaemu.app

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the main looper, 5 ms of its clock at a time, until [done] or about 10 s of real time: for what the app does
 * on background threads (billing, Room, the IO dispatcher), which the looper's clock does not wait for.
 */
fun awaitBackground(done: () -> Boolean) {
    // After 1000 tries it returns without failing, so callers assert the outcome themselves.
    repeat(1000) { if (done()) return; Thread.sleep(10); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5)) }
}
