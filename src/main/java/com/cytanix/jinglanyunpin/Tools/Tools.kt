/*
 * handler posts work to the main thread. loadImg downloads and decodes on a new thread, then posts
 * setImageBitmap through handler, because views may only be changed on the main thread.
 */
package com.cytanix.jinglanyunpin.Tools

import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import java.io.IOException
import java.net.URL
import kotlin.concurrent.thread

val handler = Handler(Looper.getMainLooper())

fun Fragment.toast(msg: String) {
    Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT).show()
}

/** Downloads the image on a worker thread and shows it; an unreachable url leaves the view as it was. */
fun ImageView.loadImg(url: String) {
    thread {
        val bitmap = try {
            URL(url).openStream().use { BitmapFactory.decodeStream(it) }
        } catch (e: IOException) {
            // An IOException, including one from a malformed url, gives null, so nothing is
            // posted.
            null
        }
        // Qualified, since View.getHandler() would shadow it here.
        if (bitmap != null) com.cytanix.jinglanyunpin.Tools.handler.post { setImageBitmap(bitmap) }
    }
}
