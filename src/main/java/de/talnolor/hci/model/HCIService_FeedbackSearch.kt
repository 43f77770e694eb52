/*
 * Serializable request and result pair; @JvmOverloads lets Java callers omit trailing arguments.
 */
package de.talnolor.hci.model

import kotlinx.serialization.Serializable

@Serializable
open class HCIService_FeedbackSearch @JvmOverloads constructor(
 var req: HCIServiceRequest_FeedbackSearch? = null,
 var res: HCIServiceResult_FeedbackSearch? = null,
)
