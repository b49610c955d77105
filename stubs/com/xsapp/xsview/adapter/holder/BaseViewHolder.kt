// Stand-in view holder.
package com.xsapp.xsview.adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup

abstract class BaseViewHolder<T>(layoutId: Int, parent: ViewGroup) {
    val itemView = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
    abstract fun bind(item: T, position: Int)
}
