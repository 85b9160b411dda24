/*
 * Hosts three fixed pages in a ViewPager2 and, with swiping turned off, switches between them only
 * through three bottom navigation buttons. Each click first restyles the bar through setBottomNav
 * and then jumps to its page, so the highlight and the shown page change together.
 */
package com.cytanix.jinglanyunpin

import android.graphics.Color
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.imageview.ShapeableImageView
import com.cytanix.jinglanyunpin.Fragment.Fragment1
import com.cytanix.jinglanyunpin.Fragment.Fragment2
import com.cytanix.jinglanyunpin.Fragment.Fragment3
import com.cytanix.jinglanyunpin.Tools.BaseActivity
import com.cytanix.jinglanyunpin.Tools.ViewPagerAdapter
import com.cytanix.jinglanyunpin.databinding.ActivityMainBinding

class MainActivity : BaseActivity<ActivityMainBinding>(ActivityMainBinding::inflate) {
    override fun initView() {
        binding.apply {
            // List order fixes the page indexes: home, mall and my pass 0, 1 and 2 to
            // setCurrentItem below.
            val frgList = arrayListOf<Fragment>(Fragment1(),Fragment2(), Fragment3())
            // With three pages, keeping one page on each side alive means the middle page holds
            // both of its neighbours.
            viewPager2.offscreenPageLimit = 1
            viewPager2.adapter = ViewPagerAdapter(this@MainActivity,frgList)
            //禁止滑动
            viewPager2.isUserInputEnabled = false
            home.setOnClickListener {
                setBottomNav(navImage1,R.mipmap.home_icon_true,navText1)
                // Passing false jumps straight to the page without the sliding animation.
                viewPager2.setCurrentItem(0,false)
            }
            mall.setOnClickListener {
                setBottomNav(navImage2,R.mipmap.classification_icon_true,navText2)
                viewPager2.setCurrentItem(1,false)
            }
            my.setOnClickListener {
                setBottomNav(navImage3,R.mipmap.my_icon_true,navText3)
                viewPager2.setCurrentItem(2,false)
            }
        }
    }

    /**
     * Resets all three icons to their unselected images and gray text, then gives the chosen pair
     * its selected image and blue text. The reset must come first, or it would overwrite the
     * highlight.
     */
    private fun setBottomNav(
        shapeableImageView: ShapeableImageView,
        img: Int,
        textView: TextView
    ) {
        binding.apply {
            navImage1.setImageResource(R.mipmap.home_icon_false)
            navImage2.setImageResource(R.mipmap.classification_icon_false)
            navImage3.setImageResource(R.mipmap.my_icon_false)
            navText1.setTextColor(Color.parseColor("#AAAAAA"))
            navText2.setTextColor(Color.parseColor("#AAAAAA"))
            navText3.setTextColor(Color.parseColor("#AAAAAA"))

            shapeableImageView.setImageResource(img)
            textView.setTextColor(Color.parseColor("#299BFF"))
        }
    }


}
