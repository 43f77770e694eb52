/*
 * Serializable train position modes, named and ordered exactly like TalnolorDataTypes.ZugPosMode.
 */
package de.talnolor.hci.model

import kotlinx.serialization.Serializable

@Serializable
enum class HCIJourneyTrainPosMode {
    CALC, CALC_REPORT, CALC_FOR_REPORT, CALC_FOR_REPORT_START, CALC_ONLY, REPORT_ONLY, REPORT_ONLY_WITH_STOPS
}
