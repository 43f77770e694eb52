/*
 * A header layout whose child text views are looked up after inflation and whose texts come from a
 * ConnectionInfo. setConnection stores the info and posts a ConnectionHeaderUpdater, so the
 * getters are read on a later pass of the main loop, not during the call. The from and to getters
 * also provide spoken descriptions built from string resources.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.ConnectionHeaderUpdater;
import app.core.ConnectionInfo;
import de.talnolor.android.R;
import de.talnolor.data.Connection;

/** The head of a connection: headline, from, subtitle, to, details and the extended infos. */
public class ConnectionHeaderView extends LinearLayout {
    public TextView headlineView;
    public TextView fromView;
    public TextView subtitleView;
    public TextView toView;
    public TextView detailsView;
    public TextView extInfoView;
    public TextView extInfoSecondaryView;
    public TextView extInfoNoteView;
    /**
     * Starts as a fresh ConnectionInfo, so the getters have an object to read even before
     * setConnection is called.
     */
    private ConnectionInfo info = new ConnectionInfo();

    public ConnectionHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // findViewById returns null for an id missing from the inflated layout, which leaves that
        // field null.
        headlineView = findViewById(R.id.conn_header_headline);
        fromView = findViewById(R.id.conn_header_from);
        subtitleView = findViewById(R.id.conn_header_subtitle);
        toView = findViewById(R.id.conn_header_to);
        detailsView = findViewById(R.id.conn_header_details);
        extInfoView = findViewById(R.id.conn_header_ext_info);
        extInfoSecondaryView = findViewById(R.id.conn_header_ext_info_secondary);
        extInfoNoteView = findViewById(R.id.conn_header_ext_info_note);
    }

    public void setConnection(ConnectionInfo info, Connection connection) {
        this.info = info;
        // If the view is not yet attached, the posted update waits until it is.
        post(new ConnectionHeaderUpdater(this));
    }

    public String getHeadlineText() {
        return info.getHeadline();
    }

    public String getFromText() {
        return info.getFrom();
    }

    public String getFromDescription() {
        // Null when there is no origin, so no description is built around a missing name. An
        // origin "A" fills haf_descr_from with "A".
        return info.getFrom() == null ? null : getResources().getString(R.string.haf_descr_from, info.getFrom());
    }

    public String getSubtitleText() {
        return info.getSubtitle();
    }

    public String getToText() {
        return info.getTo();
    }

    public String getToDescription() {
        // The destination follows the same rule: no destination gives no description.
        return info.getTo() == null ? null : getResources().getString(R.string.haf_descr_to, info.getTo());
    }

    public String getDetailsText() {
        return info.getDetails();
    }

    public String getExtInfoText() {
        return info.getExtInfo();
    }

    public String getExtInfoSecondaryText() {
        return info.getExtInfoSecondary();
    }

    public String getExtInfoNoteText() {
        return info.getExtInfoNote();
    }
}
