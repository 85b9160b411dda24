// Stand-in for AndroidX AppCompatActivity.
package androidx.appcompat.app

import androidx.fragment.app.FragmentActivity

/**
 * Empty here, so there is no Theme.AppCompat check, unlike AndroidX, which throws without that
 * theme.
 */
open class AppCompatActivity : FragmentActivity()
