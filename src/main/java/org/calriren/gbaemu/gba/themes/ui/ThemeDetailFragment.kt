/*
 * Shows one theme in a full-screen dialog with its portrait, a random preview screen and two pads
 * styled by that theme, and lets the user apply or unlock it. onCreateDialog resolves the theme
 * from the key_theme_selected argument and derives its unlocked flag from AppPrefs. It then builds
 * the views and calls onViewCreated itself, which logs analytics and watches
 * premiumManager.premiumStatus. The primary button runs applyThemeOrUnlock. An available theme is
 * stored in AppPrefs, reported to themeChangeListener, and the dialog closes. A locked theme opens
 * ThemeDialogFragment, whose unlock callback runs onUnlockedSuccess.
 */
package org.calriren.gbaemu.gba.themes.ui

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.R
import app.analytics.Analytics
import analytics.AnalyticsEvents
import dagger.android.support.AndroidSupportInjection
import pad.Pad
import padlayouts.PadConfigs
import padhaptics.HapticConfig
import padtheme.PadThemeBuilder
import app.prefs.AppPrefs
import app.themes.ThemeDefaults
import app.util.ListUtils
import appstate.ThemeItem
import billing.PremiumManager
import javax.inject.Inject
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import premium.theme.ThemeDialogFragment

class ThemeDetailFragment : DialogFragment() {

    /**
     * Field-injected in onAttach, so it is ready before onCreateDialog reads adController and
     * onViewCreated reads premiumStatus.
     */
    @Inject
    lateinit var premiumManager: PremiumManager

    private lateinit var leftGamePadContainer: FrameLayout
    private lateinit var rightGamePadContainer: FrameLayout
    private lateinit var leftPad: Pad
    private lateinit var rightPad: Pad
    /**
     * Kept from onCreateDialog so applyThemeOrUnlock can persist the chosen id; it stays null
     * until then.
     */
    private var themeStorage: AppPrefs? = null
    private lateinit var btnPrimaryAction: View
    private lateinit var tvPrimaryText: TextView
    /**
     * Resolved in onCreateDialog; applyThemeOrUnlock and setupGamePads return early when it is
     * null.
     */
    private var selectedTheme: ThemeItem? = null

    /**
     * Invoked with the theme id right after applyThemeOrUnlock stores that id as the selected
     * theme in prefs.
     */
    var themeChangeListener: ((String) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = requireActivity().layoutInflater
        val view = inflater.inflate(R.layout.dialog_theme_detail, null)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        val args = requireArguments()
        // Falls back to the default theme id when the argument is missing or null.
        val themeId = args.getString("key_theme_selected") ?: ThemeDefaults.defaultThemeId()
        selectedTheme = ThemesFragment.findThemeById(themeId)

        val appPrefs = AppPrefs.getInstance(requireContext().applicationContext)
        // A theme counts as unlocked when the user has premium or its id is stored in prefs. The
        // flag is written onto the ThemeItem returned by findThemeById.
        selectedTheme?.unlocked = (appPrefs.hasPremium() || appPrefs.isThemeUnlocked(themeId))
        themeStorage = appPrefs

        // FEATURE_NO_TITLE has to be requested before setContentView, so the base dialog is
        // created first and the view is set afterwards.
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        dialog.window?.setBackgroundDrawable(
            ColorDrawable(ContextCompat.getColor(requireContext(), R.color.theme_detail_background))
        )
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        dialog.findViewById<ImageView>(R.id.iv_theme_portrait).setImageResource(selectedTheme!!.portraitRes)

        // Picks one preview screenshot at random each time the dialog is built.
        val previewScreen = ListUtils.randomElement(ThemeDefaults.previewScreens())!!
        dialog.findViewById<ImageView>(R.id.iv_preview_screen).setImageResource(previewScreen)

        leftGamePadContainer = dialog.findViewById(R.id.left_game_pad_container)
        rightGamePadContainer = dialog.findViewById(R.id.right_game_pad_container)
        // Both containers must be assigned first, since setupGamePads clears and fills them.
        this.setupGamePads()

        // Closing first shows an ad, but only when the host activity is present and an ad
        // controller exists. The dialog is dismissed either way.
        dialog.findViewById<View>(R.id.btn_close).setOnClickListener {
            val host = activity
            if (host != null) {
                val ad = premiumManager.adController
                if (ad != null) {
                    ad.showAd(host)
                }
            }
            dialog.dismiss()
        }

        btnPrimaryAction = dialog.findViewById(R.id.btn_primary_action)
        tvPrimaryText = dialog.findViewById(R.id.tv_primary_text)

        // Only a premium theme that is not unlocked gets the unlock label; otherwise the layout's
        // default text stays.
        if (selectedTheme!!.requiredPremium && !selectedTheme!!.unlocked) {
            tvPrimaryText.setText(R.string.theme_unlock_action)
        }

        // Runs the same ad step as the close button, then decides between applying and unlocking.
        btnPrimaryAction.setOnClickListener {
            val host = activity
            if (host != null) {
                val ad = premiumManager.adController
                if (ad != null) {
                    ad.showAd(host)
                }
            }
            this.applyThemeOrUnlock()
        }

        // The dialog holds the view, so the fragment gets no onViewCreated of its own.
        onViewCreated(view, savedInstanceState)
        return dialog
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * This runs at open when premium is already active, on each active premiumStatus update, and
     * from the promo dialog's unlock callback. It only changes the label and the in-memory flag;
     * nothing is saved to prefs here.
     */
    private fun onUnlockedSuccess() {
        tvPrimaryText.setText(R.string.theme_apply_action)
        selectedTheme?.unlocked = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        selectedTheme?.let { theme ->
            Analytics.logEvent(AnalyticsEvents.themeDetailOpened(theme.themeName))
        }

        // The current value is checked first so that an active subscription updates the button at
        // once. The observer then handles later changes, and if it delivers the same active value
        // again, the update simply repeats.
        val initialStatus = premiumManager.premiumStatus.value
        if (initialStatus?.isActive == true) {
            onUnlockedSuccess()
        }

        premiumManager.premiumStatus.observe(this, Observer { newStatus ->
            if (newStatus.isActive == true) {
                onUnlockedSuccess()
            }
        })
    }

    private fun applyThemeOrUnlock() {
        val theme = selectedTheme ?: return

        // For example, a free theme, or a premium one with unlocked true, is applied. A premium
        // theme with unlocked false goes to the promo dialog.
        if (!theme.requiredPremium || theme.unlocked) {
            // Saving, notifying and dismissing only happen while the fragment is attached.
            if (context != null) {
                themeStorage?.selectedTheme = theme.themeId
                themeChangeListener?.invoke(theme.themeId)

                Analytics.logEvent(AnalyticsEvents.themeApplied(theme.themeName))

                dismiss()
            }
        } else {
            val hostActivity = activity
            if (hostActivity != null) {
                Analytics.logEvent(AnalyticsEvents.themeUnlockRequested(theme.themeName))

                val themePromoDialog = ThemeDialogFragment(theme.themeId)
                // Passing onUnlockedSuccess means a successful unlock switches this dialog's
                // button to apply, so the next press applies the theme.
                themePromoDialog.setUnlockCallback(this::onUnlockedSuccess)
                themePromoDialog.show(hostActivity.supportFragmentManager, themePromoDialog.tag)
            }
        }
    }

    private fun setupGamePads() {
        // Clearing first keeps repeated calls from stacking extra pads in the containers.
        leftGamePadContainer.removeAllViews()
        rightGamePadContainer.removeAllViews()

        val theme = selectedTheme ?: return

        // One theme, built against the left container, is shared by both pads.
        val padThemeBuilder = PadThemeBuilder(leftGamePadContainer)
        padThemeBuilder.withTheme(theme)
        val padTheme = padThemeBuilder.build()

        val paramsLeft = PadConfigs.createConfig(
            PadConfigs.PadSide.GBA_LEFT,
            HapticConfig.OFF,
            padTheme
        )
        leftPad = Pad(paramsLeft, 8.0f, requireContext())

        val paramsRight = PadConfigs.createConfig(
            PadConfigs.PadSide.GBA_RIGHT,
            HapticConfig.OFF,
            padTheme
        )
        rightPad = Pad(paramsRight, 8.0f, requireContext())

        leftGamePadContainer.addView(leftPad)

        rightGamePadContainer.addView(rightPad)

        // Collection starts when the fragment resumes, stops when it drops below RESUMED, and
        // restarts on the next resume.
        lifecycleScope.launch {
            // Pad events are collected while resumed and ignored in this preview
            merge(leftPad.events(), rightPad.events())
                .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED).collect { value ->
                    run {
                    }
                }
        }
    }

    companion object
}
