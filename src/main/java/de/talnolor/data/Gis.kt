package de.talnolor.data

import de.talnolor.data.TalnolorDataTypes.LineStyle

/** The colours, pattern and stacking order of a route line. */
data class StyledLine(val borderColor: Int, val backgroundColor: Int, val lineType: LineStyle, val zIndex: Float)

/** Part of a route: its points and, where the data gives one, its style. */
class GisRouteSegment(val gisRoute: List<GeoPoint>, val style: StyledLine?)

/** The geographic route of a section, in segments. */
class GisData(val segments: List<GisRouteSegment>)
