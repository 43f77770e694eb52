/*
 * Encodes request and result frames as JSON objects whose req or res member takes the shape of the
 * type the frame's meth names. Decoding reads meth first and then picks that serializer. The
 * encoder and decoder are cast to their JSON forms, so any other format fails with a
 * ClassCastException. Members other than meth, err, req and res are ignored when decoding.
 */
package de.talnolor.hci.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject

/**
 * Writes a frame as {"meth": ..., "req": ...}, the request in the form of its method's request type, and reads it
 * back the same way. JSON only.
 */
object HCIServiceRequestFrameSerializer : KSerializer<HCIServiceRequestFrame> {
    /**
     * Declares no elements; the written shape comes from the JsonObject built in serialize.
     */
    override val descriptor = buildClassSerialDescriptor("HCIServiceRequestFrame")

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: HCIServiceRequestFrame) {
        val json = (encoder as JsonEncoder).json
        encoder.encodeJsonElement(buildJsonObject {
            put("meth", json.encodeToJsonElement(HCIServiceMethod.serializer(), value.meth))
            // The cast is unchecked. A frame whose req is not of meth's request type, such as
            // LOC_MATCH with a JourneyMatch request, fails here at runtime.
            put("req", json.encodeToJsonElement(value.meth.request as KSerializer<HCIServiceRequest>, value.req))
        })
    }

    override fun deserialize(decoder: Decoder): HCIServiceRequestFrame {
        val json = (decoder as JsonDecoder).json
        val frame = decoder.decodeJsonElement().jsonObject
        // getValue throws when meth is absent, and an unknown name fails in the enum's decoder.
        val meth = json.decodeFromJsonElement(HCIServiceMethod.serializer(), frame.getValue("meth"))
        // A missing req is decoded from {}. That works for DataStoreLoad, whose key defaults to
        // null, but fails for LocGeoPos, whose ring has no default.
        return HCIServiceRequestFrame(meth, json.decodeFromJsonElement(meth.request, frame["req"] ?: JsonObject(mapOf())))
    }
}

/** Writes a result frame as {"meth": ..., "err": ..., "res": ...}, the result in the form of its method's result type. */
object HCIServiceResultFrameSerializer : KSerializer<HCIServiceResultFrame> {
    override val descriptor = buildClassSerialDescriptor("HCIServiceResultFrame")

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: HCIServiceResultFrame) {
        val json = (encoder as JsonEncoder).json
        encoder.encodeJsonElement(buildJsonObject {
            put("meth", json.encodeToJsonElement(HCIServiceMethod.serializer(), value.meth))
            put("err", json.encodeToJsonElement(HCICoreError.serializer(), value.err))
            val res = value.res
            // res is written only when it is present and the method has a result serializer, so a
            // HIM_SEARCH result is dropped.
            val serializer = value.meth.result as KSerializer<HCIServiceResult>?
            if (res != null && serializer != null) put("res", json.encodeToJsonElement(serializer, res))
        })
    }

    override fun deserialize(decoder: Decoder): HCIServiceResultFrame {
        val json = (decoder as JsonDecoder).json
        val frame = decoder.decodeJsonElement().jsonObject
        val meth = json.decodeFromJsonElement(HCIServiceMethod.serializer(), frame.getValue("meth"))
        // An absent err reads as OK.
        val err = frame["err"]?.let { json.decodeFromJsonElement(HCICoreError.serializer(), it) } ?: HCICoreError.OK
        // res is null when the frame has no res or meth has no result serializer, as in a
        // HimSearch frame that does carry a res member.
        val res = frame["res"]?.let { res -> meth.result?.let { json.decodeFromJsonElement(it, res) } }
        return HCIServiceResultFrame(meth, res, err)
    }
}
