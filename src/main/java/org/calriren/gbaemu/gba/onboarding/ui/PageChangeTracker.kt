/*
 * Logs an analytics event for each onboarding page selected, numbering pages from one, so position
 * 0 logs page "1".
 */
package org.calriren.gbaemu.gba.onboarding.ui

import androidx.viewpager2.widget.ViewPager2
import app.analytics.Analytics

class PageChangeTracker : ViewPager2.OnPageChangeCallback() {

  override fun onPageSelected(position: Int) {
    super.onPageSelected(position)
      Analytics.logEvent(Analytics.Onboarding.pageEventName((position + 1).toString()), null)
  }

}
