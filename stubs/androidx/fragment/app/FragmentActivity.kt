// Stand-in for AndroidX FragmentActivity: an Activity, whose fragment manager holds the pages.
package androidx.fragment.app

import android.app.Activity

/**
 * No supportFragmentManager here, unlike AndroidX; code uses the platform fragmentManager.
 */
open class FragmentActivity : Activity()
