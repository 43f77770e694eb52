/*
 * Replaces a range of text with a badge drawn by a BadgeRenderer, plus an optional indicator at
 * the badge's top-right. getSize sets the renderer's text size from the paint and reports width
 * and line metrics. draw then uses that same renderer state to paint the badge over the line.
 */
package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class TextBadgeSpan extends ReplacementSpan {
    public final BadgeRenderer.Indicator indicator;
    public final BadgeRenderer renderer;
    /**
     * A single rectangle is reused by every draw call.
     */
    public final RectF bounds = new RectF();

    public TextBadgeSpan(Context context, BadgeRenderer.Style style, @Nullable BadgeRenderer.Indicator indicator) {
        this.indicator = indicator;
        this.renderer = new BadgeRenderer(context, style);
    }

    @Override
    public final void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        CharSequence subSequence = text.subSequence(start, end);
        // The badge runs from x across the measured width of the range, and vertically from the
        // line's top to its bottom.
        float right = x + this.renderer.measureWidth(start, end, text);
        RectF rectF = this.bounds;
        rectF.set(x, top, right, bottom);
        this.renderer.drawBadge(canvas, subSequence, rectF);
        BadgeRenderer.Indicator indicator = this.indicator;
        if (indicator != null) {
            // The indicator is anchored at the badge's right and top edges.
            this.renderer.drawIndicator(canvas, indicator, rectF.right, rectF.top);
        }
    }

    @Override
    public final int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fontMetricsInt) {
        this.renderer.setTextSize(paint.getTextSize());
        if (fontMetricsInt != null) {
            // Ascent is negative above the baseline. For example, a top offset of 12 and a height
            // of 20 give ascent -12 and descent round(20 - 12) = 8.
            int ascent = Math.round(-this.renderer.getTopOffset());
            fontMetricsInt.ascent = ascent;
            fontMetricsInt.top = ascent;
            int descent = Math.round(this.renderer.getHeight() + ascent);
            fontMetricsInt.bottom = descent;
            fontMetricsInt.descent = descent;
        }
        // The reported width is rounded to whole pixels, while draw uses the unrounded
        // measurement.
        return Math.round(this.renderer.measureWidth(start, end, text));
    }
}
