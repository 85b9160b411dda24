// Stand-in for AndroidX ViewBinding: the binding's root view.
package androidx.viewbinding

import android.view.View

interface ViewBinding {
    val root: View
}
