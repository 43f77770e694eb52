package app.core

/**
 * An UnsignedByte is a Byte, providing functions to retrieve the unsigned values of that Byte.
 *
 * If the Byte b is negative, like it has a negative signed value, then b+256 will return the unsigned value.
 *
 * @param value the Byte value from -128 to 127
 */
class UnsignedByte(private val value:Byte) : Comparable<UnsignedByte> {
    companion object {
        fun toUnsignedString(b:Byte):String{
            // Masking keeps the low 8 bits, giving 0..255, e.g. -1 becomes "255".
            val unsigned = b.toInt() and 0xff
            return unsigned.toString()
        }
    }
    override fun compareTo(other:UnsignedByte):Int {
        // Compares as unsigned values, so byte -128 (128) sorts above 127.
        return (value.toInt() and 0xFF).compareTo(other.value.toInt() and 0xFF)
    }

    override fun equals(other:Any?):Boolean {
        // Raw byte equality agrees with compareTo, because the masking is one-to-one.
        return other is UnsignedByte && value == other.value
    }



    override fun hashCode():Int {
        return value.hashCode()
    }

    override fun toString():String {
        return toUnsignedString(value)
    }
}
