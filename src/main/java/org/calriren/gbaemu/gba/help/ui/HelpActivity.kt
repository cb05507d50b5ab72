/*
 * Hosts two help pages in a ViewPager2 with a tab bar: page 0 shows HowToFragment and page 1 shows
 * DownloadGamesFragment. Arriving on page 1 opens an information dialog whose action shows an
 * interstitial ad from the injected PremiumManager, when one is returned. The launching intent's
 * tab destination picks the start page and the analytics event. The options menu shows a store
 * shortcut only to users without premium.
 */
package org.calriren.gbaemu.gba.help.ui

import app.analytics.Analytics
import analytics.AnalyticsEvents
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import base.BaseActivity
import billing.PremiumManager
import app.ui.ClickBinder.bind
import databinding.HelpBinding
import dagger.android.AndroidInjection
import app.dialogs.InformationDialog
import javax.inject.Inject
import app.navigation.Navigator
import pager.PagerAdapter
import app.prefs.AppPrefs
import app.res.IdIds
import app.res.InterpolatorIds

class HelpActivity: BaseActivity() {

    @Inject lateinit var premiumManager: PremiumManager

    private lateinit var appPreferences: AppPrefs

    companion object {
        /**
         * The value travels under key_tab_destination, and onCreate treats only 2 as the download
         * tab.
         */
        fun newIntent(ctx: Context, tabDestination: Int): Intent {
            val intent =  Intent(ctx, HelpActivity::class.java)
            intent.putExtra("key_tab_destination", tabDestination)
            return intent
        }
    }

    private lateinit var binding: HelpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so premiumManager is set before anything in the
        // activity can reach it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = HelpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        appPreferences = AppPrefs.getInstance(this)

        val toolbar = findViewById<Toolbar>(IdIds.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }

        toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.pagerHelp.adapter = object : PagerAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> HowToFragment()
                    else -> DownloadGamesFragment()
                }
            }

            override fun getItemCount(): Int = 2
        }

        binding.tabBar.attachViewPager(binding.pagerHelp)

        binding.pagerHelp.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Every arrival on page 1 creates and shows a new dialog, tagged with its title,
                // so swiping back and forth shows it again each time.
                if (position == 1) {
                    val infoDialog = InformationDialog.create()
                    infoDialog.show(supportFragmentManager, infoDialog.getTitle())
                    // getInterstitialAd may return null, in which case the dialog action shows
                    // nothing.
                    infoDialog.onInfoAction = {
                        val ad = premiumManager.getInterstitialAd()
                        ad?.showAd(this@HelpActivity)
                    }
                }
            }
        })

        // With no extras this defaults to 1, and with extras that lack the key, getInt yields 0.
        // Either way only 2 opens the download page. For example, newIntent(ctx, 2) starts on page
        // 1 and logs tabOpened, while newIntent(ctx, 1) stays on page 0 and logs
        // helpOpened("other").
        val tabDestination: Int = intent.extras?.getInt("key_tab_destination") ?: 1
        if (tabDestination == 2) {
            // The page callback is registered above this line, so this switch to page 1 can also
            // raise the information dialog.
            binding.pagerHelp.currentItem = 1
            Analytics.log(AnalyticsEvents.tabOpened())
        } else {
            Analytics.log(AnalyticsEvents.helpOpened("other"))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(InterpolatorIds.helpMenu, menu)
        // The premium item uses a custom action view, so clicks are bound on that view. It is
        // shown only when AppPrefs reports no premium, and tapping it opens the store.
        menu.findItem(IdIds.menuPremium)?.actionView?.let { menuItem ->
            bind(menuItem) {
                Navigator.openStore(this, "Icon", "", false)
            }
            menuItem.visibility = if (!appPreferences.hasPremium()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

}
