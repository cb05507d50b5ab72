/*
 * Collects one theme tile's values through chained setters, each of which returns the model, and
 * copies them into the item_theme views when Epoxy binds it. equals and hashCode join the base
 * model's checks with name, preview, selected and locked but leave onClick out, so swapping only
 * the click handler does not count as a change.
 */
package app.models

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import app.R
import com.airbnb.epoxy.EpoxyModel
import java.util.Objects

/**
 * A tile of the themes grid: the theme's preview and name, a mark when selected and a lock when
 * locked. Tiles that show the same things are equal, so the grid rebinds only the changed ones.
 */
class ThemeItemModel : EpoxyModel<View>() {
    /**
     * Until the setters run, a tile shows an empty name, preview resource 0 and neither mark.
     */
    private var themeName = ""
    private var previewRes = 0
    private var selected = false
    private var locked = false
    /**
     * The default handler does nothing, so a tap before onClick is set has no effect.
     */
    private var onClick: () -> Unit = {}

    /**
     * This override exists only to return ThemeItemModel, so a chain can start with id and
     * continue with the setters here.
     */
    override fun id(id: CharSequence?): ThemeItemModel = apply { super.id(id) }

    fun themeName(themeName: String) = apply { this.themeName = themeName }

    fun previewRes(previewRes: Int) = apply { this.previewRes = previewRes }

    fun selected(selected: Boolean) = apply { this.selected = selected }

    fun locked(locked: Boolean) = apply { this.locked = locked }

    fun onClick(onClick: () -> Unit) = apply { this.onClick = onClick }

    override fun getDefaultLayout() = R.layout.item_theme

    override fun bind(view: View) {
        view.findViewById<ImageView>(R.id.iv_theme_preview).setImageResource(previewRes)
        view.findViewById<TextView>(R.id.tv_theme_name).text = themeName
        // isVisible true shows the view and false hides it as GONE, so the layout closes the gap
        // left by a hidden mark.
        view.findViewById<View>(R.id.iv_theme_selected).isVisible = selected
        view.findViewById<View>(R.id.iv_theme_locked).isVisible = locked
        // The listener reads the onClick property when tapped, not when bound.
        view.setOnClickListener { onClick() }
    }

    override fun equals(other: Any?) = other is ThemeItemModel && super.equals(other) &&
        themeName == other.themeName && previewRes == other.previewRes &&
        selected == other.selected && locked == other.locked

    /**
     * This hashes exactly the fields that equals compares, so equal tiles hash alike.
     */
    override fun hashCode() = Objects.hash(super.hashCode(), themeName, previewRes, selected, locked)
}
