/*
 * Wraps the Motics API as the app's ticket security provider and keeps one shared instance.
 * Creating the instance starts registration. Registration callbacks set the device identifier and
 * notify the initialisation listeners. makeReadyToSecure then requests a certificate when none
 * exists or it is about to expire, and reports the outcome to the ready-to-secure listeners. The
 * certificate getter decodes the Base64 TLV certificate into a MoticsCertificate.
 * getSecuredTicketBitmap wraps aztec ticket bytes in a copy-protection container and renders them
 * as a barcode. If registration fails with error code 406, FakeMotics takes over: it builds a
 * local certificate and leaves ticket data unchanged.
 */
package de.rendavia.mticket.motics

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.Base64
import app.core.HexUtils
import app.core.TlvBuilder
import app.core.TlvNode
import app.core.TlvParser
import app.core.TlvTag
import app.core.TlvTree
import de.rendavia.mticket.backend.BackendManager
import de.rendavia.mticket.barcodescanner.BarcodeGeneratorAccessor
import de.rendavia.mticket.common.LogCat
import de.rendavia.mticket.common.NetworkTimeUtils
import de.rendavia.mticket.di.product.MainComponentLocator
import de.rendavia.mticket.helper.DeviceId
import de.rendavia.mticket.model.ticket.security.SecurityLevel
import de.rendavia.mticket.model.ticket.security.TicketSecurityInitialisationListener
import de.rendavia.mticket.model.ticket.security.TicketSecurityProvider
import de.rendavia.mticket.model.ticket.security.TicketSecurityReadyToSecureListener
import de.rendavia.mticket.model.ticket.security.motics.MoticsCertificate
import de.incloud.etmo.api.Motics
import de.incloud.etmo.api.MoticsEnvironment
import de.incloud.etmo.api.MoticsFactory
import de.incloud.etmo.api.SignedObject
import de.incloud.etmo.api.error.MoticsError
import de.incloud.etmo.api.listener.RegisterListener
import de.incloud.etmo.api.listener.RequestCertificateListener
import de.incloud.etmo.api.listener.ResetListener
import java.security.SecureRandom
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Handles all Motics related functionality to create and manage registered state, requesting and retrieving
 * certificate, providing the security information and retrieving the ticket barcode with security information
 * included.
 *
 * __MoticsAccessor can fall back to [FakeMotics].__ In this case [getSecuredTicketBitmap] will not return the real
 * secured barcode, but the plain aztec data decoded from Base64 as bitmap. [getSecurityLevel] will return
 * [SecurityLevel.FALLBACK] to indicate this.
 */
class MoticsAccessor private constructor(context: Context) : TicketSecurityProvider {
    /**
     * Null until init finds a nonzero Motics id. It is replaced by FakeMotics on registration
     * error 406. getSecurityLevel and getProviderName both branch on its value and type.
     */
    private var mMotics: Motics? = null
    /**
     * Set to true only inside the registered callback. The 406 fallback reports success without
     * setting it.
     */
    override var isInitialisationDone = false
        private set
    override var deviceIdentifier: String? = null
        private set
    /**
     * Copy-on-write lists let a listener remove itself while being notified, as the one-shot
     * listener in makeReadyToSecure does, without breaking the loop.
     */
    private val mInitListeners: MutableList<TicketSecurityInitialisationListener> = CopyOnWriteArrayList()
    private val mReadyToSecureListeners: MutableList<TicketSecurityReadyToSecureListener> = CopyOnWriteArrayList()

    /**
     * Stops a second register call while one is pending. notifyInitialisationListener clears it on
     * every outcome, so later calls to startInitialisation can register again.
     */
    @Volatile
    private var mRegisterRunning = false
    /**
     * Parses the eight-digit day stamps stored in the certificate validity nodes.
     */
    private val certDateFormat = SimpleDateFormat("yyyyMMdd", Locale.US)
    private val rand = SecureRandom()
    private lateinit var mNetworkTimeUtils: NetworkTimeUtils

    /**
     * Runs initialisation as soon as the singleton is built, so registration is already under way
     * when getInstance first returns.
     */
    init {
        init(context)
    }

    /**
     * The network time helper is assigned first because isCertificateExpiringSoon reads it. A
     * Motics id of 0 fails the listeners with code 500 and leaves mMotics null. getSecurityLevel
     * then reports UNAVAILABLE, and startInitialisation runs init again.
     */
    private fun init(context: Context) {
        mNetworkTimeUtils = MainComponentLocator.getMainComponent(context).networkTimeUtils
        val moticsId = BackendManager.getActiveBackend().moticsID
        if (moticsId == 0) {
            val errorText = "The moticsId is 0. Is the license configuration correct?"
            LogCat.w(TAG, errorText)
            notifyInitialisationListener(false, 500, errorText)
            return
        }
        // Live backends use the production Motics environment, and all others use the test
        // environment.
        val env = if (BackendManager.getActiveBackend().isLiveEnvironment) MoticsEnvironment.PROD else MoticsEnvironment.TEST
        mMotics = MoticsFactory.getMotics(moticsId, context, env)
        register(context)
    }

    /**
     * Compares the remaining validity of the certificate with the threshold.
     *
     * @param threshold percentage to compare with
     * @return true if the remaining validity of the certificate is less than threshold %, false if there is no certificate
     */
    private fun isCertificateExpiringSoon(cert: MoticsCertificate? = certificate,
                                          threshold: Int = CERTIFICATE_RENEW_THRESHOLD): Boolean {
        // With the default threshold of 2, a certificate with 1 percent validity left returns true
        // and one with 5 percent left returns false.
        return if (cert != null) {
            cert.getRemainingValidityInPercent(mNetworkTimeUtils.currentDate) < threshold
        } else false
    }

    /**
     * The running flag is cleared before the listeners run, so a listener can start a new
     * registration straight away.
     */
    private fun notifyInitialisationListener(success: Boolean, errorCode: Int, message: String?) {
        mRegisterRunning = false
        for (l in mInitListeners) {
            if (success) {
                l.onTicketSecurityInitialisationSuccessful()
            } else {
                l.onTicketSecurityInitialisationFailed(errorCode, message)
            }
        }
    }

    private fun notifyReadyToSecureListener(success: Boolean, errorCode: Int, message: String?) {
        for (l in mReadyToSecureListeners) {
            if (success) {
                l.onReadyToSecureSuccessful()
            } else {
                l.onReadyToSecureFailed(errorCode, message)
            }
        }
    }

    /**
     * Returns at once if a registration is pending. The outcome arrives through the
     * RegisterListener callbacks and is forwarded to the initialisation listeners.
     */
    private fun register(context: Context) {
        if (mRegisterRunning) {
            return
        }
        mRegisterRunning = true
        mMotics?.register(context, object : RegisterListener {
            override fun registered(deviceIdentifier: String) {
                this@MoticsAccessor.deviceIdentifier = deviceIdentifier
                isInitialisationDone = true
                notifyInitialisationListener(true, 0, null)
            }

            override fun errorOccurred(moticsError: MoticsError) {
                if (moticsError.errorCode == 406) {
                    // Error 406 is not treated as fatal: tickets are "secured" with a fake instead.
                    mMotics = FakeMotics()
                    // isInitialisationDone and deviceIdentifier stay unset here. A later
                    // startInitialisation registers the fake, whose synchronous callback sets
                    // both.
                    notifyInitialisationListener(true, 0, null)
                } else {
                    // The error's enum name is passed on as the failure message.
                    notifyInitialisationListener(false, moticsError.errorCode, moticsError.name.name)
                }
            }
        })
    }

    /**
     * Passes no maximum certificate age and ignores the returned string. Callers read the new
     * certificate again through getCertificate.
     */
    private fun requestCertificate() {
        mMotics?.requestCertificate(null, object : RequestCertificateListener {
            override fun certificateReceived(certificate: String) {
                notifyReadyToSecureListener(true, 0, null)
            }

            override fun errorOccurred(moticsError: MoticsError) {
                notifyReadyToSecureListener(false, moticsError.errorCode, moticsError.name.name)
            }
        })
    }

    override fun addInitialisationListener(listener: TicketSecurityInitialisationListener): Boolean {
        return mInitListeners.add(listener)
    }

    override fun addReadyToSecureListener(listener: TicketSecurityReadyToSecureListener): Boolean {
        return mReadyToSecureListeners.add(listener)
    }

    /**
     * Decodes the Base64 certificate, parses its top-level TLV nodes and finds the first node
     * tagged 7F21. It copies the CHR, validity dates and CAR from that node. Returns null when
     * Motics holds no certificate or no 7F21 node exists. A missing CHR, CAR or date node raises
     * NullPointerException.
     */
    val certificate: MoticsCertificate?
        get() {
            val encodedCertificate = mMotics?.getCertificate()
            if (encodedCertificate == null) {
                return null
            }
            val certificateData = MoticsCertificate()
            val bytesCertificate = Base64.decode(encodedCertificate, Base64.DEFAULT)
            val parser = TlvParser()
            val length = bytesCertificate.size
            val parsedNodes = ArrayList<TlvNode>()
            // Empty decoded bytes skip parsing. The tree is then empty and the getter returns
            // null.
            if (length != 0) {
                // parse at most 100 top-level nodes
                var offset = 0
                for (attempt in 0 until 100) {
                    // Each pass parses from the current offset over the remaining bytes.
                    // nextOffset moves the cursor, and the loop stops once the cursor reaches the
                    // end of the data.
                    val result = parser.parseNode(0, bytesCertificate, offset, length - offset)
                    parsedNodes.add(result.node)
                    offset = result.nextOffset
                    if (offset >= length) {
                        break
                    }
                }
            }
            val tlvTree = TlvTree(parsedNodes)
            // FakeMotics builds the same 7F21 tag around a 7F4E body, so its certificate can be
            // read by this getter.
            val tagCertificate = TlvTag(0x7F, 0x21)
            var node: TlvNode? = null
            for (topNode in tlvTree.nodes) {
                node = topNode.find(tagCertificate)
                if (node != null) break
            }
            if (node == null) {
                return null
            }

            // CHR
            val nodeCHR = node.find(TlvTag(0x5F, 0x20))
            certificateData.chr = nodeCHR!!.stringValue()

            // validity begin
            val nodeValidityBegin = node.find(TlvTag(0x5F, 0x25))
            // A day stamp that cannot be parsed is logged, and validityBegin keeps the value
            // MoticsCertificate gives it by default.
            try {
                val d = certDateFormat.parse(nodeValidityBegin!!.stringValue())
                if (d != null) {
                    certificateData.validityBegin = d
                }
            } catch (e: ParseException) {
                LogCat.e(TAG, "Parsing of Motics certificate validity begin (TAG 0x5F25) failed")
            }

            // validity end
            val nodeValidityEnd = node.find(TlvTag(0x5F, 0x24))
            try {
                // The parsed end day starts at midnight. It is moved to 23:59:59.999 of that day
                // so the certificate counts as valid for the whole last day.
                val cal = Calendar.getInstance()
                val d = certDateFormat.parse(nodeValidityEnd!!.stringValue())
                if (d != null) {
                    cal.time = d
                    cal[Calendar.HOUR_OF_DAY] = 23
                    cal[Calendar.MINUTE] = 59
                    cal[Calendar.SECOND] = 59
                    cal[Calendar.MILLISECOND] = 999
                    certificateData.validityEnd = cal.time
                }
            } catch (e: ParseException) {
                LogCat.e(TAG, "Parsing of Motics certificate validity end (TAG 0x5F24) failed")
            }

            // CAR
            val nodeCAR = node.find(TlvTag())
            certificateData.car = nodeCAR!!.stringValue()
            return certificateData
        }

    override val certificateExpirationDate: Date?
        get() = if (isInitialisationDone) {
            mMotics?.getCertificateExpirationTime()
        } else null

    override fun getLibVersion(): String {
        return MoticsFactory.getLibraryVersion()
    }

    override fun getProviderName(): String {
        val name = "VDV Motics / Mobile+"
        return if (mMotics is FakeMotics) "$name (Fake)" else name
    }

    /**
     * With FakeMotics the container is the decoded aztec bytes unchanged, so the barcode shows the
     * plain ticket data.
     */
    override fun getSecuredTicketBitmap(context: Context, aztecContent: String, random: String?): Bitmap {
        val bytesAztec = Base64.decode(aztecContent, Base64.DEFAULT)
        // The network time offset is narrowed through Int to the Short the container call takes.
        val timeOffset = mNetworkTimeUtils.networkTimeOffset.toInt()
            .toShort()
        val randomBytes: ByteArray
        // A non-empty hex string supplies the random bytes. Null or empty input gets 8 fresh
        // SecureRandom bytes.
        if (random != null && !TextUtils.isEmpty(random)) {
            randomBytes = HexUtils.toBytes(random)
        } else {
            randomBytes = ByteArray(8)
            rand.nextBytes(randomBytes)
        }
        val secured = mMotics?.getEticoreCopyProtectionContainer(bytesAztec, randomBytes, timeOffset)
        return BarcodeGeneratorAccessor.getInstance().getAztecBarcodeBitmap(secured)
    }

    /**
     * FakeMotics is checked before isInitialisationDone because the 406 fallback does not set that
     * flag.
     */
    override fun getSecurityLevel(): SecurityLevel {
        return if (mMotics == null) {
            SecurityLevel.UNAVAILABLE
        } else if (mMotics is FakeMotics) {
            SecurityLevel.FALLBACK
        } else if (isInitialisationDone) {
            SecurityLevel.SECURE
        } else {
            SecurityLevel.UNAVAILABLE
        }
    }

    /**
     * Uses the same checks as makeReadyToSecure and returns true exactly where that method would
     * not request a certificate. For example, a ticket ending after the certificate's expiry with
     * 1 percent validity left returns false.
     */
    override fun isReadyToSecureTickets(maxTicketValidityEnd: Date?): Boolean {
        if (!isInitialisationDone) {
            return false
        }
        // no certificate available...
        if (mMotics?.getCertificate() == null) {
            return false
        }
        // ticket is valid until "infinity" and certificate expiring soon => false
        if (maxTicketValidityEnd == null && isCertificateExpiringSoon()) {
            return false
        }
        // ticket is valid more than certificate => certificate is expiring soon => false
        return maxTicketValidityEnd == null
                || !maxTicketValidityEnd.after(certificateExpirationDate) || !isCertificateExpiringSoon()
    }

    /**
     * Ready-to-secure listeners hear a result only after initialisation fails or a certificate
     * request finishes. When the current certificate is already good enough, nothing is notified.
     */
    override fun makeReadyToSecure(context: Context, maxTicketValidityEnd: Date?) {
        // not yet initialised?
        if (!isInitialisationDone) {
            // if (re-)initialisation has not been run yet, wait for callback and do it again
            addInitialisationListener(object : TicketSecurityInitialisationListener {
                // The listener removes itself before retrying, so a second initialisation cannot
                // trigger the retry twice.
                override fun onTicketSecurityInitialisationSuccessful() {
                    removeInitialisationListener(this)
                    makeReadyToSecure(context, maxTicketValidityEnd)
                }

                override fun onTicketSecurityInitialisationFailed(errorCode: Int, message: String?) {
                    removeInitialisationListener(this)
                    notifyReadyToSecureListener(false, errorCode, message)
                }
            })
            startInitialisation(context)
            return
        }
        // no certificate available...
        if (mMotics?.getCertificate() == null) {
            // ... request new certificate
            requestCertificate()
            return
        }
        // ticket is valid until "infinity" and certificate expiring soon => request new certificate
        if (maxTicketValidityEnd == null && isCertificateExpiringSoon()) {
            requestCertificate()
            return
        }
        // ticket is valid more than certificate => certificate is expiring soon => request new certificate
        if (maxTicketValidityEnd != null && maxTicketValidityEnd.after(certificateExpirationDate)
            && isCertificateExpiringSoon()
        ) {
            requestCertificate()
        }
    }

    override fun removeInitialisationListener(listener: TicketSecurityInitialisationListener): Boolean {
        return mInitListeners.remove(listener)
    }

    override fun removeReadyToSecureListener(listener: TicketSecurityReadyToSecureListener): Boolean {
        return mReadyToSecureListeners.remove(listener)
    }

    /**
     * Runs the full init again when no Motics instance exists, for example after a zero id.
     * Otherwise it only registers again.
     */
    override fun startInitialisation(context: Context) {
        if (mMotics == null) {
            init(context)
        } else {
            register(context)
        }
    }

    class FakeMotics : Motics {
        private var mCertificate: String? = null
        private var mCertificateExpirationTime: Date? = null
        private lateinit var mDeviceIdentifier: String

        /**
         * The certificate is built once and cached, and the expiration time is set here as a side
         * effect. getCertificateExpirationTime therefore returns null until this has run. register
         * must come first because the CHR is the lateinit device identifier.
         */
        override fun getCertificate(): String? {
            if (mCertificate == null) {
                val cal = Calendar.getInstance()
                // The fake certificate is valid from today until the same day one year later.
                cal.add(Calendar.YEAR, +1)
                mCertificateExpirationTime = cal.time
                val sdf = SimpleDateFormat("yyyyMMdd", Locale.US)

                val bodyBuilder = TlvBuilder()
                bodyBuilder.add(TlvTag(0x5F, 0x20), mDeviceIdentifier)
                bodyBuilder.add(TlvTag(0x5F, 0x25), sdf.format(Date())) // valid from
                bodyBuilder.add(TlvTag(0x5F, 0x24), sdf.format(cal.time)) // valid until
                bodyBuilder.add(TlvTag(), "E05001") // CAR

                val contentBuilder = TlvBuilder()
                val bsCertificateBody = bodyBuilder.build()
                val tagCertificateBody = TlvTag(0x7F, 0x4E)
                contentBuilder.addBytes(tagCertificateBody, bsCertificateBody, bsCertificateBody.size)

                val certificateBuilder = TlvBuilder()
                val bsCertificateContent = contentBuilder.build()
                val tagCertificate = TlvTag(0x7F, 0x21)
                certificateBuilder.addBytes(tagCertificate, bsCertificateContent, bsCertificateContent.size)

                val bsCertificate = certificateBuilder.build()
                mCertificate = Base64.encodeToString(bsCertificate, Base64.DEFAULT)
            }
            return mCertificate!!
        }

        override fun getCertificateExpirationTime(): Date? {
            return mCertificateExpirationTime
        }

        override fun getEticoreCopyProtectionContainer(applicationData: ByteArray,
                                                       randomData: ByteArray?,
                                                       timeOffset: Short?): ByteArray {
            // no securing, just return the plain data
            return applicationData
        }

        override fun getOrgId(): Int = 0

        /**
         * True once register has assigned the identifier. reset assigns an empty string, so the
         * fake still counts as registered afterwards.
         */
        override fun isRegistered(): Boolean {
            return this::mDeviceIdentifier.isInitialized
        }

        override fun register(context: Context, registerListener: RegisterListener) {
            mDeviceIdentifier = DeviceId.getHashedDeviceId(context)
            registerListener.registered(mDeviceIdentifier)
        }

        override fun requestCertificate(maxCertificateAge: Int?, requestCertificateListener: RequestCertificateListener) {
            // Reports success with an empty string, which the accessor ignores.
            requestCertificateListener.certificateReceived("")
        }

        /**
         * Clears the cached certificate, so the next getCertificate builds a new one with a fresh
         * one-year validity.
         */
        override fun reset(resetListener: ResetListener) {
            mDeviceIdentifier = ""
            mCertificate = null
            mCertificateExpirationTime = null
        }

        override fun signData(dataToSign: ByteArray): SignedObject {
            // getCertificate must have run first to fill the certificate cache.
            return SignedObject(dataToSign, mCertificate!!)
        }
    }

    companion object {
        private const val TAG = "MoticsAccessor"
        /**
         * Percentage of remaining certificate validity below which a renewal is requested.
         */
        private const val CERTIFICATE_RENEW_THRESHOLD = 2 // in %
        private var sInstance: MoticsAccessor? = null

        /**
         * Get singleton instance
         *
         * @param context Android context used to initialise Motics
         * @return instance
         */
        @JvmStatic
        fun getInstance(context: Context): MoticsAccessor {
            // Lazily creates the single instance. The context only matters on the first call, and
            // later calls ignore it.
            if (sInstance == null) {
                sInstance = MoticsAccessor(context)
            }
            return sInstance!!
        }
    }
}
