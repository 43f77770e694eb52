package app.core

import io.ktor.utils.io.ByteChannelSequentialBase

/** Step used while reading a UTF-8 line from [channel]: passes the requested size on to the channel and yields null. */
fun readUtf8LineStep(channel: ByteChannelSequentialBase): suspend (Int) -> Any? = { size ->
    channel.await(size)
    null
}
