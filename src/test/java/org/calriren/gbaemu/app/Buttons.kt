/*
 * Searches a view tree depth first for a Button whose text matches exactly, returning the first
 * match or null.
 */
package org.calriren.gbaemu.app

import android.view.View
import android.view.ViewGroup
import android.widget.Button

/** The button with that text under a view: an ad's or a dialog's Close, as a person finds it. */
fun findButton(view: View, text: String): View? = when {
    view is Button && view.text == text -> view
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findButton(view.getChildAt(it), text) }
    else -> null
}
