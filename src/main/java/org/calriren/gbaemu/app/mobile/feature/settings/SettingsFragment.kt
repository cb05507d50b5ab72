/*
 * Builds and runs the settings screen. onCreatePreferences inflates the preference XML over a
 * custom data store, then shows, hides, enables or disables items based on the premium status,
 * remote config and the debug flag. onResume connects a SyncViewModel whose flows keep the
 * games-folder, about, reset and clear-data items in step with sync. Clicks arrive in
 * onPreferenceTreeClick, which dispatches by key to in-app navigation, dialogs, or
 * handleLinkPreference for mail and browser intents. Premium status is read once directly and then
 * observed through LiveData, so items change when a purchase becomes active.
 */
package org.calriren.gbaemu.app.mobile.feature.settings

import app.ads.AdConsentManager
import app.analytics.Analytics
import analytics.AnalyticsEvents
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import appstate.AppInitializer
import billing.PremiumManager
import com.swordfish.lemuroid.lib.library.SystemID
import sync.SaveSyncManager
import coroutines.launchOnState
import app.dialogs.ConfirmDialog
import storage.DirectoriesManager
import documents.DocumentResolver
import dagger.android.support.AndroidSupportInjection
import keys.PreferenceKeys
import links.AppLinks
import app.navigation.Navigator
import org.calriren.gbaemu.app.shared.settings.AppSettingsManager
import org.calriren.gbaemu.gba.settings.ui.HDModePreference
import preferences.PreferencesProvider
import app.prefs.AppPrefs
import com.fredporciuncula.flow.preferences.FlowSharedPreferences
import app.remoteconfig.RemoteConfig
import app.res.IdIds
import app.res.StringIds
import app.res.XmlIds
import app.settings.SettingsManager
import app.flow.StorageAccess
import app.util.ContextUtils

class SettingsFragment : PreferenceFragmentCompat() {
    /**
     * Set by AndroidSupportInjection in onAttach, which runs before onCreatePreferences and
     * onResume read them; reading any of these before injection throws
     * UninitializedPropertyAccessException.
     */
    lateinit var settingsInteractor: AppSettingsManager
    lateinit var directoriesManager: DirectoriesManager
    lateinit var saveSyncManager: SaveSyncManager
    lateinit var settingsManager: SettingsManager
    lateinit var premiumManager: PremiumManager

    /**
     * Set once in onCreate from AppPrefs.getInstance and reused by every hasPremium check. While
     * it is null, those checks read as not premium and the scan source is not recorded.
     */
    private var analyticsTracker: AppPrefs? = null

    /**
     * Does nothing when the fragment has no context.
     */
    private fun clearLocalData() {
        context?.let {
            StorageAccess.clearLocalData(it)
        }
    }

    /**
     * Each navigate call needs the action id to exist in the host's navigation graph, or
     * NavController throws IllegalArgumentException.
     */
    private fun navigateToPrivacy() {
        findNavController().navigate(IdIds.action_privacy)
    }

    private fun navigateToAbout() {
        findNavController().navigate(IdIds.action_about)
    }

    private fun navigateToLicenses() {
        findNavController().navigate(IdIds.action_licenses)
    }

    private fun navigateToGuide() {
        findNavController().navigate(IdIds.action_guide)
    }

    private fun navigateToSync() {
        findNavController().navigate(IdIds.action_save_sync)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the lateinit managers are set before any later
        // lifecycle callback uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Builds the message by replacing tokens in a string resource. Each SystemID dbname is wrapped
     * in italic tags and joined with commas; for two systems a and b this gives <i>a</i>,
     * <i>b</i>. The version tokens get fixed text, the remote config condition name is appended,
     * and Html.fromHtml renders the tags.
     */
    private fun showSystemsDialog() {
        context?.let { context ->
            val systems = SystemID.values().map { it.dbname }.map { "<i>$it</i>" }.joinToString(", ")
            val cond = RemoteConfig.getConditionName()
            // The backslashes stop Kotlin from reading $SYSTEMS and the other tokens as string
            // templates, so the literal tokens in the resource are matched.
            val systemsMessage = getString(StringIds.about_systems_message)
                .replace("\$SYSTEMS", systems)
                .replace("\$VERSION_NAME", "2.0.2")
                .replace("\$VERSION_CODE", "46")
                .plus(" Remote Cond: $cond")

            // Cancelable, so back or an outside tap closes it too; the OK button only dismisses.
            AlertDialog.Builder(context)
                .setMessage(Html.fromHtml(systemsMessage))
                .setCancelable(true)
                .setPositiveButton(StringIds.dialog_ok) { dialog, which -> onDismissClicked(dialog, which) }
                .show()
        }
    }

    private fun onDismissClicked(dialog: DialogInterface, id: Int) {
        dialog.dismiss()
    }

    /**
     * Receives every clicked key that onPreferenceTreeClick does not handle itself. The contact
     * key opens mail, the known link keys open a browser, and any other key, including null, maps
     * to an empty string and does nothing.
     */
    private fun handleLinkPreference(link: String?) {
        if (link == getString(StringIds.pref_key_contact)) {
            val subject = getString(StringIds.app_name) + ": Contact for support"
            val body = "Dear ${getString(StringIds.app_name)} Dev,\nI want to contact for support..."
            // Uri.encode percent-encodes the subject and body, so spaces, the colon and the
            // newline survive inside the mailto query.
            val mailto = "mailto:${AppLinks.supportEmail()}" +
                    "?subject=" + Uri.encode(subject) +
                    "&body=" + Uri.encode(body)

            // ACTION_SENDTO with a mailto URI resolves only to mail apps. If none is installed,
            // startActivity throws ActivityNotFoundException and the code falls back to a generic
            // ACTION_SEND chooser carrying the same address, subject and body as extras.
            val emailIntent = Intent(Intent.ACTION_SENDTO)
            emailIntent.data = Uri.parse(mailto)
            try {
                startActivity(emailIntent)
            } catch (exception: ActivityNotFoundException) {
                val sendIntent = Intent(Intent.ACTION_SEND)
                sendIntent.type = "text/plain"
                sendIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(AppLinks.supportEmail()))
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
                sendIntent.putExtra(Intent.EXTRA_TEXT, body)
                try {
                    startActivity(Intent.createChooser(sendIntent, "Send contact email..."))
                } catch (exception: Exception) {
                    // Any failure to launch the chooser ends in a toast, shown only while a
                    // context is still attached.
                    context?.let {
                        ContextUtils.showToast(
                            it,
                            "No email client for sending contact!"
                        )
                    }
                }
            }
        } else {
            // Each branch compares the clicked key to a resource string, so the keys in the
            // preference XML must equal these strings exactly for a branch to match.
            val externalLink =
                when (link) {
                    this.getString(StringIds.pref_key_privacy_policy_link) -> {
                        AppLinks.privacyPolicyUrl()
                    }
                    this.getString(StringIds.pref_key_terms_link) -> {
                        AppLinks.termsUrl()
                    }
                    this.getString(StringIds.pref_key_licenses_link) -> {
                        // The licenses URL is a format string, and the app package name fills its
                        // placeholder.
                        String.format(AppLinks.licensesUrlFormat(), context?.packageName)
                    }
                    this.getString(StringIds.pref_key_guide_link) -> {
                        AppLinks.guideUrl()
                    }
                    this.getString(StringIds.pref_key_about_link) -> {
                        AppLinks.aboutUrl()
                    }
                    this.getString(StringIds.pref_key_source_link) -> {
                        AppLinks.sourceUrl()
                    }
                    else -> {
                        ""
                    }
                }

            // Empty means no branch matched. A link that no app can open shows a toast instead of
            // crashing.
            if (externalLink != "") {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(externalLink))
                try {
                    startActivity(intent)
                } catch (exception: Exception) {
                    context?.let {
                        ContextUtils.showToast(
                            it,
                            "Cannot open link: $externalLink"
                        )
                    }
                }
            }
        }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        val context = requireContext()
        // The data store is installed before inflating, so the inflated preferences read and write
        // through it rather than through default SharedPreferences.
        preferenceManager.setPreferenceDataStore(PreferencesProvider.createPreferenceScreen(context))
        setPreferencesFromResource(XmlIds.settings, rootKey)

        // The guide item appears only when AppInitializer reports debug enabled.
        findPreference<Preference>(getString(StringIds.pref_key_guide))?.isVisible = AppInitializer.isDebugEnabled()

        // Reads the LiveData's current value once. If no status has been posted yet the value is
        // null, and the screen starts as non-premium until an observer fires.
        val isPremium = premiumManager.statusLiveData().value?.isActive() == true

        findPreference<Preference>(getString(StringIds.pref_key_premium))?.isVisible = !isPremium
        findPreference<Preference>(getString(StringIds.pref_key_premium_manage))?.isVisible = isPremium

        // Sync is shown only when the manager reports it available and remote config reports
        // cloud_save_sync enabled. It stays visible but disabled for non-premium users.
        findPreference<Preference>(getString(StringIds.pref_key_save_sync))?.apply {
            isVisible =
                saveSyncManager.isAvailable() && RemoteConfig.isFeatureEnabled(
                    "cloud_save_sync",
                    true
                )
            isEnabled = isPremium
        }

        // Enablement comes from a provider, so the premium check against AppPrefs runs whenever
        // the preference asks, not once here. While it is disabled, the action opens the store
        // with the Settings HDMode label, and the icon shows only for non-premium users.
        findPreference<Preference>(getString(StringIds.pref_key_hd_mode))?.let {
            if (it is HDModePreference) {
                it.setEnabledProvider {
                    analyticsTracker?.hasPremium() == true
                }
                it.setDisabledAction {
                    this@SettingsFragment.context?.let { ctx ->
                        Navigator.openStore(
                            ctx,
                            "Settings HDMode",
                            "",
                            false,
                        )
                    }
                }
                it.setIconVisible(analyticsTracker?.hasPremium() != true)
            }
        }

        findPreference<Preference>(getString(StringIds.pref_key_version))?.apply {
            // Inside apply, this is the Preference, so this.context is the preference's context.
            summary = "${this.context.packageName} 2.0.2 (46)"
        }

        // Requires the fragment to be attached to an activity; the visibility itself comes from
        // AdConsentManager.
        activity?.let {
            findPreference<Preference>(getString(StringIds.pref_key_privacy_options))?.apply {
                isVisible = AdConsentManager.isPrivacyOptionsRequired()
            }
        }

        // Handles only an active status: it hides the purchase item, refreshes the HD icon and
        // enables sync. The observer added in onResume sets both purchase items in either
        // direction.
        premiumManager.statusLiveData().observe(this) { status ->
            if (status.isActive()) {
                findPreference<Preference>(this.getString(StringIds.pref_key_premium))?.isVisible = false
                findPreference<Preference>(getString(StringIds.pref_key_hd_mode))?.let {
                    if (it is HDModePreference) {
                        it.setIconVisible(analyticsTracker?.hasPremium() != true)
                    }
                }
                findPreference<Preference>(getString(StringIds.pref_key_save_sync))?.isEnabled = true
            }
        }
    }

    /**
     * Dispatches by key. The else branch sends every other key, including those of ordinary
     * settings, to handleLinkPreference, which ignores keys it does not know. super is called
     * after every branch.
     */
    override fun onPreferenceTreeClick(preference: Preference): Boolean {

        when (preference.key) {
            getString(StringIds.pref_key_privacy_options) -> {
                activity?.let {
                    AdConsentManager.showPrivacyOptionsForm(it)
                }
            }
            getString(StringIds.pref_key_clear_local_data) -> {
                clearLocalData()
            }
            // This key comes from PreferenceKeys rather than StringIds.
            getString(PreferenceKeys.pref_key_games_folder) -> {
                showSettingsDialog()
            }
            getString(StringIds.pref_key_privacy) -> {
                navigateToPrivacy()
            }
            getString(StringIds.pref_key_save_sync) -> {
                navigateToSync()
            }
            getString(StringIds.pref_key_licenses) -> {
                navigateToLicenses()
            }
            getString(StringIds.pref_key_version) -> {
                showSystemsDialog()
            }
            getString(StringIds.pref_key_about) -> {
                navigateToAbout()
            }
            getString(StringIds.pref_key_guide) -> {
                navigateToGuide()
            }
            getString(StringIds.pref_key_reset_settings) -> {
                showResetDialog()
            }
            else -> {
                handleLinkPreference(preference.key)
            }
        }
        return super.onPreferenceTreeClick(preference)
    }

    /**
     * Asks for confirmation before opening the folder picker, and does nothing without an
     * activity. Confirming records settings as the scan source, launches the picker, logs a yes
     * consent and dismisses. Cancelling only logs a no consent.
     */
    private fun showSettingsDialog() {
        activity?.let { activity ->
            val dialog =
                ConfirmDialog.newInstance(
                    activity.supportFragmentManager,
                    StringIds.games_folder_dialog_title,
                    StringIds.games_folder_dialog_message
                )
            dialog.onConfirm = {
                analyticsTracker?.scanGameSource = "settings"
                settingsInteractor.launchFilePicker()

                Analytics.log(
                    AnalyticsEvents.consentResult(
                        result = "yes",
                        surface = "settings"
                    )
                )

                it.dismiss()
            }
            dialog.onCancel = {
                Analytics.log(
                    AnalyticsEvents.consentResult(
                        result = "no",
                        surface = "settings"
                    )
                )
            }
        }
    }

    private fun onCancelClicked(dialog: DialogInterface, id: Int) {
    }

    /**
     * The negative button's handler does nothing; AlertDialog closes itself after either button is
     * pressed.
     */
    private fun showResetDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(StringIds.settings_reset_title)
            .setMessage(StringIds.settings_reset_message)
            .setPositiveButton(StringIds.dialog_confirm) { dialog, id -> onResetConfirmed(dialog, id) }
            .setNegativeButton(StringIds.dialog_cancel) { dialog, id -> onCancelClicked(dialog, id) }
            .show()
    }

    /**
     * Clears all data first, then rebuilds the screen so every item reflects the cleared state.
     */
    private fun onResetConfirmed(dialog: DialogInterface, id: Int) {
        settingsInteractor.clearAllData()
        reloadPreferences()
    }

    private fun reloadPreferences() {
        // Clearing the screen drops the old hierarchy so a fresh one is inflated. A null rootKey
        // inflates from the XML root.
        preferenceScreen = null
        onCreatePreferences(null, null)
        // The new items follow the premium and sync state as they do from a resume.
        onResume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registers the fragment to receive options menu callbacks.
        setHasOptionsMenu(true)

        Analytics.log(
            AnalyticsEvents.settingsScreen()
        )

        // onAttach has already run, so a context is normally present. The tracker is fetched once
        // here and shared by the premium checks and the folder dialog.
        context?.let {
            analyticsTracker = AppPrefs.getInstance(it)
        }
    }

    /**
     * Returns null when resolution gives no document, the document has no path, or anything
     * throws; runCatching also catches requireContext failing when the fragment is detached.
     */
    fun getFilePath(uri: Uri): String? {
        return runCatching {
            DocumentResolver
                .resolve(requireContext(), uri)
                ?.path()
        }.getOrNull()
    }

    /**
     * Runs on every resume. ViewModelProvider returns the same SyncViewModel scoped to this
     * fragment each time, so the factory builds it only on the first call.
     */
    override fun onResume() {
        super.onResume()
        val context = requireContext()

        val sharedPreferences = PreferencesProvider.sharedPreferences(requireContext())
        val store = FlowSharedPreferences(sharedPreferences)
        val factory = SyncViewModel.Factory(context, store)
        val viewModel = ViewModelProvider(this, factory).get(SyncViewModel::class.java)

        // Looked up on each resume. After reloadPreferences these refer to the newly inflated
        // items, because reloadPreferences calls onResume after re-inflating.
        val pathPreference = findPreference<Preference>(context.getString(PreferenceKeys.pref_key_games_folder))
        val clearLocalDataPreference = findPreference<Preference>(context.getString(StringIds.pref_key_clear_local_data))
        val aboutPreference = findPreference<Preference>(getString(StringIds.pref_key_about))
        val resetSettingsPreference = findPreference<Preference>(getString(StringIds.pref_key_reset_settings))
        val billingPreference = findPreference<Preference>(context.getString(StringIds.pref_key_premium))
        val billingManagePreference = findPreference<Preference>(context.getString(StringIds.pref_key_premium_manage))

        // Update billing preference visibility on status change
        premiumManager.statusLiveData().observe(this) { status ->
            billingPreference?.isVisible = !status.isActive()
            billingManagePreference?.isVisible = status.isActive()
        }

        // Each flow is collected in its own coroutine, since none of them completes.
        launchOnState(Lifecycle.State.RESUMED) {
            // While sync is enabled, the games folder, about and reset items are disabled, so the
            // folder cannot be changed or settings reset during sync.
            viewModel.syncEnabledFlow().collect {
                pathPreference?.isEnabled = !it
                aboutPreference?.isEnabled = !it
                resetSettingsPreference?.isEnabled = !it
            }
        }
        launchOnState(Lifecycle.State.RESUMED) {
            viewModel.syncStatusFlow().collect {
                // The clear-local-data item is visible only while the status flow emits true.
                clearLocalDataPreference?.isVisible = it
            }
        }
        launchOnState(Lifecycle.State.RESUMED) {
            viewModel.syncUriFlow().collect {
                // The stored URI string is resolved to a file path. When getFilePath returns null,
                // the not-set text is shown instead.
                pathPreference?.summary =
                    (
                        getFilePath(Uri.parse(it))
                            ?: getString(StringIds.games_folder_not_set)
                        )
            }
        }
    }
}
