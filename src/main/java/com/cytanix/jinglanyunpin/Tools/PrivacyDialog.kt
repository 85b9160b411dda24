/*
 * The layout is inflated and set in the initializer, so the dialog has its content as soon as it
 * is constructed, styled by themeResId.
 */
package com.cytanix.jinglanyunpin.Tools

import android.app.Dialog
import android.content.Context
import com.cytanix.jinglanyunpin.databinding.DialogPrivacyBinding

/** A short privacy notice with one button that closes it. */
class PrivacyDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    init {
        val binding = DialogPrivacyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ok.setOnClickListener { dismiss() }
    }
}
