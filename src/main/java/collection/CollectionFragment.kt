/*
 * A fragment that shows the collection layout, whose themes button navigates to the themes
 * destination. Dagger injection runs in onAttach, so premiumManager is set before the view is
 * created.
 */
package collection

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.R
import billing.PremiumManager
import dagger.android.support.AndroidSupportInjection

/**
 * What the user collects beside games: for now the pad themes, a tap away.
 */
class CollectionFragment : Fragment() {
    /**
     * lateinit, so reading it before injection in onAttach throws.
     */
    lateinit var premiumManager: PremiumManager

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, the order dagger.android expects for fragments.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_collection, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.button_themes).setOnClickListener {
            findNavController().navigate(R.id.navigation_themes)
        }
    }
}
