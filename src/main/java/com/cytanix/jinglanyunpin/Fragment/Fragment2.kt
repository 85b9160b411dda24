/*
 * Builds a fixed, in-memory list of five news entries and shows them in the binding's gv view
 * through an anonymous BaseReAdapter. Each row fills its image, title, body, name and time views
 * from one entry. Tapping the row's main view opens Xq2Activity with that whole entry passed under
 * the "data" extra. Nothing is fetched, and because the list is local, init builds it again each
 * time it runs.
 */
package com.cytanix.jinglanyunpin.Fragment

import android.content.Context
import android.content.Intent
import com.cytanix.jinglanyunpin.Bean.NewsData
import com.cytanix.jinglanyunpin.Tools.BaseFragment
import com.cytanix.jinglanyunpin.Tools.BaseReAdapter
import com.cytanix.jinglanyunpin.Tools.loadImg
import com.cytanix.jinglanyunpin.Xq2Activity
import com.cytanix.jinglanyunpin.databinding.Fragment2Binding
import com.cytanix.jinglanyunpin.databinding.NewsItemsBinding

class Fragment2 : BaseFragment<Fragment2Binding>(Fragment2Binding::inflate) {
    override fun init() {
        // Each entry is built from five positional strings, and the body strings carry \n breaks
        // so the body view shows them as separate lines.
        val list = mutableListOf<NewsData>()
        list.add(
            NewsData(
                "https://ns-strategy.cdn.bcebos.com/ns-strategy/upload/fc_big_pic/part-00417-558.jpg",
                "静澜生活志｜5分钟办公室冥想：告别职场焦虑的静澜时刻",
                "慢生活技巧科普：\n- 冥想入门：如何利用碎片化时间进行呼吸冥想练习；\n- 白噪音推荐：舒缓音频帮助放松身心，缓解工作压力；\n- 职场减压：简单易行的办公室放松技巧与心理调节方法。\n\n《静澜云品》静澜生活志，教你如何在快节奏生活中寻找内心宁静。",
                "静澜云品编辑部",
                "2025-8-15 07:00"
            )
        )
        list.add(
            NewsData(
                "https://img0.baidu.com/it/u=2331058447,1807921393&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=667",
                "静澜生活志｜中式茶道入门：用一杯茶找回内心的静澜",
                "中式茶文化指南：\n- 茶叶知识：绿茶、红茶、乌龙茶的冲泡技巧与口感特点；\n- 茶器选择：茶具材质与造型的搭配建议，营造宁静氛围；\n- 品茶意境：如何通过茶道体验获得内心平静与生活美学。\n\n《静澜云品》静澜生活志，带你体验传统茶文化的宁静之美。",
                "静澜云品编辑部",
                "2025-8-15 09:30"
            )
        )
        list.add(
            NewsData(
                "https://img2.baidu.com/it/u=2298644903,2069365968&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=667",
                "云品好物集｜无印平替！3款百元内治愈系家居好物",
                "品质好物测评：\n- 居家好物：棉麻桌布、香薰蜡烛、木质收纳盒推荐；\n- 材质解析：分析不同材质带来的质感体验与品质感受；\n- 使用场景：真实生活场景展示，体现品质与美学的结合。\n\n《静澜云品》云品好物集，发现真正具有品质感的小众好物。",
                "静澜云品编辑部",
                "2025-8-15 11:00"
            )
        )
        list.add(
            NewsData(
                "https://img0.baidu.com/it/u=3687867520,3042798082&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=500",
                "云品好物集｜有机食品清单：从田间到餐桌的云品之选",
                "健康品质生活：\n- 有机食品：无添加蜂蜜、有机蔬菜干等健康食品推荐；\n- 天然品质：强调食材的天然属性与营养价值；\n- 生活美学：从食材到餐桌的美学搭配与品质生活理念。\n\n《静澜云品》云品好物集，为您的品质生活提供健康选择。",
                "静澜云品编辑部",
                "2025-8-15 14:00"
            )
        )
        list.add(
            NewsData(
                "https://img0.baidu.com/it/u=3302138875,125950050&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=667",
                "雅致美学堂｜莫兰迪色系在家居的运用：打造静澜质感空间",
                "美学知识科普：\n- 色彩理论：莫兰迪色的柔和特性与视觉效果分析；\n- 搭配方案：墙面漆、软装搭配的具体实施建议；\n- 空间营造：如何通过色彩搭配打造宁静质感的居住环境。\n\n《静澜云品》雅致美学堂，提升您的生活美学认知与品味。",
                "静澜云品编辑部",
                "2025-8-15 16:30"
            )
        )
        // BaseReAdapter gets the list and NewsItemsBinding::inflate so it can inflate each row,
        // then calls setData with that row's binding, its item and its position.
        binding.gv.adapter = object : BaseReAdapter<NewsItemsBinding, NewsData>(
            list, NewsItemsBinding::inflate) {
            override fun setData(holder: NewsItemsBinding, data: NewsData, position: Int) {
                holder.image.loadImg(data.url)
                holder.title.text = data.title
                holder.body.text = data.body
                holder.name.text = data.name
                holder.time.text = data.time
                // The listener captures this call's data, and each bind sets a new listener, so a
                // reused row always opens the item it currently shows.
                holder.main.setOnClickListener {
                    // requireActivity throws if the tap arrives after the fragment has been
                    // detached.
                    val context: Context = requireActivity()
                    // putExtra with an object only compiles for Serializable or Parcelable values,
                    // and Xq2Activity must read the same "data" key.
                    context.startActivity(
                        Intent(context, Xq2Activity::class.java)
                            .putExtra("data", data)
                    )
                }
            }
        }
    }
}
