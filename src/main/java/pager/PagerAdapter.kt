package pager

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages of an activity's ViewPager2, one fragment a page.
 */
abstract class PagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity)
