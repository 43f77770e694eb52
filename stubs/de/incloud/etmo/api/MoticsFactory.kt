/* STAND-IN for the Motics SDK (de.incloud.etmo.api), which is not available: a small local replacement with the members this app calls. */
package de.incloud.etmo.api

import android.content.Context
import android.util.Base64
import app.core.TlvBuilder
import app.core.TlvTag
import de.incloud.etmo.api.error.MoticsError
import de.incloud.etmo.api.listener.RegisterListener
import de.incloud.etmo.api.listener.RequestCertificateListener
import de.incloud.etmo.api.listener.ResetListener
import de.rendavia.mticket.helper.DeviceId
import java.nio.ByteBuffer
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.Signature
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object MoticsFactory {
    @JvmStatic
    fun getMotics(orgId: Int, context: Context, environment: MoticsEnvironment): Motics = LocalMotics(orgId, environment)

    @JvmStatic
    fun getLibraryVersion() = "local-1.0"
}

/**
 * Keeps a device key on this device and issues itself certificates for it. Organisation ids are
 * 16-bit VDV ids: any other id is refused with 406.
 */
private class LocalMotics(private val orgId: Int, private val environment: MoticsEnvironment) : Motics {
    private var deviceIdentifier: String? = null
    private var keyPair: KeyPair? = null
    private var certificate: String? = null
    private var expiration: Date? = null

    override fun getCertificate() = certificate

    override fun getCertificateExpirationTime() = expiration

    /** The application data, random bytes and the device's time, signed with the device key. */
    override fun getEticoreCopyProtectionContainer(applicationData: ByteArray, randomData: ByteArray?, timeOffset: Short?): ByteArray {
        val time = System.currentTimeMillis() / 1000 + (timeOffset ?: 0)
        val content = TlvBuilder().apply {
            addBytes(TlvTag(0x81), applicationData, applicationData.size)
            val random = randomData ?: ByteArray(0)
            addBytes(TlvTag(0x82), random, random.size)
            addBytes(TlvTag(0x83), ByteBuffer.allocate(8).putLong(time).array(), 8)
        }.build()
        val signature = sign(content)
        return TlvBuilder().apply {
            addBytes(TlvTag(0x7F, 0x4E), content, content.size)
            addBytes(TlvTag(0x5F, 0x37), signature, signature.size)
        }.build()
    }

    override fun getOrgId() = orgId

    override fun isRegistered() = deviceIdentifier != null

    override fun register(context: Context, registerListener: RegisterListener) {
        if (orgId !in 1..0xFFFF) {
            registerListener.errorOccurred(MoticsError(406, MoticsError.Name.ORGANISATION_NOT_SUPPORTED))
            return
        }
        keyPair = KeyPairGenerator.getInstance("EC").apply { initialize(256) }.generateKeyPair()
        deviceIdentifier = DeviceId.getHashedDeviceId(context).take(16) + "-" + orgId
        registerListener.registered(deviceIdentifier!!)
    }

    /** A certificate for the device key, valid from today for maxCertificateAge days (30 if not given). */
    override fun requestCertificate(maxCertificateAge: Int?, requestCertificateListener: RequestCertificateListener) {
        val device = deviceIdentifier
        if (device == null) {
            requestCertificateListener.errorOccurred(MoticsError(401, MoticsError.Name.NOT_REGISTERED))
            return
        }
        val format = SimpleDateFormat("yyyyMMdd", Locale.US)
        val begin = Date()
        val end = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, maxCertificateAge ?: 30) }.time
        val body = TlvBuilder().apply {
            add(TlvTag(0x5F, 0x20), device)
            add(TlvTag(0x5F, 0x25), format.format(begin))
            add(TlvTag(0x5F, 0x24), format.format(end))
            add(TlvTag(), if (environment == MoticsEnvironment.PROD) "LOCAL-PROD" else "LOCAL-TEST")
        }.build()
        val signature = sign(body)
        val content = TlvBuilder().apply {
            addBytes(TlvTag(0x7F, 0x4E), body, body.size)
            addBytes(TlvTag(0x5F, 0x37), signature, signature.size)
        }.build()
        val encoded = Base64.encodeToString(TlvBuilder().apply { addBytes(TlvTag(0x7F, 0x21), content, content.size) }.build(), Base64.DEFAULT)
        certificate = encoded
        expiration = end
        requestCertificateListener.certificateReceived(encoded)
    }

    override fun reset(resetListener: ResetListener) {
        deviceIdentifier = null
        keyPair = null
        certificate = null
        expiration = null
    }

    override fun signData(dataToSign: ByteArray) = SignedObject(sign(dataToSign), certificate)

    private fun sign(data: ByteArray): ByteArray = Signature.getInstance("SHA256withECDSA").run {
        initSign(keyPair!!.private)
        update(data)
        sign()
    }
}
