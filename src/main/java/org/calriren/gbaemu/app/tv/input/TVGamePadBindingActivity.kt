package org.calriren.gbaemu.app.tv.input

import org.calriren.gbaemu.app.mobile.feature.input.GamePadBindingActivity

/**
 * Game-pad binding on TV: the same screen as on the phone.
 */
class TVGamePadBindingActivity : GamePadBindingActivity()
