/*
 * Shows one article passed in as a serializable NewsData extra under the "data" key and fills the
 * title, name, time and body text, with no image. A missing or wrong-typed extra makes the cast
 * throw at start.
 */
package com.cytanix.jinglanyunpin

import com.cytanix.jinglanyunpin.Bean.NewsData
import com.cytanix.jinglanyunpin.Tools.BaseActivity
import com.cytanix.jinglanyunpin.databinding.ActivityXqBinding

class XqActivity : BaseActivity<ActivityXqBinding>(ActivityXqBinding::inflate) {
    override fun initView() {
        //获取传递的数据
        val newsData = intent.getSerializableExtra("data") as NewsData
        binding.apply {
            //返回并且设置title的值
            toBack("文章详情")
            title.text = newsData.title
            zuozhe.text = newsData.name
            time.text = newsData.time
            body.text = newsData.body
        }
    }
}
