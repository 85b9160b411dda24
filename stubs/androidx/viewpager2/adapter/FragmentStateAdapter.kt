// Stand-in for AndroidX FragmentStateAdapter: the pages of the
// stand-in ViewPager2, held by the activity's fragment manager.
package androidx.viewpager2.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

abstract class FragmentStateAdapter(val activity: FragmentActivity) {
    abstract fun getItemCount(): Int
    abstract fun createFragment(position: Int): Fragment
}
