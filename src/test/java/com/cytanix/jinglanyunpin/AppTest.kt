/*
 * Drives the app under Robolectric as a user would. Tests start from the launcher intent or from
 * main, click views, follow each started activity with opened, and check toasts, dialogs and views
 * after running the main looper's queued tasks with after. page finds a tab's fragment in
 * MainActivity's fragment manager, and image loading is checked against a local HTTP server.
 */
package com.cytanix.jinglanyunpin

import android.app.*
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper.getMainLooper
import android.view.*
import android.widget.TextView
import com.cytanix.jinglanyunpin.Bean.NewsData
import com.cytanix.jinglanyunpin.Fragment.*
import com.cytanix.jinglanyunpin.Tools.App
import com.cytanix.jinglanyunpin.Tools.PrivacyDialog
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Robolectric.buildActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog.getLatestDialog
import org.robolectric.shadows.ShadowToast.getTextOfLatestToast
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppTest {
    // As a launcher starts the app: the manifest's launcher activity, with the real App.
    private fun launch() = (RuntimeEnvironment.getApplication() as App).run {
        buildActivity(SplashActivity::class.java, packageManager.getLaunchIntentForPackage(packageName)).setup().get()
    }

    /**
     * Storing isRead before the launch lets the splash start MainActivity without the consent
     * step; lazy, so this runs only in tests that touch main.
     */
    private val main by lazy { App.sp.edit().putBoolean("isRead", true).apply(); opened(launch()) as MainActivity }

    // The activity that the given one started last, as Android opens it.
    private fun opened(from: Activity): Activity = shadowOf(from).nextStartedActivity.let {
        // nextStartedActivity removes the intent it returns, so successive calls walk the started
        // activities in order; the !! needs an intent with an explicit component.
        buildActivity(Class.forName(it.component!!.className) as Class<Activity>, it).setup().get()
    }

    /**
     * ViewPager2 adds its pages to the activity's fragmentManager, so a tab's fragment is found
     * only once its page exists.
     */
    private inline fun <reified T> page() = main.fragmentManager.fragments.filterIsInstance<T>()[0]
    private fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text
    private fun Dialog.tap(id: Int) = findViewById<View>(id)!!.performClick()
    /**
     * Runs the main looper forward by this much time, executing posted tasks that fall due;
     * after(0) runs only those already due.
     */
    private fun after(millis: Long) = shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun assertWebPage(from: Activity, title: String, url: String) = (opened(from) as WebViewActivity).also {
        assertEquals(title, it.text(R.id.titleText))
        assertEquals(url, shadowOf(it.binding.webView).lastLoadedUrl)
    }

    /**
     * The list must hold exactly count rows; clicking the last must open a detail screen showing
     * that row's fields, with its name under zuozhe.
     */
    private fun assertOpensLast(list: ViewGroup, count: Int): Activity {
        assertEquals(count, list.childCount)
        val item = list.getChildAt(count - 1).apply { performClick() }
        return opened(main).also { detail ->
            for ((from, to) in listOf(R.id.title to R.id.title, R.id.name to R.id.zuozhe, R.id.time to R.id.time, R.id.body to R.id.body)) {
                assertEquals(item.findViewById<TextView>(from)!!.text, detail.text(to))
            }
        }
    }

    @Test
    fun firstStartNeedsConsentAndLaterStartsSkipIt() = launch().run {
        val dialog = getLatestDialog() as PrivacyDialog
        assertTrue(dialog.isShowing)
        // The window takes 80% of the screen width and 60% of its height, truncated; a
        // 320-pixel-wide screen gives a width of 256.
        assertEquals((resources.displayMetrics.widthPixels * 0.8).toInt(), dialog.window!!.attributes.width)
        assertEquals((resources.displayMetrics.heightPixels * 0.6).toInt(), dialog.window!!.attributes.height)
        binding.start.performClick()
        assertEquals("请您先阅读并同意服务协议和隐私政策", getTextOfLatestToast())
        assertNull(shadowOf(this).nextStartedActivity)
        binding.checkBox.isChecked = true
        binding.start.performClick()
        assertTrue(isFinishing)
        assertEquals(3, (opened(this) as MainActivity).binding.viewPager2.adapter!!.getItemCount())
        // The second launch, after consent, opens MainActivity at once and finishes the splash.
        assertTrue(launch().run { opened(this) is MainActivity && isFinishing })
    }

    @Test
    fun linksOpenWebPagesThatGoBack() = launch().run {
        binding.serviceText.performClick()
        assertWebPage(this, "用户服务协议", "http://app.example/user_agreement.html")
        binding.privacy.performClick()
        val policy = assertWebPage(this, "隐私政策", App.URL)
        policy.findViewById<View>(R.id.back)!!.performClick()
        assertTrue(policy.isFinishing)
    }

    @Test
    fun tabsShowTheirPageAndMarkTheChosenTab() = main.binding.run {
        val pages = listOf(Fragment1::class.java, Fragment2::class.java, Fragment3::class.java)
        // Clicked as my, mall, home; calling withIndex before reversed keeps each tab's own index
        // for the checks.
        for ((chosen, tab) in listOf(home, mall, my).withIndex().reversed()) {
            tab.performClick()
            assertEquals(listOf(pages[chosen]), main.fragmentManager.fragments.filter { !it.isHidden }.map { it.javaClass })
            // Icon resource names end in _true only for the chosen tab: with mall chosen, they are
            // home_icon_false, classification_icon_true and my_icon_false.
            assertEquals(listOf("home", "classification", "my").mapIndexed { i, icon -> "${icon}_icon_${i == chosen}" },
                listOf(navImage1, navImage2, navImage3).map { main.resources.getResourceEntryName(shadowOf(it.drawable).createdFromResId) })
            assertEquals(List(3) { Color.parseColor(if (it == chosen) "#299BFF" else "#AAAAAA") },
                listOf(navText1, navText2, navText3).map { it.currentTextColor })
        }
    }

    @Test
    fun listsOpenTheirArticles() {
        val detail = assertOpensLast(page<Fragment1>().binding.gv, 2) as XqActivity
        assertEquals("文章详情", detail.text(R.id.titleText))
        detail.findViewById<View>(R.id.back)!!.performClick()
        assertTrue(detail.isFinishing)
        // The mall tab is chosen first, so that its page, Fragment2, has been created before page
        // looks it up.
        main.binding.mall.performClick()
        assertTrue(assertOpensLast(page<Fragment2>().binding.gv, 5) is Xq2Activity)
    }

    @Test
    fun articleImageLoadsFromUrlOrStaysBlank() {
        val png = File("src/main/res/mipmap-mdpi/my_icon_true.png").readBytes()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { it.sendResponseHeaders(200, png.size.toLong()); it.responseBody.use { out -> out.write(png) } }
        server.start()
        val crashes = mutableListOf<Throwable>()
        // Exceptions on worker threads, such as the loader's, would not fail the test alone, so
        // they are collected and asserted empty at the end.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        fun image(url: String) = buildActivity(Xq2Activity::class.java,
            Intent().putExtra("data", NewsData(url, "", "", "", ""))).setup().get().binding.image
        val image = image("http://127.0.0.1:${server.address.port}/a.png")
        val blank = image("http://127.0.0.1:1/a.png")
        // Polls up to 50 times at 100 ms, five seconds in all, running due main-thread tasks each
        // time so that the posted setImageBitmap can land.
        repeat(50) { if (image.drawable == null) Thread.sleep(100).also { after(0) } }
        server.stop(0)
        // decodeStream without options keeps the image's pixel size, so the width is that of the
        // served PNG.
        assertEquals(48, (image.drawable as BitmapDrawable).bitmap.width)
        assertNull(blank.drawable)
        assertEquals(listOf<Throwable>(), crashes)
    }

    @Test
    fun cacheIsClearedAfterConfirming() {
        main.binding.my.performClick()
        val my = page<Fragment3>().binding
        // Accepts 10KB to 47KB: 1\d gives 10 to 19, [23]\d gives 20 to 39, and 4[0-7] gives 40 to
        // 47, so 9KB or 48KB fails.
        assertTrue(my.hc.text.matches(Regex("(1\\d|[23]\\d|4[0-7])KB")))
        my.button2.performClick()
        getLatestDialog().run { tap(R.id.falseTv); assertFalse(isShowing) }
        my.button2.performClick()
        val ask = getLatestDialog()
        assertEquals("确定要清理缓存吗?", ask.findViewById<TextView>(R.id.bodyTv)!!.text)
        ask.tap(R.id.trueTv)
        val loading = getLatestDialog() as ProgressDialog
        assertEquals("清理中...", shadowOf(loading).message)
        assertTrue(!ask.isShowing && loading.isShowing)
        // The clean must complete within 1000 ms of main-looper time, since the result is checked
        // right after.
        after(1000)
        assertEquals("0KB", my.hc.text)
        assertEquals("清理完成", getTextOfLatestToast())
        assertFalse(loading.isShowing)
    }

    @Test
    fun feedbackNeedsTextThenSucceeds() {
        main.binding.my.performClick()
        page<Fragment3>().binding.button1.performClick()
        val dialog = getLatestDialog().apply { tap(R.id.button) }
        assertEquals("反馈内容不能为空", getTextOfLatestToast())
        // The same dialog is still the latest one, so no loading dialog was opened for the empty
        // text.
        assertTrue(dialog.isShowing && getLatestDialog() === dialog)
        dialog.findViewById<TextView>(R.id.body)!!.text = "很好用"
        dialog.tap(R.id.button)
        val loading = getLatestDialog() as ProgressDialog
        assertTrue(loading.isShowing)
        after(1500)
        assertEquals("反馈成功", getTextOfLatestToast())
        assertFalse(dialog.isShowing || loading.isShowing)
    }

    @Test
    fun myTabOpensPrivacyPolicy() {
        main.binding.my.performClick()
        page<Fragment3>().binding.button3.performClick()
        assertWebPage(main, "隐私政策", App.URL)
    }
}
