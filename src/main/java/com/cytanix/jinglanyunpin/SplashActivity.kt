/*
 * On launch, uses a saved flag to decide between a consent screen and going straight to the main
 * screen. On the consent path it links two documents to the web view screen and shows a privacy
 * dialog sized to the display. The start button saves the flag and moves on only while the
 * checkbox is ticked.
 */
package com.cytanix.jinglanyunpin

import android.content.Context
import android.content.Intent
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.Toast
import com.cytanix.jinglanyunpin.Tools.App
import com.cytanix.jinglanyunpin.Tools.BaseActivity
import com.cytanix.jinglanyunpin.Tools.PrivacyDialog
import com.cytanix.jinglanyunpin.databinding.ActivitySplashBinding

class SplashActivity : BaseActivity<ActivitySplashBinding>(ActivitySplashBinding::inflate) {
    override fun initView() {
        binding.apply {
            // "isRead" is written only by the start button below. Once it is set, this screen
            // opens the main screen immediately, closes itself and sets up nothing else.
            if (App.sp.getBoolean("isRead",false)){
                startActivity(Intent(this@SplashActivity,MainActivity::class.java))
                finish()
                return
            }
            //隐私政策
            privacy.setOnClickListener {
                // WebViewActivity reads the title and url extras to label its bar and to choose
                // the page to load.
                startActivity(Intent(this@SplashActivity,WebViewActivity::class.java).apply {
                    putExtra("title","隐私政策")
                    putExtra("url", App.URL)
                })
            }
            //用户协议
            serviceText.setOnClickListener {
                startActivity(Intent(this@SplashActivity,WebViewActivity::class.java).apply {
                    putExtra("title","用户服务协议")
                    putExtra("url", "http://app.example/user_agreement.html")
                })
            }
            val privacyDialog = PrivacyDialog(this@SplashActivity, R.style.CustomDialogStyle)
            privacyDialog.show()

            // The dialog is sized after show() from the display metrics. On a 1080 × 2400 screen
            // it becomes 864 × 1440 pixels.
            val windowManager = this@SplashActivity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            val params: WindowManager.LayoutParams = privacyDialog.window!!.attributes
            params.width = (displayMetrics.widthPixels * 0.8).toInt() // 设置为屏幕宽度的80%
            params.height = (displayMetrics.heightPixels * 0.6).toInt() // 设置为屏幕高度的60%
            privacyDialog.window!!.attributes = params

            start.setOnClickListener {
                if (checkBox.isChecked){
                    // Saving the flag before leaving makes the next launch take the early return
                    // at the top. finish() keeps this screen out of the back stack.
                    App.sp.edit().putBoolean("isRead",true).apply()
                    startActivity(Intent(this@SplashActivity,MainActivity::class.java))
                    finish()
                }else{
                    Toast.makeText(this@SplashActivity, "请您先阅读并同意服务协议和隐私政策", Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
