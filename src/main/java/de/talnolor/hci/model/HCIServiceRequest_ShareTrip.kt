/*
 * Serializable request carrying a required ctxRecon string and modes list, plus optional mail, SMS
 * and captchaToken fields that default to null.
 */
package de.talnolor.hci.model

import kotlinx.serialization.Serializable

@Serializable
open class HCIServiceRequest_ShareTrip @JvmOverloads constructor(var ctxRecon: String, var mail: HCIShareMail? = null,
    var modes: List<HCIShareMode>, var sms: HCIShareSMS? = null, var captchaToken: String? = null) :
    HCIServiceRequest()
