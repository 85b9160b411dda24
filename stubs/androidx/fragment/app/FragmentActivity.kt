// Stand-in for AndroidX FragmentActivity: a plain Activity, whose
// platform fragment manager hosts the stand-in Fragment.
package androidx.fragment.app

import android.app.Activity

open class FragmentActivity : Activity()
