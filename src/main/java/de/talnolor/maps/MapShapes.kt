/*
 * Plain types describing what the map draws: the stroke style, the kind of location marker, and a
 * line with its points, colours, highlight flag and draw order.
 */
package de.talnolor.maps

import de.talnolor.data.GeoPoint

enum class ShapeStyle { SOLID_STROKED, DOTTED_STROKED }

/** The kind of marker drawn at a location. */
enum class LocationParamsType { START, DESTINATION }

/** A line to draw on the map. */
class MapLine(val points: List<GeoPoint>, val borderColor: Int, val backgroundColor: Int) {
    var highlight = false
    var style = ShapeStyle.SOLID_STROKED
    var zIndex = 0f
}
