/*
 * Shows a web page whose title and address come from the launching Intent's extras. A missing
 * extra becomes the text "null" through toString().
 */
package com.cytanix.jinglanyunpin

import com.cytanix.jinglanyunpin.Tools.BaseActivity
import com.cytanix.jinglanyunpin.databinding.ActivityWebViewBinding

class WebViewActivity : BaseActivity<ActivityWebViewBinding>(ActivityWebViewBinding::inflate) {
    override fun initView() {
        binding.apply {
            toBack(intent.getStringExtra("title").toString())
            webView.loadUrl(intent.getStringExtra("url").toString())
        }
    }
}
