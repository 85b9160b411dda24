/*
 * init runs from BaseFragment.onCreateView, so the article list and its adapter are in place
 * before the view is returned. The adapter inflates one NewsItemsBinding per article, and setData
 * fills it from that NewsData. A tap sends the whole NewsData under the extra key "data", which an
 * Intent accepts because NewsData is Serializable.
 */
package com.cytanix.jinglanyunpin.Fragment

import android.content.Context
import android.content.Intent
import android.view.View
import com.cytanix.jinglanyunpin.Bean.NewsData
import com.cytanix.jinglanyunpin.Tools.BaseFragment
import com.cytanix.jinglanyunpin.Tools.BaseReAdapter
import com.cytanix.jinglanyunpin.XqActivity
import com.cytanix.jinglanyunpin.databinding.Fragment1Binding
import com.cytanix.jinglanyunpin.databinding.NewsItemsBinding

/** Shows a fixed list of articles without images; tapping one opens it in XqActivity. */
class Fragment1 : BaseFragment<Fragment1Binding>(Fragment1Binding::inflate) {
    override fun init() {
        val list = listOf(
            NewsData(
                "",
                "静澜生活志｜睡前十分钟的放松拉伸",
                "慢生活技巧科普：\n- 从颈肩到腰背，每个动作保持三十秒。\n\n《静澜云品》静澜生活志。",
                "静澜云品编辑部",
                "2025-8-14 21:00"
            ),
            NewsData(
                "",
                "雅致美学堂｜阳台小花园的绿植搭配",
                "美学知识科普：\n- 绿萝、薄荷、多肉高低错落。\n\n《静澜云品》雅致美学堂。",
                "静澜云品编辑部",
                "2025-8-15 08:00"
            )
        )
        binding.gv.adapter = object : BaseReAdapter<NewsItemsBinding, NewsData>(
            list, NewsItemsBinding::inflate) {
            override fun setData(holder: NewsItemsBinding, data: NewsData, position: Int) {
                // Hidden on every bind rather than loaded, since each of these articles has an
                // empty url.
                holder.image.visibility = View.GONE
                holder.title.text = data.title
                holder.body.text = data.body
                holder.name.text = data.name
                holder.time.text = data.time
                holder.main.setOnClickListener {
                    // requireActivity is called at tap time, while the fragment is attached, not
                    // when the row is bound.
                    val context: Context = requireActivity()
                    context.startActivity(Intent(context, XqActivity::class.java).putExtra("data", data))
                }
            }
        }
    }
}
