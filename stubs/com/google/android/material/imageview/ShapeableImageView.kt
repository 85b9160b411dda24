// Stand-in for Material's ShapeableImageView: a plain ImageView.
package com.google.android.material.imageview

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

/**
 * Ignores shape and stroke attributes, unlike Material's.
 */
class ShapeableImageView(context: Context, attrs: AttributeSet?) : ImageView(context, attrs)
