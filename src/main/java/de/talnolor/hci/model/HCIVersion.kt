/*
 * Wraps a version string so that kotlinx.serialization writes it as a bare string rather than as
 * an object. Both toString and the serializer hand back the wrapped text unchanged, so encoding
 * and then decoding gives an equal value.
 */
package de.talnolor.hci.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** The interface version, written as its plain text, e.g. "1.45". */
@Serializable(with = HCIVersion.Serializer::class)
class HCIVersion(val value: String) {
    override fun toString(): String = value

    /**
     * The descriptor is a primitive STRING, so a format such as JSON expects a plain string value
     * here and rejects an object.
     */
    object Serializer : KSerializer<HCIVersion> {
        override val descriptor = PrimitiveSerialDescriptor("HCIVersion", PrimitiveKind.STRING)
        override fun serialize(encoder: Encoder, value: HCIVersion) = encoder.encodeString(value.value)
        override fun deserialize(decoder: Decoder) = HCIVersion(decoder.decodeString())
    }
}
