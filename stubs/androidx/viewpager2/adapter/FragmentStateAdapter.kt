// Stand-in for AndroidX FragmentStateAdapter: the pages that the stand-in ViewPager2 shows.
package androidx.viewpager2.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Not a RecyclerView.Adapter here, unlike AndroidX's.
 */
abstract class FragmentStateAdapter(val activity: FragmentActivity) {
    abstract fun getItemCount(): Int
    abstract fun createFragment(position: Int): Fragment
}
