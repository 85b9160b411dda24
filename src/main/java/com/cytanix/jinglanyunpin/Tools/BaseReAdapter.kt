/*
 * Each row gets a fresh binding from the given inflate function, wrapped in Holder.
 * onBindViewHolder passes that binding, list[position] and the position to setData, which
 * subclasses fill in. The item count is list.size, and viewType is ignored, so all rows share one
 * layout.
 */
package com.cytanix.jinglanyunpin.Tools

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseReAdapter<VB : ViewBinding, T>(
    private val list: List<T>,
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : RecyclerView.Adapter<BaseReAdapter.Holder<VB>>() {
    class Holder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    abstract fun setData(holder: VB, data: T, position: Int)

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder<VB>, position: Int) =
        setData(holder.binding, list[position], position)
}
