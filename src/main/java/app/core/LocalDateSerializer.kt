/*
 * Encodes a kotlinx LocalDate as one string primitive in its ISO text form and parses the same
 * form back.
 */
package app.core

import kotlinx.datetime.LocalDate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object LocalDateSerializer : KSerializer<LocalDate> {
    /**
     * PrimitiveKind.STRING lets formats such as JSON write a bare string, and the serial name
     * should not clash with other descriptors.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("LocalDate", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: LocalDate) {
        encoder.encodeString(value.toString())
    }

    override fun deserialize(decoder: Decoder): LocalDate {
        // Malformed or out-of-range text makes parse throw, so deserialization fails instead of
        // returning null.
        return LocalDate.parse(decoder.decodeString())
    }
}
