/*
 * Serializable request for a shared trip search; only modes is required, while both locations,
 * mail, SMS, captchaToken, date and time default to null.
 */
package de.talnolor.hci.model

import kotlinx.serialization.Serializable

@Serializable
open class HCIServiceRequest_ShareTripSearch @JvmOverloads constructor(var arrLoc: HCILocation? = null, var depLoc: HCILocation? = null,
    var mail: HCIShareMail? = null,
    var modes: List<HCIShareMode>, var sms: HCIShareSMS? = null, var captchaToken: String? = null, var date: String? = null, var time: String? = null) :
    HCIServiceRequest()
