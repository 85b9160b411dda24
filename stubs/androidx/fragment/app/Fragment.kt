// Stand-in for AndroidX Fragment: the platform Fragment.
package androidx.fragment.app

import android.app.Activity

open class Fragment : android.app.Fragment() {
    /**
     * Throws NullPointerException when detached, unlike AndroidX, which throws
     * IllegalStateException.
     */
    fun requireActivity(): Activity = activity!!
}
