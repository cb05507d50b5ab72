/*
 * Shows the app's themes in a two-column grid, marks which ones are unlocked, and opens a detail
 * dialog when one is tapped. On view creation it copies unlock flags and the saved selection from
 * AppPrefs into themeItems, then hands the list to EpoxyThemeController. A premium-status observer
 * unlocks every item and pushes the list to the controller again. Tapping a theme may show an
 * interstitial ad, then opens ThemeDetailFragment, whose change callback re-renders the grid
 * through refreshController. Injection must run in onAttach before any of this, because
 * premiumManager is used in both onViewCreated and selectTheme.
 */
package org.calriren.gbaemu.gba.themes.ui

import app.analytics.Analytics
import analytics.AnalyticsEvents
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import appstate.ThemeItem
import billing.PremiumManager
import decoration.SpacingItemDecoration
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.prefs.AppPrefs
import app.res.ColorIds
import app.res.DimenIds
import app.res.DrawableIds
import app.res.IdIds
import app.res.IntegerIds

/**
 * The controller is built with this fragment as its interactor, so taps on grid items arrive in
 * selectTheme.
 */
class ThemesFragment : Fragment(), EpoxyThemeController.ThemeItemInteractor {
    private lateinit var viewModel: ThemeViewModel

    @Inject
    lateinit var premiumManager: PremiumManager

    private lateinit var controller: EpoxyThemeController

    /**
     * Stays null until onViewCreated loads it; refreshController uses a safe call, so it tolerates
     * the null case.
     */
    private var themePreferences: AppPrefs? = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the lateinit premiumManager is set before any
        // lifecycle callback can read it.
        AndroidSupportInjection.inject(this)

        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        return inflater.inflate(IntegerIds.themeFragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Analytics.logScreen(AnalyticsEvents.themes())

        viewModel = ViewModelProvider(this, ThemeViewModel.Factory()).get(ThemeViewModel::class.java)

        val recyclerView = view.findViewById<RecyclerView>(IdIds.recyclerView)

        // The span count of 2 sets the grid columns and is also passed to the spacing decoration.
        val gridLayoutManager = GridLayoutManager(requireContext(), 2)

        themePreferences = AppPrefs.getInstance(requireContext().applicationContext)

        // Unlock flags are only ever set to true here, never cleared, so an item unlocked earlier
        // stays unlocked for this list.
        themePreferences?.let { appPrefs ->
            // Process data to show if a theme is unlocked or not before sending to
            // ThemeController
            themeItems.forEach { themeItem ->
                if (appPrefs.isThemeUnlocked(themeItem.themeId)) {
                    themeItem.unlocked = true
                }
            }

            // Store the current selected theme
            selectedThemeId = appPrefs.selectedTheme
        }

        controller = EpoxyThemeController(this)
        // First render of the grid; selectedThemeId keeps its field initializer when AppPrefs gave
        // no value.
        controller.setData(themeItems, selectedThemeId)

        with(recyclerView) {
            layoutManager = gridLayoutManager

            adapter = controller.adapter

            // The decoration gets the same span count and orientation as the layout manager, so
            // the spacing matches the real grid shape.
            addItemDecoration(
                SpacingItemDecoration(
                    resources.getDimensionPixelSize(
                        DimenIds.themeGridSpacing,
                    ),
                    gridLayoutManager.spanCount,
                    gridLayoutManager.orientation,
                ),
            )
        }

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so no
        // update reaches a dead RecyclerView.
        premiumManager.premiumStatus().observe(viewLifecycleOwner, Observer { premiumStatus ->
            // Update status for all existing items
            if (premiumStatus.isActive) {
                themeItems.forEach {
                    it.unlocked = true
                }

                // The items were changed in place, so setData must be called again for the
                // controller to rebuild its models with the new flags.
                controller.setData(themeItems, selectedThemeId)
            }
        })
    }

    override fun selectTheme(id: String, requiredPremium: Boolean) {
        // The ad is shown only when the fragment has an activity and premiumManager returns an ad
        // object; otherwise the detail dialog opens directly.
        activity?.let { currentActivity ->
            premiumManager.interstitialAd()?.showAd(currentActivity)
        }

        val themeDetailFragment = ThemeDetailFragment()

        themeDetailFragment.apply {
            arguments = Bundle().apply {
                // The detail fragment receives the tapped theme's id under this key.
                putString("key_theme_selected", id)
            }

            // When the detail dialog reports a theme change, the grid is re-rendered with that id
            // highlighted.
            themeChangeListener = { themeId ->
                refreshController(themeId)
            }
        }.show(requireActivity().supportFragmentManager, themeDetailFragment.tag)
    }

    /**
     * A null id falls back to the saved preference. If prefs were never loaded, null is passed on
     * as the selection.
     */
    fun refreshController(nextThemeId: String?) {
        val selectedTheme = nextThemeId
            ?: themePreferences?.selectedTheme

        controller.setData(themeItems, selectedTheme)
    }

    companion object {
        /**
         * A fixed catalogue of themes. The first entry, "default", doubles as the fallback in
         * findThemeById, and the other five set requiredPremium to true.
         */
        val themes = listOf(
            ThemeItem(
                themeId = "default",
                themeDescription = "Default",
                backgroundColorStartResId = ColorIds.defaultBackgroundStart,
                backgroundColorEndResId = ColorIds.themeNeutral,
                deviceColorStartResId = ColorIds.themeNeutral,
                deviceColorEndResId = ColorIds.defaultDeviceEnd,
                themeDrawableRes = DrawableIds.defaultThemePreview,
                pixelStartColorArrayRes = DrawableIds.defaultPixels,
                pixelEndColorArrayRes = DrawableIds.defaultPixels,
            ),
            ThemeItem(
                themeId = "dreamy_pastel",
                themeDescription = "Dreamy pastel",
                backgroundColorStartResId = ColorIds.dreamyPastelBackground,
                backgroundColorEndResId = ColorIds.themeNeutral,
                deviceColorStartResId = ColorIds.themeNeutral,
                deviceColorEndResId = ColorIds.themeNeutral,
                themeDrawableRes = DrawableIds.dreamyPastelPreview,
                pixelStartColorArrayRes = DrawableIds.dreamyPastelPixelStart,
                pixelEndColorArrayRes = DrawableIds.dreamyPastelPixelEnd,
                requiredPremium = true,
            ),
            ThemeItem(
                themeId = "future_cyber",
                themeDescription = "Future Cyber",
                backgroundColorStartResId = ColorIds.futureCyberBackground,
                backgroundColorEndResId = ColorIds.themeNeutral,
                deviceColorStartResId = ColorIds.themeNeutral,
                deviceColorEndResId = ColorIds.themeNeutral,
                themeDrawableRes = DrawableIds.futureCyberPreview,
                pixelStartColorArrayRes = DrawableIds.futureCyberPixelStart,
                pixelEndColorArrayRes = DrawableIds.futureCyberPixelEnd,
                requiredPremium = true,
            ),
            ThemeItem(
                themeId = "dim_light",
                themeDescription = "Dim Light",
                backgroundColorStartResId = ColorIds.dimLightBackground,
                backgroundColorEndResId = ColorIds.themeNeutral,
                deviceColorStartResId = ColorIds.themeNeutral,
                deviceColorEndResId = ColorIds.themeNeutral,
                themeDrawableRes = DrawableIds.dimLightPreview,
                pixelStartColorArrayRes = DrawableIds.dimLightPixelStart,
                pixelEndColorArrayRes = DrawableIds.dimLightPixelEnd,
                requiredPremium = true,
            ),
            ThemeItem(
                themeId = "nin_like",
                themeDescription = "Nin-like",
                backgroundColorStartResId = ColorIds.ninLikeBackground,
                backgroundColorEndResId = ColorIds.themeNeutral,
                deviceColorStartResId = ColorIds.themeNeutral,
                deviceColorEndResId = ColorIds.themeNeutral,
                themeDrawableRes = DrawableIds.ninLikePreview,
                pixelStartColorArrayRes = DrawableIds.ninLikePixelStart,
                pixelEndColorArrayRes = DrawableIds.ninLikePixelEnd,
                requiredPremium = true,
            ),
            ThemeItem(
                themeId = "toxik_green",
                themeDescription = "Toxik Green",
                backgroundColorStartResId = ColorIds.toxikGreenBackground,
                backgroundColorEndResId = ColorIds.themeNeutral,
                deviceColorStartResId = ColorIds.themeNeutral,
                deviceColorEndResId = ColorIds.themeNeutral,
                themeDrawableRes = DrawableIds.toxikGreenPreview,
                pixelStartColorArrayRes = DrawableIds.toxikGreenPixelStart,
                pixelEndColorArrayRes = DrawableIds.toxikGreenPixelEnd,
                requiredPremium = true,
            ),
        )

        /**
         * Linear search by id. For example, "toxik_green" returns the sixth item, and an unknown
         * id such as "abc" returns themes[0], so the result is never null.
         */
        fun findThemeById(id: String): ThemeItem {
            val defaultItem = themes[0]
            return themes.firstOrNull {
                it.themeId == id
            } ?: defaultItem
        }
    }

    /**
     * Replaced by the saved selection in onViewCreated. refreshController does not update this
     * field, so the premium observer renders with the value loaded at view creation.
     */
    private var selectedThemeId = "default_theme"

    /**
     * toMutableList copies only the list, not its elements. Setting unlocked on these items
     * therefore also changes the ThemeItem objects held in the companion's themes.
     */
    var themeItems: MutableList<ThemeItem> = themes.toMutableList()
}
