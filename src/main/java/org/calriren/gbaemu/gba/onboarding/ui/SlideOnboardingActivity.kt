/*
 * Runs a three-page onboarding pager in which only the continue button advances pages, since
 * swiping is turned off. Each page is a SlideFragment built from matching entries of the
 * companion's title and image lists, and an indicator mirrors the pager. Every press stores the
 * next page number in preferences. Moving onto the third page logs a review prompt impression and
 * schedules a review, and a press on the last page opens the store instead.
 */
package org.calriren.gbaemu.gba.onboarding.ui

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.design.DesignDimens
import coroutines.safeLaunch
import logging.AppLogger
import app.navigation.Navigator
import app.prefs.AppPrefs
import app.res.ColorIds
import app.res.DimenIds
import app.res.DrawableIds
import app.res.IdIds
import app.res.LayoutIds
import app.res.StringIds
import app.review.ReviewManager
import app.ui.ClickBinder
import com.zhpan.indicator.IndicatorView
import kotlinx.coroutines.GlobalScope
import java.util.concurrent.TimeUnit

class SlideOnboardingActivity : AppCompatActivity() {

    private lateinit var pagerOnboarding: ViewPager2

    private lateinit var indOnboardingPage: IndicatorView

    private lateinit var btnContinue: android.view.View

    private lateinit var appPrefs: AppPrefs

    private val reviewManager = ReviewManager()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    setContentView(LayoutIds.activitySlideOnboarding)

    // Review preparation runs in a background coroutine, alongside the view setup below.
    GlobalScope.safeLaunch {
      reviewManager.prepare(applicationContext)
    }

    appPrefs = AppPrefs.getInstance(applicationContext)

    pagerOnboarding = findViewById(IdIds.pagerOnboarding)
    btnContinue = findViewById(IdIds.btnContinue)
    indOnboardingPage = findViewById(IdIds.indOnboardingPage)

    pagerOnboarding.adapter = object : FragmentStateAdapter(this@SlideOnboardingActivity) {
      // The position indexes pageTitles and pageImages directly, so both lists need at least
      // pageCount entries.
      override fun createFragment(position: Int): Fragment =
        SlideFragment.newInstance(
          getString(pageTitles[position]),
          pageImages[position]
        )

      override fun getItemCount(): Int = pageCount
    }

    pagerOnboarding.apply {
      // With a limit of 3 and only three pages, no slide is detached while paging.
      this.offscreenPageLimit = 3
      this.isUserInputEnabled = false
      registerOnPageChangeCallback(PageChangeTracker())
    }

    indOnboardingPage.apply {
      setSliderColor(
        ContextCompat.getColor(this.context, ColorIds.indicatorNormal),
        ContextCompat.getColor(this.context, ColorIds.indicatorChecked))
      setSliderWidth(
        this.resources.getDimension(DesignDimens.indicatorDot),
        this.resources.getDimension(DimenIds.indicatorChecked))
      setSliderHeight(this.resources.getDimension(DesignDimens.indicatorDot))
      setSlideMode(3)
      setIndicatorStyle(4)
      setupWithViewPager(pagerOnboarding)
    }

    ClickBinder.bind(btnContinue, 200L) {
      // Example: on the first page currentItem is 0, so newPage is 1. That value is saved and the
      // pager moves to index 1. On the last page newPage is 3, which is not below pageCount, so
      // the store opens instead.
      val newPage = pagerOnboarding.currentItem + 1
      AppLogger.e("[onboarding] $newPage")
      appPrefs.setOnboarding(newPage)

      if (newPage < pageCount) {
        // A newPage of 2 is the move onto the third page. The review is scheduled six minutes out
        // in the background.
        if (newPage == 2) {
          Analytics.logEvent(AnalyticsEvent("review_popup_impression", null))
          GlobalScope.safeLaunch {
            reviewManager.schedule(this@SlideOnboardingActivity, TimeUnit.MINUTES.toMillis(6L))
          }
        }

        pagerOnboarding.setCurrentItem(newPage, true)
      } else {
        Navigator.openStore(this@SlideOnboardingActivity, "Onboarding", "", true)
      }
    }

  }

    companion object {

        /**
         * pageCount must not exceed the sizes of pageImages and pageTitles, because the adapter
         * reads both lists at every position below it.
         */
        var pageCount = 3
            private set

        var pageImages = listOf(
            DrawableIds.onboardingPageOne,
            DrawableIds.onboardingPageTwo,
            DrawableIds.onboardingPageThree
        )
            private set

        var pageTitles = listOf(
            StringIds.onboardingTitleOne,
            StringIds.onboardingTitleTwo,
            StringIds.onboardingTitleThree
        )
            private set

        fun createIntent(context: Context): Intent =
            Intent(context, SlideOnboardingActivity::class.java)

    }

}
