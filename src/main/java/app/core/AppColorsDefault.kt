/*
 * Supplies the default AppColors palette by copying every AppColorTokens value into the AppColors
 * parameter of the same name, without changing or deriving any color. Because the object is a
 * Function0, it can be passed straight to an API that takes a factory lambda, as LocalAppColors
 * does for its composition local default. Each invoke builds a new AppColors from the tokens as
 * they are read at call time.
 */
package app.core

/**
 * A singleton object, so every caller shares one factory; staticCompositionLocalOf uses it lazily
 * for the value a composition reads when no provider sits above it.
 */
object AppColorsDefault : Function0<AppColors> {
    override fun invoke(): AppColors {
        // Named arguments tie each token to its parameter whatever the constructor order is. If a
        // property without a default value is added to AppColors, this call stops compiling until
        // a matching argument is added. A default color is changed in AppColorTokens, not in this
        // mapping.
        return AppColors(
            primary = AppColorTokens.primary,
            primary_dark = AppColorTokens.primary_dark,
            text_normal = AppColorTokens.text_normal,
            background = AppColorTokens.background,
            text_invert = AppColorTokens.text_invert,
            accent = AppColorTokens.accent,
            accent_positive = AppColorTokens.accent_positive,
            accent_negative = AppColorTokens.accent_negative,
            action_button_text = AppColorTokens.action_button_text,
            prio1_button = AppColorTokens.prio1_button,
            prio1_button_text = AppColorTokens.prio1_button_text,
            prio2_button = AppColorTokens.prio2_button,
            prio2_button_text = AppColorTokens.prio2_button_text,
            border_invert = AppColorTokens.border_invert,
            link = AppColorTokens.link,
            link_dark = AppColorTokens.link_dark,
            disruption_severity_high = AppColorTokens.disruption_severity_high,
            disruption_severity_low = AppColorTokens.disruption_severity_low,
            disruption_severity_normal = AppColorTokens.disruption_severity_normal,
            text_caption = AppColorTokens.text_caption,
            text_header = AppColorTokens.text_header,
            text_header_invert = AppColorTokens.text_header_invert,
            bg_header = AppColorTokens.bg_header,
            switch_inactive_thumb = AppColorTokens.switch_inactive_thumb,
            switch_inactive_track = AppColorTokens.switch_inactive_track,
            location_arrow_edit = AppColorTokens.location_arrow_edit,
            location_arrow_close = AppColorTokens.location_arrow_close,
            location_dot = AppColorTokens.location_dot,
            location_pin = AppColorTokens.location_pin,
            location_station = AppColorTokens.location_station,
            location_lane = AppColorTokens.location_lane,
            location_coord = AppColorTokens.location_coord,
            location_address = AppColorTokens.location_address,
            location_poi = AppColorTokens.location_poi,
            location_allkex = AppColorTokens.location_allkex,
            location_nowalk = AppColorTokens.location_nowalk,
            location_vehicle = AppColorTokens.location_vehicle,
            location_stationbike = AppColorTokens.location_stationbike,
            location_boardingarea = AppColorTokens.location_boardingarea,
            location_ticketvending = AppColorTokens.location_ticketvending,
            location_entrance = AppColorTokens.location_entrance,
            location_unknown = AppColorTokens.location_unknown,
            carrier_ec_ic_ice = AppColorTokens.carrier_ec_ic_ice,
            carrier_ir_hex = AppColorTokens.carrier_ir_hex,
            carrier_re_rb_ag_hex = AppColorTokens.carrier_re_rb_ag_hex,
            carrier_s_bahn_hex = AppColorTokens.carrier_s_bahn_hex,
            carrier_bus = AppColorTokens.carrier_bus,
            carrier_ferry_sf_schiff_hex = AppColorTokens.carrier_ferry_sf_schiff_hex,
            carrier_ac_player_hex = AppColorTokens.carrier_ac_player_hex,
            carrier_other = AppColorTokens.carrier_other
        )
    }
}
