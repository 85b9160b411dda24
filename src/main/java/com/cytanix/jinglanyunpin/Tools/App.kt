/*
 * Opens the private "app" SharedPreferences in onCreate and keeps them in the companion's sp;
 * reading sp before that throws.
 */
package com.cytanix.jinglanyunpin.Tools

import android.app.Application
import android.content.SharedPreferences

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        sp = getSharedPreferences("app", MODE_PRIVATE)
    }

    companion object {
        const val URL = "http://app.example/privacy_policy.html"
        lateinit var sp: SharedPreferences
    }
}
