/*
 * Holds the app's colours as named ARGB constants: text and background, buttons, links, headers,
 * disruption severities, one per location kind and one per carrier group. Every value has alpha
 * FF, so all are fully opaque. They are Long because values such as 0xFFFFFFFF exceed
 * Int.MAX_VALUE. An Android colour int comes from toInt(), which turns 0xFFFFFFFF into -1.
 */
package app.core

/** The app's colour values (ARGB), by token name. */
object AppColorTokens {
    /**
     * prio1_button, bg_header and location_station have this same value, so changing one leaves
     * the others as they are.
     */
    const val primary: Long = 0xFF1565C0
    const val primary_dark: Long = 0xFF0D47A1
    const val text_normal: Long = 0xFF212121
    const val background: Long = 0xFFFFFFFF
    const val text_invert: Long = 0xFFFFFFFF
    const val accent: Long = 0xFFFF8F00
    const val accent_positive: Long = 0xFF2E7D32
    const val accent_negative: Long = 0xFFC62828
    /**
     * Equal in value to background, text_invert, border_invert and text_header_invert.
     */
    const val action_button_text: Long = 0xFFFFFFFF
    const val prio1_button: Long = 0xFF1565C0
    const val prio1_button_text: Long = 0xFFFFFFFF
    const val prio2_button: Long = 0xFFE3F2FD
    const val prio2_button_text: Long = 0xFF0D47A1
    const val border_invert: Long = 0xFFFFFFFF
    const val link: Long = 0xFF1E88E5
    const val link_dark: Long = 0xFF90CAF9
    /**
     * The three severity colours differ from each other. The high severity shares its value with
     * accent_negative.
     */
    const val disruption_severity_high: Long = 0xFFC62828
    const val disruption_severity_low: Long = 0xFFF9A825
    const val disruption_severity_normal: Long = 0xFFEF6C00
    const val text_caption: Long = 0xFF757575
    const val text_header: Long = 0xFF000000
    const val text_header_invert: Long = 0xFFFFFFFF
    const val bg_header: Long = 0xFF1565C0
    const val switch_inactive_thumb: Long = 0xFFBDBDBD
    const val switch_inactive_track: Long = 0xFFE0E0E0
    const val location_arrow_edit: Long = 0xFF616161
    const val location_arrow_close: Long = 0xFF9E9E9E
    const val location_dot: Long = 0xFF1E88E5
    const val location_pin: Long = 0xFFD32F2F
    const val location_station: Long = 0xFF1565C0
    const val location_lane: Long = 0xFF5D4037
    const val location_coord: Long = 0xFF455A64
    const val location_address: Long = 0xFF6A1B9A
    const val location_poi: Long = 0xFF00897B
    const val location_allkex: Long = 0xFF3949AB
    const val location_nowalk: Long = 0xFF8D6E63
    const val location_vehicle: Long = 0xFF43A047
    const val location_stationbike: Long = 0xFF7CB342
    const val location_boardingarea: Long = 0xFF00ACC1
    const val location_ticketvending: Long = 0xFFFB8C00
    const val location_entrance: Long = 0xFF5E35B1
    /**
     * Same value as location_arrow_close.
     */
    const val location_unknown: Long = 0xFF9E9E9E
    const val carrier_ec_ic_ice: Long = 0xFFEC0016
    const val carrier_ir_hex: Long = 0xFFB71C1C
    const val carrier_re_rb_ag_hex: Long = 0xFF757575
    const val carrier_s_bahn_hex: Long = 0xFF008D4F
    const val carrier_bus: Long = 0xFFA3007C
    const val carrier_ferry_sf_schiff_hex: Long = 0xFF0080C8
    const val carrier_ac_player_hex: Long = 0xFF5C6BC0
    const val carrier_other: Long = 0xFF424242
}
