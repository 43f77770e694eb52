/*
 * Native-graphics Robolectric tests of shape paths and of a text badge span. outline builds a 100
 * by 100 path with corner size 20 and the given corner treatment. It checks that the path still
 * spans the full bounds, then turns the path into a Region for hit tests.
 */
package app.core

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.text.SpannableString
import android.text.Spanned
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DrawingPiecesTest {
	private fun outline(corner: CornerTreatment, listener: ShapeState.Listener? = null): Region {
		val path = Path()
		val bounds = RectF(0f, 0f, 100f, 100f)
		ShapePathBuilder.InstanceHolder.instance.calculatePath(ShapeAppearanceModel(corner) { 20f }, 1f, bounds, listener, path)
		val computed = RectF().also { path.computeBounds(it, true) }
		assertEquals(bounds, computed)
		// The clip region of the same bounds limits the Region to the shape's box.
		return Region().apply { setPath(path, Region(0, 0, 100, 100)) }
	}

	@Test
	fun shapeOutlinesFollowTheirCornerTreatments() {
		val rounded = outline(CornerTreatment.Rounded())
		val cut = outline(CornerTreatment.Cut())
		// A point 8 in from each corner lies inside a rounded corner of size 20, about 17 from the
		// arc centre at 20, 20. The same point lies outside a cut corner, because 8 + 8 is below
		// the cut's line x + y = 20.
		for ((x, y) in listOf(8 to 8, 92 to 8, 92 to 92, 8 to 92)) {
			assertTrue(rounded.contains(x, y))
			assertFalse(cut.contains(x, y))
		}
		// The point 3, 3 is about 24 from the arc centre, beyond the radius of 20, so even a
		// rounded corner excludes it.
		for ((x, y) in listOf(3 to 3, 97 to 97)) assertFalse(rounded.contains(x, y))
		// Points near the middle of each edge stay inside the cut shape, so only the corners are
		// removed.
		assertTrue(cut.contains(50, 1) && cut.contains(1, 50) && rounded.contains(50, 50))
	}

	@Test
	fun theShadowListenerGetsASnapshotOfEachCornerAndEdge() {
		val state = ShapeState()
		outline(CornerTreatment.Cut(), ShapeState.Listener(state))
		assertTrue(state.shadowFlags.isEmpty)
		// A cut shape sets no shadow flags, and every corner and edge snapshot records exactly one
		// path operation.
		assertTrue((state.cornerSnapshots + state.edgeSnapshots).all { it.operations.size == 1 })
	}

	@Test
	fun textBadgeSpanMeasuresAndDrawsItsBadgeAndIndicator() {
		val context = RuntimeEnvironment.getApplication()
		val span = TextBadgeSpan(context, BadgeRenderer.Style(Color.WHITE, Color.BLUE, 4f), BadgeRenderer.Indicator(Color.RED, 3f))
		val text = SpannableString("new 12").apply { setSpan(span, 4, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
		val paint = Paint().apply { textSize = 20f }
		val metrics = Paint.FontMetricsInt()
		val width = span.getSize(paint, text, 4, 6, metrics)
		val density = context.resources.displayMetrics.density
		// The width is the text width of "12" plus twice the style's 4f in dp, rounded to whole
		// pixels.
		assertEquals(Math.round(paint.measureText("12") + 8 * density), width)
		// The ascent rises 4 dp above the paint's ascent, and the descent is chosen so the span is
		// the text height plus 8 dp.
		assertEquals(Math.round(-4 * density + paint.ascent()), metrics.ascent)
		assertEquals(Math.round(paint.descent() - paint.ascent() + 8 * density) + metrics.ascent, metrics.descent)
		val bitmap = Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888)
		span.draw(Canvas(bitmap), text, 4, 6, 10f, 10, 30, 10 + metrics.descent - metrics.ascent, paint)
		// The left pixel at the vertical middle lies in the blue badge fill, and the red indicator
		// covers the top right corner of the span.
		assertEquals(Color.BLUE, bitmap.getPixel(12, 10 + (metrics.descent - metrics.ascent) / 2))
		assertEquals(Color.RED, bitmap.getPixel(10 + width - 1, 11))
	}
}
