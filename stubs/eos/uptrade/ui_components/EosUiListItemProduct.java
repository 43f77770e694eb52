/* STAND-IN for the EOS UI components' product list row (an outside UI library): a headline, a subtitle, a badge text and a divider line (id tickeos_divider) under them. */
package eos.uptrade.ui_components;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.tickeos.mobile.android.R;

public class EosUiListItemProduct extends LinearLayout {
    private final TextView headline;
    private final TextView subtitle;
    private final TextView badge;

    public EosUiListItemProduct(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        headline = addText(context, 18, Color.BLACK, padding);
        subtitle = addText(context, 14, Color.DKGRAY, padding);
        badge = addText(context, 14, Color.rgb(0, 90, 160), padding);
        View divider = new View(context);
        divider.setId(R.id.tickeos_divider);
        divider.setBackgroundColor(Color.LTGRAY);
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, padding / 16)));
    }

    private TextView addText(Context context, int sizeSp, int color, int padding) {
        TextView text = new TextView(context);
        text.setTextSize(sizeSp);
        text.setTextColor(color);
        text.setPadding(padding, padding / 4, padding, padding / 4);
        text.setVisibility(GONE);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return text;
    }

    private static void show(TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
    }

    public void setHeadlineText(CharSequence text) {
        show(headline, text);
    }

    public void setSubtitleText(CharSequence text) {
        show(subtitle, text);
    }

    public void setBadgeText1(CharSequence text) {
        show(badge, text);
    }
}
