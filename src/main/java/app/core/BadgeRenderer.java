/*
 * Draws a text badge on a canvas and measures it, so callers can lay it out before drawing. The
 * constructor converts the style's dp padding to pixels once. The measures and drawBadge all
 * depend on the text size last given to setTextSize, so setTextSize must come first. One fill
 * paint serves both the badge and the indicator, and its colour is set on every draw.
 */
package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Draws text as a badge: a rounded box in the style's background colour, the text inset by the
 * style's padding, and optionally an indicator dot at the badge's top right corner.
 */
public final class BadgeRenderer {
    private final Style style;
    private final float padding;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BadgeRenderer(Context context, Style style) {
        this.style = style;
        // Converts dp to pixels: 4 dp at density 2.0 gives 8 px.
        this.padding = style.paddingDp * context.getResources().getDisplayMetrics().density;
        textPaint.setColor(style.textColor);
    }

    public void setTextSize(float textSize) {
        textPaint.setTextSize(textSize);
    }

    public float measureWidth(int start, int end, CharSequence text) {
        // Padding is added on both sides: text 40 px wide with 8 px padding measures 56.
        return textPaint.measureText(text, start, end) + 2 * padding;
    }

    /** The distance from the text's baseline up to the badge's top. */
    public float getTopOffset() {
        // ascent is negative, so padding 8 and ascent -20 give 28.
        return padding - textPaint.ascent();
    }

    public float getHeight() {
        // Text height plus padding above and below: descent 5, ascent -20 and padding 8 give 41.
        return textPaint.descent() - textPaint.ascent() + 2 * padding;
    }

    public void drawBadge(Canvas canvas, CharSequence text, RectF bounds) {
        fillPaint.setColor(style.backgroundColor);
        // A radius of half the height turns both ends into semicircles.
        float radius = bounds.height() / 2;
        canvas.drawRoundRect(bounds, radius, radius, fillPaint);
        canvas.drawText(text, 0, text.length(), bounds.left + padding, bounds.top + getTopOffset(), textPaint);
    }

    public void drawIndicator(Canvas canvas, Indicator indicator, float x, float y) {
        fillPaint.setColor(indicator.color);
        canvas.drawCircle(x, y, indicator.radius, fillPaint);
    }

    /** Colours and padding (in dp) of a badge. */
    public static final class Style {
        public final int textColor;
        public final int backgroundColor;
        public final float paddingDp;

        public Style(int textColor, int backgroundColor, float paddingDp) {
            this.textColor = textColor;
            this.backgroundColor = backgroundColor;
            this.paddingDp = paddingDp;
        }
    }

    /** A dot that marks a badge, such as for news. */
    public static final class Indicator {
        public final int color;
        public final float radius;

        public Indicator(int color, float radius) {
            this.color = color;
            this.radius = radius;
        }
    }
}
