/*
 * A settings row with a switch that saves the HD mode flag to shared preferences only when an
 * outside check allows it. onBindViewHolder looks up the views, shows the stored flag and sends
 * both row clicks and switch changes to applyToggle. applyToggle asks enabledProvider. When the
 * answer is no, or no provider is set, it reverts the switch and runs disabledAction; otherwise it
 * saves the new value. The owning screen supplies the check and the action through the setters.
 */
package org.calriren.gbaemu.gba.settings.ui

import android.content.Context
import android.content.SharedPreferences
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import preferences.PreferencesProvider
import resources.R
import app.ui.ClickBinder.bind as setOnClick

class HDModePreference(context: Context, attrs: AttributeSet?) : Preference(context, attrs) {

    private lateinit var sharedPrefs: SharedPreferences
    private lateinit var layoutWrapper: View
    private lateinit var hdSwitch: SwitchCompat
    private var helpIcon: ImageView? = null

    /**
     * Kept so a visibility chosen before the first bind is applied once the help icon exists.
     */
    private var iconVisible: Boolean = true

    /**
     * With no provider set, applyToggle treats HD mode as unavailable.
     */
    private var enabledProvider: (() -> Boolean)? = null
    private var disabledAction: (() -> Unit)? = null

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)

        sharedPrefs = PreferencesProvider.getPreferences(context)
        layoutWrapper = holder.itemView
        hdSwitch = layoutWrapper.findViewById(R.id.hd_switch)
        helpIcon = layoutWrapper.findViewById(R.id.iv_help)

        helpIcon?.visibility = if (iconVisible) View.VISIBLE else View.GONE

        // Shows off when the key has never been written.
        hdSwitch.isChecked = sharedPrefs.getBoolean(context.getString(R.string.pref_key_hd_mode), false)

        // A row click asks for the opposite of the switch's state; for example, an unchecked
        // switch leads to applyToggle(true).
        layoutWrapper.setOnClick { applyToggle(!hdSwitch.isChecked) }
        hdSwitch.setOnCheckedChangeListener { _, value -> applyToggle(value) }
    }

    private fun applyToggle(nextValue: Boolean) {
        val isEnabled = enabledProvider?.invoke() ?: false

        // When HD mode is not available, the switch is reverted and the caller is notified
        if (!isEnabled) {
            hdSwitch.isChecked = !nextValue
            disabledAction?.invoke()
        } else {
            hdSwitch.isChecked = nextValue
            val editor = sharedPrefs.edit()
            editor.putBoolean(context.getString(R.string.pref_key_hd_mode), nextValue)
            // commit writes synchronously, so the new value is stored by the time applyToggle
            // returns.
            editor.commit()
        }
    }

    fun setEnabledProvider(provider: (() -> Boolean)?) {
        enabledProvider = provider
    }

    fun setDisabledAction(action: (() -> Unit)?) {
        disabledAction = action
    }

    /**
     * Works before or after binding: the icon updates now if it exists, and the stored flag covers
     * the next bind.
     */
    fun setIconVisible(value: Boolean) {
        helpIcon?.visibility = if (value) View.VISIBLE else View.GONE
        iconVisible = value
    }
}
