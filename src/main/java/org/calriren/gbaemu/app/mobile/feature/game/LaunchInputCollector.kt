package org.calriren.gbaemu.app.mobile.feature.game

import android.view.KeyEvent
import app.input.ButtonEvent
import flowutil.collectEach
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

/**
 * Each event reaches the OpenMenuOnPress only if its state is 1 and its code is 110.
 */
internal suspend fun launchInputCollector(gameWindowEventFlow: Flow<ButtonEvent.Input>, activity: GameActivity) {
    collectEach(
        gameWindowEventFlow.filter({ it.state() == 1 })
            .filter({ it.code() == KeyEvent.KEYCODE_BUTTON_MODE }),
        OpenMenuOnPress(activity)
    )
}
