// Stand-in event bus.
package androidx.lifecycle

object LiveEventBus {
    class Channel : ArrayList<(Any?) -> Unit>() {
        fun post(value: Any?) = forEach { it(value) }
    }

    private val channels = HashMap<String, Channel>()
    fun get() = this
    fun with(key: String) = channels.getOrPut(key) { Channel() }
}
