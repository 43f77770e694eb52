/*
 * Turns route geometry into styled MapLine objects and works out map padding from marker sizes.
 * buildMapLines first merges each run of segments that start at the previous segment's end point
 * and share its style. It then maps every merged path to a MapLine, taking the fallback LineStyle
 * when a segment has no style and changing the colours when highlighted. getRecommendedPadding
 * blocks the calling thread while it builds the start and destination marker bitmaps.
 */
package app.core

import android.content.Context
import android.graphics.Color
import de.talnolor.data.ConSection
import de.talnolor.data.Connection
import de.talnolor.data.GeoPoint
import de.talnolor.data.GisData
import de.talnolor.data.GisRouteSegment
import de.talnolor.data.TalnolorDataTypes.LineStyle
import de.talnolor.data.StyledLine
import de.talnolor.maps.LocationParamsType
import de.talnolor.maps.MapLine
import de.talnolor.maps.ShapeStyle
import de.talnolor.utils.ProductResourceProvider
import kotlin.math.roundToInt
import kotlinx.coroutines.runBlocking

/**
 * Builds a list of MapLines from data
 */
fun buildMapLines(
    data: GisData,
    style: LineStyle,
    highlighted: Boolean,
    getResourceProvider: () -> ProductResourceProvider
): List<MapLine>? {
    // An empty segment list yields null, not an empty list.
    return data.segments.takeIf { it.isNotEmpty() }?.let { segments ->
        val resourceProvider = getResourceProvider()

        // Consecutive segments that continue each other with the same style are merged into one path

        var currentPath = ArrayList<GeoPoint>()
        val pathsWithInferredStyle = mutableListOf<GisRouteSegment>()
        var prevEndPoint: GeoPoint? = null
        var prevStyle: StyledLine? = null
        segments.forEach { gisRouteSegment ->

            val subLines = mutableListOf<GisRouteSegment>()

            val currentStartPoint = gisRouteSegment.gisRoute.firstOrNull()
            val currentStyle = gisRouteSegment.style

            // Example: A (p1..p3, red), B (p3..p5, red), C (p6..p7, red). A and B merge into one
            // path p1..p3,p3..p5, with p3 added twice by addAll, while C starts a new path. On the
            // first segment both prev values are null, so a null style on the first segment also
            // counts as a match.
            if (currentStartPoint != prevEndPoint || currentStyle != prevStyle) {

                // the current segment does not continue the previous one,
                // so the path collected so far becomes a segment of its own.
                if (currentPath.isNotEmpty()) {
                    // The closed path gets prevStyle, the style of the run it came from, not the
                    // current segment's style.
                    subLines.add(
                        GisRouteSegment(
                            currentPath,
                            prevStyle
                        )
                    )
                    currentPath = ArrayList()
                }
            }
            currentPath.addAll(gisRouteSegment.gisRoute)

            prevEndPoint = gisRouteSegment.gisRoute.lastOrNull()
            prevStyle = gisRouteSegment.style

            // Identity check: the final group is flushed only when this is the list's last element
            // instance, so one segment can add up to two entries to subLines.
            if (segments.last() === gisRouteSegment) {
                // add the last group of consecutive route points
                subLines.add(
                    GisRouteSegment(
                        currentPath,
                        gisRouteSegment.style
                    )
                )
            }
            pathsWithInferredStyle.addAll(subLines)
        }

        pathsWithInferredStyle.map { gisRouteSegment: GisRouteSegment ->

            val segmentStyle = gisRouteSegment.style
                ?: resourceProvider.makeStyledLineFromStyledIcon(style).copy()

            val highlightedBorderColor = if (highlighted) {
                // Highlighted lines drop their border.
                Color.TRANSPARENT
            } else {
                segmentStyle.borderColor
            }

            // 50 * 255 / 100 = 127.5, which rounds to 128, so highlighted fills keep their RGB at
            // alpha 128.
            val inactiveAlphaValue = (50f * 255f / 100f).roundToInt().let {
                if (it > 255) 255 else it
            }

            val highlightedBackgroundColor = if (highlighted) {
                val color = segmentStyle.backgroundColor
                Color.argb(
                    inactiveAlphaValue,
                    Color.red(color),
                    Color.green(color),
                    Color.blue(color)
                )
            } else {
                segmentStyle.backgroundColor
            }

            MapLine(
                gisRouteSegment.gisRoute,
                highlightedBorderColor,
                highlightedBackgroundColor
            ).apply {
                this.highlight = highlighted
                // Only DOTTED gives a dotted stroke; every other line type is drawn solid.
                this.style = if (segmentStyle.lineType == LineStyle.DOTTED) {
                    ShapeStyle.DOTTED_STROKED
                } else {
                    ShapeStyle.SOLID_STROKED
                }
                this.zIndex = segmentStyle.zIndex
            }
        }
    }
}

fun getRecommendedPadding(context: Context, connection: Connection, conSection: ConSection): Int? {
    return runBlocking {
        // A section equal to the first section adds the start marker's height, and one equal to
        // the last adds the destination marker's height. A single-section connection adds both and
        // keeps the larger.
        listOfNotNull(conSection.takeIf { it == connection.sections.firstOrNull() }?.let {
            LocationMarkerFactory.createBitmap(
                context,
                LocationParamsType.START,
                ProductResourceProvider(context, conSection),
                true
            )?.height
        },
            conSection.takeIf { it == connection.sections.lastOrNull() }?.let {
                LocationMarkerFactory.createBitmap(
                    context,
                    LocationParamsType.DESTINATION,
                    ProductResourceProvider(context, conSection),
                    true
                )?.height
            }).maxOrNull()?.let { it -> it / 2 }
    }
}
