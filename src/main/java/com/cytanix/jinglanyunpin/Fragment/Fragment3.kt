/*
 * Drives a settings-style screen with three buttons: a feedback dialog, cache clearing, and the
 * privacy policy opened in WebViewActivity. The cache size label is random and is set once per
 * init. Both the clearing and feedback flows show a loading message, wait on handler for a fixed
 * delay, then close it and show a toast.
 */
package com.cytanix.jinglanyunpin.Fragment

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.appcompat.app.AlertDialog
import com.cytanix.jinglanyunpin.Tools.App
import com.cytanix.jinglanyunpin.Tools.BaseFragment
import com.cytanix.jinglanyunpin.Tools.handler
import com.cytanix.jinglanyunpin.Tools.toast
import com.cytanix.jinglanyunpin.WebViewActivity
import com.cytanix.jinglanyunpin.databinding.Fragment3Binding
import com.cytanix.jinglanyunpin.databinding.MessageShowDialogBinding
import com.cytanix.jinglanyunpin.databinding.ShowDialogBinding
import kotlin.random.Random

class Fragment3 : BaseFragment<Fragment3Binding>(Fragment3Binding::inflate) {
    override fun init() {
        binding.button1.setOnClickListener {
            showDialog()
        }
        // The label shows a value from 10 to 47, so a draw of 23 shows "23KB".
        binding.hc.text = "${generateRandomNumber()}KB"
        binding.button2.setOnClickListener {
            // This local binding shadows the fragment's binding, which is why the delayed block
            // below must write this.binding to reach the hc label.
            val binding: MessageShowDialogBinding = MessageShowDialogBinding.inflate(layoutInflater)
            val dialog = AlertDialog.Builder(requireActivity())
                .setView(binding.root)
                .show()
            // A transparent window background leaves only the inflated layout's own background
            // visible.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            binding.bodyTv.text = "确定要清理缓存吗?"
            binding.falseTv.setOnClickListener {
                dialog.dismiss()
            }
            binding.trueTv.setOnClickListener {
                showLoadingMsg("清理中...")
                // The confirm dialog closes at once, while the loading message stays until the
                // delayed block runs.
                dialog.dismiss()
                // After 1000 ms this block resets the label to 0KB.
                handler.postDelayed({
                    this.binding.hc.text = "0KB"
                    // The unqualified dismiss() is the fragment-side call that pairs with
                    // showLoadingMsg, not the confirm dialog, which is already closed.
                    dismiss()
                    toast("清理完成")
                }, 1000)
            }
        }
        binding.button3.setOnClickListener {
            // WebViewActivity gets the page title and App.URL under the "title" and "url" keys.
            requireActivity().startActivity(
                Intent(requireActivity(), WebViewActivity::class.java)
                    .putExtra("title", "隐私政策")
                    .putExtra("url", App.URL)
            )
        }
    }

    private fun generateRandomNumber(): Int {
        // The upper bound of nextInt is exclusive, so results run from 10 to 47.
        return Random.nextInt(10, 48)
    }

    private fun showDialog() {
        val binding = ShowDialogBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(requireActivity())
            .setView(binding.root)
            .show()
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.button.setOnClickListener {
            // Only fully empty text is rejected; text made only of spaces passes because isEmpty
            // is used, not isBlank.
            if (binding.body.text.toString().isEmpty()) {
                toast("反馈内容不能为空")
                return@setOnClickListener
            }
            showLoadingMsg()
            // The feedback dialog stays open for the 1500 ms wait and closes together with the
            // loading message. Each tap during that wait posts another callback.
            handler.postDelayed({
                dismiss()
                toast("反馈成功")
                dialog.dismiss()
            }, 1500)
        }
    }
}
