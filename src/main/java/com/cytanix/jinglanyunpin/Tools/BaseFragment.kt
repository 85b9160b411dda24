/*
 * Inflates the ViewBinding in onCreateView without attaching it to the container, then calls init
 * before returning the root, so init may use binding. showLoadingMsg and dismiss share one dialog
 * field: a new message replaces the reference, and dismiss does nothing when no dialog was shown.
 */
package com.cytanix.jinglanyunpin.Tools

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : Fragment() {
    lateinit var binding: VB
    private var loading: ProgressDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflate(inflater, container, false)
        init()
        return binding.root
    }

    abstract fun init()

    fun showLoadingMsg(msg: String = "加载中...") {
        loading = ProgressDialog.show(requireActivity(), null, msg)
    }

    fun dismiss() {
        loading?.dismiss()
    }
}
