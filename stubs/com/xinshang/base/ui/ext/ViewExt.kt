// Stand-in view helpers.
package com.xinshang.base.ui.ext

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

fun ViewGroup.LayoutParams.updateHeight(height: Int) { this.height = height }

fun ImageView.loadImage(url: String) = setImageURI(Uri.parse(url))

fun View.onSingleClick(listener: View.OnClickListener) = setOnClickListener(listener)
