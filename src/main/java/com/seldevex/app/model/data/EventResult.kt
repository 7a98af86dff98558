/*
 * Wraps a value so it is handed out once: the first consume returns it, later calls get null, and
 * peek always reads it.
 */
package com.seldevex.app.model.data

data class EventResult<T>(private val data: T) {

    @Volatile
    private var isConsume = false

    fun getConsume() =
        if (this.isConsume) null
        else synchronized(this) {
            // Checked again under the lock so that two threads passing the volatile check together
            // cannot both take the value.
            if (!this.isConsume) {
                this.isConsume = true
                data
            } else null
        }

    /**
     * Property form of getConsume(), used as `event.consume`.
     */
    val consume: T?
        @JvmName("consumeOrNull") get() = getConsume()

    val peek: T
        get() = data

    fun consume(block: (T) -> Unit) {
        getConsume()?.run(block)
    }
}
