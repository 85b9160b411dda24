// Stand-in for AndroidX RecyclerView: a vertical layout that creates, binds and shows a holder
// for each item of its adapter.
package androidx.recyclerview.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

class RecyclerView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    var adapter: Adapter<*>? = null
        set(value) {
            field = value
            removeAllViews()
            // Creates and binds every item at once and never recycles, unlike AndroidX, which
            // binds rows as they come into view; a null adapter throws here.
            for (i in 0 until value!!.getItemCount()) addView(value.bind(this, i))
        }

    init {
        orientation = VERTICAL
    }

    abstract class Adapter<VH : ViewHolder> {
        abstract fun getItemCount(): Int
        abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH
        abstract fun onBindViewHolder(holder: VH, position: Int)

        internal fun bind(parent: ViewGroup, position: Int) =
            onCreateViewHolder(parent, 0).also { onBindViewHolder(it, position) }.itemView
    }

    abstract class ViewHolder(val itemView: View)
}
