/*
 * Shows written instructions and, when a remote feature flag allows, a video instruction page
 * loaded into a WebView from a bundled HTML asset. The binding is kept in a field from
 * onCreateView so that onViewCreated can configure it, and onViewCreated returns early if the
 * binding is absent.
 */
package org.calriren.gbaemu.gba.help.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import databinding.HowToBinding
import app.remoteconfig.RemoteConfig
import app.res.StringIds

class HowToFragment : Fragment() {
    private var binding: HowToBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = HowToBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding ?: return
        // Both video views start hidden and the plain instruction text is set, so a disabled flag
        // leaves only that text.
        binding.llInstructionWrapper.visibility = View.GONE
        binding.tvInstructionVideoTitle.visibility = View.GONE
        binding.tvInstruction.setText(StringIds.instruction)
        if (RemoteConfig.isFeatureEnabled("download_tab", true)) {
            binding.llInstructionWrapper.visibility = View.VISIBLE
            binding.tvInstructionVideoTitle.visibility = View.VISIBLE
            binding.tvInstruction.setText(StringIds.instructionVideo)
            // Without a context the null-safe chain yields null, so html is empty and the WebView
            // gets an empty page. use closes the reader once the text is read.
            val html: String = context?.applicationContext?.assets?.open("video-instruction.html")?.bufferedReader()?.use { it.readText() } ?: ""
            val wrappedHtml = html.trimIndent()

            // JavaScript is enabled for the loaded HTML. The plain WebViewClient keeps link
            // navigation inside this WebView, and the transparent background lets the fragment's
            // own background show through.
            binding.webView.settings.javaScriptEnabled = true
            binding.webView.settings.loadWithOverviewMode = true
            binding.webView.webViewClient = WebViewClient()
            binding.webView.setBackgroundColor(Color.TRANSPARENT)
            binding.webView.loadData(wrappedHtml, "text/html", "UTF-8")
        }
    }
}
