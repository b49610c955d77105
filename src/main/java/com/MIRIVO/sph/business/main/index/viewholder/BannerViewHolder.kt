/*
 * Binds a list of banners into a BannerView whose height comes from the screen width and the first
 * banner's ratio. BannerPageFactory builds each page as a stretched ImageView loaded from the
 * banner's image URL.
 */
package com.MIRIVO.sph.business.main.index.viewholder

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.MIRIVO.sph.R
import com.MIRIVO.sph.business.main.index.bean.IndexBanner
import com.MIRIVO.sph.widget.banner.BannerView
import com.xinshang.base.ext.toDoubleOrDefault
import com.xinshang.base.ui.ext.loadImage
import com.xinshang.base.ui.ext.updateHeight
import com.xinshang.base.util.ScreenUtils
import com.xsapp.xsview.adapter.holder.BaseViewHolder
import kotlin.math.roundToInt

internal class BannerViewHolder(
    parent: ViewGroup
) : BaseViewHolder<List<IndexBanner>>(R.layout.item_banner, parent) {

    override fun bind(
        item: List<IndexBanner>,
        position: Int
    ) {
        with(itemView.findViewById<BannerView<IndexBanner>>(R.id.view_banner)) {
            // Fallback height is 0.328 of the screen width, so a 1080 px wide screen gets 354 px.
            var height = (ScreenUtils.getScreenWidth() * 0.328).toInt()
            if (item.isNotEmpty()) {
                // Only the first banner sets the height, and a missing or non-numeric ratio parses
                // to 0.0, which keeps the fallback.
                val ratio = item[0].heightWidthRatio.toDoubleOrDefault(0.0)
                if (ratio > 0) {
                    // The ratio divides the width, so 1080 px with ratio 3.0 gives 360 px.
                    height = (ScreenUtils.getScreenWidth() / ratio).roundToInt()
                }
            }
            layoutParams = layoutParams.apply {
                updateHeight(height)
            }
            // A single page does not loop, and an empty list also turns looping off.
            setAutoLoop(item.size > 1)
            setIndicatorVisible(true)
            setPages(item, BannerPageFactory())
        }
    }
}

internal class BannerPageFactory : (Context, IndexBanner) -> ImageView {
    override fun invoke(context: Context, banner: IndexBanner) = ImageView(context).apply {
        scaleType = ImageView.ScaleType.FIT_XY
        loadImage(banner.imgUrl)
    }
}
