/*
 * Shows a bottom sheet built from the layout resource IntegerIds.closeSheetLayout, which closes
 * itself when its close button is tapped. The view is inflated in onCreateView, and the button is
 * looked up and bound only afterwards, in onViewCreated.
 */
package org.calriren.gbaemu.app.mobile.feature.codes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.res.IdIds
import app.res.IntegerIds
import app.ui.ClickBinder

class CloseSheetFragment : BottomSheetDialogFragment() {
    val tagName = "CloseSheetFragment"

    companion object {
        fun newInstance(): CloseSheetFragment {
            return CloseSheetFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(IntegerIds.closeSheetLayout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the layout has no view with this id, no click handler is bound.
        view.findViewById<View>(IdIds.closeButton)?.let {
            ClickBinder.bind(it) {
                dismiss()
            }
        }
    }
}
