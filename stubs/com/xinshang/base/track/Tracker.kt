// Stand-in tracker.
package com.xinshang.base.track

import android.util.Log

class TrackEvent(val name: String) : LinkedHashMap<String, Any?>() {
    fun setProperty(key: String, value: Any?) = apply { put(key, value) }
}

object Tracker {
    fun track(event: TrackEvent) = Log.i("Tracker", "${event.name} $event")
}
