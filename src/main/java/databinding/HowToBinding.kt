/*
 * Inflates fragment_how_to and keeps its instruction wrapper, the two texts and the web view as
 * typed fields, each found once by id under the inflated root.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import app.R

/**
 * Views of layout fragment_how_to, looked up once.
 */
class HowToBinding(
    val root: View,
    val llInstructionWrapper: ViewGroup,
    val tvInstructionVideoTitle: TextView,
    val tvInstruction: TextView,
    val webView: WebView,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): HowToBinding {
            // attachToParent is passed straight through, so the caller decides whether the layout
            // joins parent now or later.
            val root = inflater.inflate(R.layout.fragment_how_to, parent, attachToParent)
            return HowToBinding(
                root,
                root.findViewById(R.id.ll_instruction_wrapper),
                root.findViewById(R.id.tv_instruction_video_title),
                root.findViewById(R.id.tv_instruction),
                root.findViewById(R.id.web_view),
            )
        }
    }
}
