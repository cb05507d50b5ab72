/*
 * A settings row whose image, when tapped, runs the optional click listener and then opens the
 * store through Navigator with the label "Settings".
 */
package org.calriren.gbaemu.gba.settings.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import app.navigation.Navigator
import resources.R
import app.ui.ClickBinder.bind as setOnClick

class ImageViewPreference(context: Context, attrs: AttributeSet?) : Preference(context, attrs) {

    private lateinit var ivSettingImage: ImageView
    private var clickListener: View.OnClickListener? = null

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)

        // The handler is attached on each bind, so it follows whichever image view the row
        // currently holds.
        ivSettingImage = holder.findViewById(R.id.iv_setting_image) as ImageView
        ivSettingImage.setOnClick { v ->
            clickListener?.onClick(v)
            // The store opens after the listener, whether or not a listener is set.
            Navigator.openStore(
                v.context,
                "Settings",
                "",
                false
            )
        }
    }


}
