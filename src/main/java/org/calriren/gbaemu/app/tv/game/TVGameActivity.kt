/*
 * Gives BaseGameActivity TVGameMenuActivity as the class of its options dialog. It consumes both
 * the menu key and the controller's mode button, and every other key goes on to BaseGameActivity.
 */
package org.calriren.gbaemu.app.tv.game

import android.view.KeyEvent
import base.BaseGameActivity
import org.calriren.gbaemu.app.tv.gamemenu.TVGameMenuActivity

/**
 * The game screen on TV: the remote's or the controller's menu key opens the TV game menu.
 */
class TVGameActivity : BaseGameActivity() {

    override fun getDialogClass() = TVGameMenuActivity::class.java

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_BUTTON_MODE) {
            displayOptionsDialog()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
