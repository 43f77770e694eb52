package app.core

import kotlin.jvm.internal.Lambda

class ItemForwarder(private val handler: ItemHandler) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * The argument must be a ForwardedItem. Any other type throws before the handler is called.
     */
    override fun invoke(item: Any?): Any? {
        return handler.handle(item as ForwardedItem)
    }

}
