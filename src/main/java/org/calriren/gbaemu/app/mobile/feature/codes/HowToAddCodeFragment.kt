/*
 * Declares an empty fragment with no layout or behaviour.
 */
package org.calriren.gbaemu.app.mobile.feature.codes

import androidx.fragment.app.Fragment

class HowToAddCodeFragment : Fragment() {
}
