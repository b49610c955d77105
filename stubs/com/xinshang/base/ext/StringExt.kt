// Stand-in string helper.
package com.xinshang.base.ext

fun String.toDoubleOrDefault(default: Double) = toDoubleOrNull() ?: default
