/*
 * Reads and writes BER-TLV data. TlvParser walks bytes recursively into TlvNode trees, parsing a
 * constructed node's value again as its children, and TlvNode.find then searches such a tree by
 * TlvTag. TlvBuilder does the reverse for flat nodes, writing tag bytes, a length and the value.
 * TlvTag compares by byte content, so a tag built anew matches a parsed one.
 */
package app.core

import java.io.ByteArrayOutputStream

/** A BER-TLV tag: its one or more bytes. The no-argument tag is the CAR tag 0x42 of CV certificates. */
class TlvTag(vararg bytes: Int) {
    /**
     * Each int keeps only its low eight bits, so TlvTag(0x5F, 0x29) holds the two bytes 0x5F 0x29.
     */
    val bytes: ByteArray = if (bytes.isEmpty()) byteArrayOf(0x42) else ByteArray(bytes.size) { bytes[it].toByte() }

    /** Bit 6 of the first byte marks a node holding further nodes. */
    val isConstructed: Boolean
        get() = bytes[0].toInt() and 0x20 != 0

    /**
     * Arrays compare by identity, so equality and hash use the byte contents instead.
     */
    override fun equals(other: Any?) = other is TlvTag && bytes.contentEquals(other.bytes)

    override fun hashCode() = bytes.contentHashCode()
}

/** A parsed TLV node; a constructed node's value is its children. */
class TlvNode(val tag: TlvTag, val value: ByteArray, val children: List<TlvNode>) {
    /** This node or the first descendant with the tag, depth first. */
    fun find(tag: TlvTag): TlvNode? {
        if (this.tag == tag) return this
        for (child in children) {
            child.find(tag)?.let { return it }
        }
        return null
    }

    /**
     * ISO-8859-1 maps every byte to one char, giving one char per value byte.
     */
    fun stringValue() = String(value, Charsets.ISO_8859_1)
}

class TlvTree(val nodes: List<TlvNode>)

class TlvParser {
    class Result(val node: TlvNode, val nextOffset: Int)

    /** Parses the node at offset, reading no further than length bytes; depth counts the nesting. */
    fun parseNode(depth: Int, data: ByteArray, offset: Int, length: Int): Result {
        val end = offset + length
        var pos = offset
        val tagStart = pos
        /**
         * Low five bits all set start a multi-byte tag, which continues while bytes have the high
         * bit set; for 0x5F 0x29 the loop stops after 0x29.
         */
        if (data[pos++].toInt() and 0x1F == 0x1F) {
            while (data[pos++].toInt() and 0x80 != 0) {
                // further tag bytes
            }
        }
        val tag = TlvTag(*IntArray(pos - tagStart) { data[tagStart + it].toInt() and 0xFF })
        /**
         * Below 0x80 the byte is the length itself; above it, the low bits count the length bytes
         * that follow, so 0x82 0x01 0x00 gives 256.
         */
        var valueLength = data[pos++].toInt() and 0xFF
        if (valueLength > 0x80) {
            val count = valueLength and 0x7F
            valueLength = 0
            repeat(count) { valueLength = (valueLength shl 8) or (data[pos++].toInt() and 0xFF) }
        }
        /**
         * Throws IllegalArgumentException when the value would end past the bytes the caller
         * allowed.
         */
        require(pos + valueLength <= end) { "TLV value runs past its container" }
        val value = data.copyOfRange(pos, pos + valueLength)
        val children = ArrayList<TlvNode>()
        /**
         * Children are parsed one after another inside the value, each limited to the bytes left,
         * until the value is used up.
         */
        if (tag.isConstructed) {
            var childPos = pos
            while (childPos < pos + valueLength) {
                val child = parseNode(depth + 1, data, childPos, pos + valueLength - childPos)
                children.add(child.node)
                childPos = child.nextOffset
            }
        }
        /**
         * nextOffset points just past the value, where a sibling starts.
         */
        return Result(TlvNode(tag, value, children), pos + valueLength)
    }
}

/** Writes TLV nodes one after the other. */
class TlvBuilder {
    private val out = ByteArrayOutputStream()

    /**
     * The char count serves as the byte count because ISO-8859-1 writes one byte per char.
     */
    fun add(tag: TlvTag, value: String) = addBytes(tag, value.toByteArray(Charsets.ISO_8859_1), value.length)

    fun addBytes(tag: TlvTag, value: ByteArray, length: Int) {
        out.write(tag.bytes)
        when {
            // Matches the parser's forms: 200 is written as 0x81 0xC8, and 300 as 0x82 0x01 0x2C.
            length < 0x80 -> out.write(length)
            length <= 0xFF -> out.write(byteArrayOf(0x81.toByte(), length.toByte()))
            else -> out.write(byteArrayOf(0x82.toByte(), (length shr 8).toByte(), length.toByte()))
        }
        out.write(value, 0, length)
    }

    /**
     * Returns a copy of everything written so far; further nodes can still be added.
     */
    fun build(): ByteArray = out.toByteArray()
}
