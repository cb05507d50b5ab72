/*
 * Shows the cheat-code screen. It inflates a layout with a toolbar and attaches the nav_codes
 * navigation graph to the nav host, passing the launching intent's extras as the start arguments.
 * It then connects the action bar's up button to that controller. The toolbar menu opens either a
 * bottom-sheet editor, whose save callback stores a new code in CheatCodeStore under a random
 * UUID, or a how-to sheet. Leaving the screen uses a fade animation.
 */
package org.calriren.gbaemu.app.mobile.feature.codes

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import res.R
import cheats.CheatCode
import databinding.ActivityCodesBinding
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.Navigation
import androidx.navigation.ui.setupActionBarWithNavController
import java.util.UUID

class CodesActivity : AppCompatActivity() {
    private lateinit var binding: ActivityCodesBinding

    private fun showAddCodeDialog() {
        val dialog = CodeEditorSheet.newInstance(
            action = getString(R.string.add_code),
        )

        // This callback runs only when the user saves. Each new code gets a fresh UUID, so later
        // edits and deletes can find it by id even after it is renamed.
        dialog.onSave = { name, code ->
            val codeId = UUID.randomUUID().toString()
            val newCode = CheatCode(id = codeId, name = name, code = code)
            CheatCodeStore.addCode(newCode)
        }

        dialog.show(supportFragmentManager, dialog.tagName)
    }

    private fun showHowToDialog() {
        val dialog = CloseSheetFragment.newInstance()

        dialog.show(supportFragmentManager, dialog.tagName)
    }

    override fun finish() {
        super.finish()

        // This call comes after super.finish() so that the fade replaces the default exit
        // animation.
        overridePendingTransition(
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.binding = ActivityCodesBinding.inflate(this.layoutInflater)
        setContentView(this.binding.root)

        setSupportActionBar(this.binding.toolbar)

        val navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        // The intent extras become the start destination's arguments.
        navController.setGraph(
            R.xml.nav_codes,
            this.intent.extras
        )

        this.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setupActionBarWithNavController(navController)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_codes, menu)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            item.itemId == R.id.action_add_code -> {
                showAddCodeDialog()
                return true
            }
            item.itemId == R.id.action_how_to -> {
                showHowToDialog()
                return true
            }
        }

        // Items other than the two handled above fall through to the default handling.
        return super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = Navigation.findNavController(this, R.id.nav_host_fragment)

        // navigateUp returns false at the start destination, so the default up behaviour handles
        // leaving the screen.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }
}
