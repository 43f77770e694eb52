package app.core

import kotlin.jvm.internal.Lambda

class ItemForwarder(private val handler: qy0) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * The argument must be an i73. Any other type throws before the handler is called.
     */
    override fun invoke(B: Any?): Any? {
        return handler.u(B as i73)
    }

}
