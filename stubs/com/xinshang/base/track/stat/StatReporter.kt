// Stand-in stat reporter.
package com.xinshang.base.track.stat

import android.os.Bundle
import android.util.Log

typealias StatParams = Bundle

object StatReporter {
    fun report(name: String, params: StatParams) = Log.i("StatReporter", "$name $params")
}
