/*
 * Fills one LinearLayout with a full-width image for each OptDetail in the list, stacked
 * vertically. Each image's height comes from the display width times that detail's aspectRatio. A
 * tap on an image opens the detail's linkUrl through a view intent.
 */
package com.MIRIVO.sph.business.main.index.viewholder

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.MIRIVO.sph.R
import com.MIRIVO.sph.business.main.index.bean.OptDetail
import com.xinshang.base.ui.ext.loadImage
import com.xinshang.base.ui.ext.onSingleClick
import com.xinshang.lib.chat.nim.uikit.common.util.sys.ScreenUtil
import com.xsapp.xsview.adapter.holder.BaseViewHolder

internal class OptDetailViewHolder(
    val viewType: Int,
    parent: ViewGroup
) : BaseViewHolder<List<OptDetail>>(R.layout.item_opt_detail, parent) {

    override fun bind(
        item: List<OptDetail>,
        position: Int
    ) {
        with(itemView.findViewById<LinearLayout>(R.id.recommendCustomizeLayout)) {
            // Recycled holders keep the views from their last bind, and without this clear the
            // images from earlier binds would pile up.
            removeAllViews()
            item.forEach { detail ->
                val imageView = ImageView(itemView.context)
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    // Here the width is multiplied, so an aspectRatio of 0.5 on a 1080 px display
                    // gives 540 px of height.
                    height = (ScreenUtil.getDisplayWidth() * detail.aspectRatio).toInt()
                }

                imageView.scaleType = ImageView.ScaleType.FIT_XY
                imageView.loadImage(detail.imgUrl)
                imageView.onSingleClick(listener = OptDetailClickListener(detail, this@OptDetailViewHolder))
                addView(imageView, layoutParams)
            }
        }
    }
}

internal class OptDetailClickListener(private val detail: OptDetail, private val holder: OptDetailViewHolder) : View.OnClickListener {
    /**
     * Starts an ACTION_VIEW intent with the parsed link, and startActivity throws
     * ActivityNotFoundException when no app handles that URI.
     */
    override fun onClick(view: View) = holder.itemView.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(detail.linkUrl)))
}
