/*
 * Holds one request and one result, each nullable and defaulting to null.
 */
package de.talnolor.hci.model

import kotlinx.serialization.Serializable

@Serializable
open class HCIService_FeedbackMail @JvmOverloads constructor(
 var req: HCIServiceRequest_FeedbackMail? = null,
 var res: HCIServiceResult_FeedbackMail? = null,
)
