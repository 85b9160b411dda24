// Stand-in for AndroidX ViewPager2: it places the current page's fragment in itself, creates
// the pages within offscreenPageLimit of it, keeps them and hides all but the current one.
// It does not swipe.
package androidx.viewpager2.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPager2(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val pages = mutableMapOf<Int, Fragment>()
    /**
     * Never read here, unlike AndroidX, where false stops swiping.
     */
    var isUserInputEnabled = true
    /**
     * Defaults to 0 here; AndroidX defaults to -1 and rejects 0.
     */
    var offscreenPageLimit = 0
    var adapter: FragmentStateAdapter? = null
        set(value) {
            field = value
            setCurrentItem(0, false)
        }

    fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        val adapter = adapter!!
        val transaction = adapter.activity.fragmentManager.beginTransaction()
        for (i in maxOf(0, item - offscreenPageLimit)..minOf(adapter.getItemCount() - 1, item + offscreenPageLimit)) {
            if (i !in pages) pages[i] = adapter.createFragment(i).also { transaction.add(id, it) }
        }
        pages.forEach { (i, page) -> if (i == item) transaction.show(page) else transaction.hide(page) }
        transaction.commitNow()
    }
}
