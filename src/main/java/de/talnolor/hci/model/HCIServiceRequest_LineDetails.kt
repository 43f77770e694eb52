/*
 * Holds a line-details request for kotlinx serialization. Every field has a default, and the
 * secondary constructors let callers give the leading parameters in order while the rest keep
 * those defaults.
 */
package de.talnolor.hci.model

import kotlinx.serialization.Serializable

/**
 * HCI request to get detailed information to a line.
 */
@Serializable
open class HCIServiceRequest_LineDetails(
	var jnyFltrL: List<HCIJourneyFilter> = emptyList(),
	var jnyDate: String? = null,
	var jnyMode: HCILineJourneyMode = HCILineJourneyMode.OFF,
	var lineId: String? = null,
	var pid: String? = null,
	var reslvHimMsgs: Boolean = false
) : HCIServiceRequest() {
	/**
	 * Only the filter list is given. The mode stays OFF, reslvHimMsgs stays false, and the date,
	 * lineId and pid stay null.
	 */
	constructor(jnyFltrL: List<HCIJourneyFilter>) : this(jnyFltrL, null, HCILineJourneyMode.OFF, null, null, false)

	constructor(jnyFltrL: List<HCIJourneyFilter>, jnyDate: String?) : this(jnyFltrL, jnyDate, HCILineJourneyMode.OFF, null, null, false)

	/**
	 * Sets the mode explicitly, while lineId and pid stay null.
	 */
	constructor(jnyFltrL: List<HCIJourneyFilter>, jnyDate: String?, jnyMode: HCILineJourneyMode) : this(jnyFltrL, jnyDate, jnyMode, null, null, false)

	constructor(jnyFltrL: List<HCIJourneyFilter>, jnyDate: String?, jnyMode: HCILineJourneyMode, lineId: String?) : this(jnyFltrL, jnyDate, jnyMode, lineId, null, false)

	/**
	 * Sets every field except reslvHimMsgs, which stays false.
	 */
	constructor(jnyFltrL: List<HCIJourneyFilter>, jnyDate: String?, jnyMode: HCILineJourneyMode, lineId: String?, pid: String?) : this(jnyFltrL, jnyDate, jnyMode, lineId, pid, false)
}
