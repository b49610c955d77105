/*
 * Image data holders: the banner ratio is kept as text, the detail ratio as a number.
 */
package com.MIRIVO.sph.business.main.index.bean

class IndexBanner(val imgUrl: String, val heightWidthRatio: String)

class OptDetail(val imgUrl: String, val aspectRatio: Double, val linkUrl: String)
