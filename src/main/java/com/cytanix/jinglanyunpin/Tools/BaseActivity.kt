/*
 * Inflates the subclass's ViewBinding with the constructor's function in onCreate, sets its root
 * as content, and only then calls initView, so initView may use binding and its views. toBack
 * needs a layout that includes the titleText and back views; without either, the !! throws.
 */
package com.cytanix.jinglanyunpin.Tools

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.cytanix.jinglanyunpin.R

abstract class BaseActivity<VB : ViewBinding>(private val inflate: (LayoutInflater) -> VB) :
    AppCompatActivity() {
    lateinit var binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    abstract fun initView()

    /** Shows the title in the shared title bar, whose back control closes the screen. */
    fun toBack(title: String) {
        findViewById<TextView>(R.id.titleText)!!.text = title
        findViewById<View>(R.id.back)!!.setOnClickListener { finish() }
    }
}
