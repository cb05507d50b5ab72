/*
 * A tab strip whose labels come from a styled text-array attribute. The labels are laid out as
 * equal-width TextViews, with an indicator view that slides under the chosen tab. Clicks,
 * setSelectedTab and ViewPager2 page changes all go through animateToTab. That method slides the
 * indicator and, once attachViewPager has set the callback, moves the pager to the matching page.
 * The animating flag makes the pager listener ignore page changes while an indicator animation is
 * marked as running.
 */
package org.calriren.gbaemu.core.views

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.res.MipmapIds
import app.res.StyleableIds
import databinding.CustomTabBarBinding
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

class CustomTabBar(context: Context?, attrs: AttributeSet) : RelativeLayout(context, attrs) {
    private val binding = CustomTabBarBinding.inflate(LayoutInflater.from(context), this, true)
    private val tabNames: List<String>
    private var tabSelectedCallback : ((Int) -> Unit)?=null
    /**
     * Built in setupTabs during init; a tab's position in this list is the index used by the pager
     * and animateToTab.
     */
    private lateinit var listTabTv: List<TextView>
    /**
     * Set when an indicator animation starts and cleared when it ends.
     */
    private var animating = false

    fun attachViewPager(viewPager : ViewPager2) {
        // Smooth scroll is on, so picking a tab scrolls the pager instead of jumping.
        tabSelectedCallback = { it-> viewPager.setCurrentItem(it, true)}

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Skips page selections that arrive while an animation is in progress; otherwise a
                // swipe moves the indicator to the new page.
                if(animating)
                    return

                animateToTab(position)
            }
        })
    }

    init {
        // Requires a non-null context; a null one throws here.
        val attributes = context!!.theme.obtainStyledAttributes(
            attrs,
            StyleableIds.tabNamesStyleable, 0, 0
        )
        // The tab-names attribute must be set in the layout, since its array is mapped directly
        // into the tab labels.
        tabNames = attributes.getTextArray(StyleableIds.tabNamesAttr).map { tabName -> tabName.toString() }
        // The TypedArray is recycled once the names are copied out, so it is not read after this.
        attributes.recycle()
        // Runs after tabNames is assigned, because setupTabs builds one view per name.
        setupTabs()
    }

    private fun createTabView(name: String, index: Int): TextView {
        val textView = TextView(context)
        textView.text = name
        // Zero width with weight 1 makes every tab take an equal share of the container.
        textView.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
        textView.gravity = Gravity.CENTER
        textView.setTextColor(ContextCompat.getColor(textView.context,
            android.R.color.white
        ))
        // setupTabs later overrides this size and the bold typeface.
        textView.textSize = 17f
        textView.isAllCaps = true
        textView.setTypeface(null, Typeface.BOLD)
        textView.setOnClickListener {
            animateToTab(index)
        }
        return textView
    }

    fun setSelectedTab(index: Int) {
        animateToTab(index)
    }

    private fun animateToTab(index: Int) {
        // The index must be a valid tab position or this throws.
        val tab = listTabTv[index]

        val animation =
            ObjectAnimator.ofFloat(binding.indicator, View.TRANSLATION_X, binding.indicator.x, tab.x)
        animation.setDuration(300)
        tabSelectedCallback?.invoke(index)
        animating = true
        animation.start()
        animation.addListener(object: Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {

            }

            override fun onAnimationEnd(animation: Animator?) {
                animating = false
                // Sets the final position directly so the indicator lines up exactly with the tab
                // once the animation ends.
                binding.indicator.x = listTabTv[index].x
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationRepeat(animation: Animator?) {

            }

        })
    }

    private fun setupTabs() {
        listTabTv = tabNames.mapIndexed { index, name ->
            createTabView(name , index)
        }

        val tabsContainer = binding.tabsContainer
        // The weight sum equals the tab count, so with three tabs each gets a third of the width.
        tabsContainer.weightSum = listTabTv.size.toFloat()

        listTabTv.forEach {
            // Loads the font resource once per tab and replaces the typeface set in createTabView.
            val typeface = ResourcesCompat.getFont(tabsContainer.context, MipmapIds.mipmapIdA)
            it.textSize = 20F
            it.typeface = typeface
            tabsContainer.addView(it)
        }

        val indicatorsContainer = binding.indicatorsContainer
        // Uses the same weight sum as the tabs so weighted children here divide the width in the
        // same way.
        indicatorsContainer.weightSum = listTabTv.size.toFloat()
    }
}
