/*
 * Gives screens dependency injection through DaggerAppCompatActivity and a reusable fragment shell
 * that hosts one child fragment in a frame it creates itself.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.R
import dagger.android.support.DaggerAppCompatActivity

/**
 * Base of the app's AppCompat screens. onCreate asks dagger-android to inject the activity before
 * anything else, and its fragments get their injector from it.
 */
abstract class BaseActivity : DaggerAppCompatActivity() {

    /**
     * A fragment that only hosts the one createFragment() returns, added on first creation; after
     * a recreation the child fragment manager restores it.
     */
    abstract class ContentFragment : Fragment() {
        abstract fun createFragment(): Fragment

        /**
         * The frame gets R.id.base_content so that the child transaction in onViewCreated has a
         * container to target; each shell uses the same id inside its own view.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context).apply { id = R.id.base_content }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // A non-null saved state means the child manager has already restored the child;
            // replacing it again would throw away that restored instance and its state.
            if (savedInstanceState == null) {
                childFragmentManager.beginTransaction().replace(R.id.base_content, createFragment()).commit()
            }
        }
    }
}
