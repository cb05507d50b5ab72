/*
 * Shows one onboarding slide, made of a title and an image read from the fragment's arguments.
 * Instances are built through newInstance, which stores both values in an argument bundle under
 * fixed keys. onCreateView inflates the slide layout and reads them back, so the fragment has to
 * be created with those arguments.
 */
package org.calriren.gbaemu.gba.onboarding.ui

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.res.DrawableIds
import app.res.IdIds
import app.res.LayoutIds

class SlideFragment : Fragment() {

  private lateinit var imageView: ImageView
  private lateinit var titleView: TextView

  private var title: String = ""

  private var imageRes: Int = DrawableIds.onboardingPageOne

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): android.view.View {
    val root = inflater.inflate(LayoutIds.fragmentSlideOnboarding, container, false)

    imageView = root.findViewById(IdIds.ivOnboardingMainImg)
    titleView = root.findViewById(IdIds.tvOnboardingTitle)

    // requireArguments throws if no argument bundle was set, and a missing title becomes an empty
    // string.
    title = requireArguments().getString("key_title") ?: ""
    imageRes = requireArguments().getInt("key_image_res")

    titleView.text = title
    imageView.setImageResource(imageRes)

    return root
  }

    companion object {

        fun newInstance(title: String, imageRes: Int): SlideFragment {
            return SlideFragment().apply {
                arguments = (Bundle().apply {
                    putString("key_title", title)
                    putInt("key_image_res", imageRes)
                })
            }
        }

    }

}
