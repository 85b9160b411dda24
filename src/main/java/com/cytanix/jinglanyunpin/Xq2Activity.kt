/*
 * Shows one article passed in as a serializable NewsData extra under the "data" key. The image is
 * loaded from its url field, and the title, name, time and body are filled as text. A missing
 * extra makes the cast throw.
 */
package com.cytanix.jinglanyunpin

import com.cytanix.jinglanyunpin.Bean.NewsData
import com.cytanix.jinglanyunpin.Tools.BaseActivity
import com.cytanix.jinglanyunpin.Tools.loadImg
import com.cytanix.jinglanyunpin.databinding.ActivityXq2Binding

class Xq2Activity : BaseActivity<ActivityXq2Binding>(ActivityXq2Binding::inflate) {
    override fun initView() {
        //获取数据
        val newsData = intent.getSerializableExtra("data") as NewsData
        binding.apply {
            toBack("文章详情")
            image.loadImg(newsData.url)
            title.text = newsData.title
            zuozhe.text = newsData.name
            time.text = newsData.time
            body.text = newsData.body
        }
    }
}
