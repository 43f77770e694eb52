/*
 * Refreshes a connection header view in one pass when run: each of the eight text views gets its
 * text and visibility from the view's own getters, the extended-info container follows its three
 * child views, a layout follow-up is posted, and an accessibility description is built from the
 * from and to texts. The runnable holds only the view, so it can be posted and run later.
 */
package app.core;

import android.view.View;

import de.talnolor.android.R;
import de.talnolor.ui.view.ConnectionHeaderView;
import de.talnolor.utils.ViewUtils;

public final class ConnectionHeaderUpdater implements Runnable {

    public final ConnectionHeaderView headerView;

    public ConnectionHeaderUpdater(ConnectionHeaderView headerView) {
        this.headerView = headerView;
    }

    @Override
    public final void run() {
        ConnectionHeaderView headerView = this.headerView;
        // All eight setTextAndVisibility calls must come before the container check below, which
        // reads the visibilities they leave.
        ViewUtils.setTextAndVisibility(headerView.headlineView, headerView.getHeadlineText());
        ViewUtils.setTextAndVisibility(headerView.fromView, headerView.getFromText(), headerView.getFromDescription());
        ViewUtils.setTextAndVisibility(headerView.subtitleView, headerView.getSubtitleText());
        ViewUtils.setTextAndVisibility(headerView.toView, headerView.getToText(), headerView.getToDescription());
        ViewUtils.setTextAndVisibility(headerView.detailsView, headerView.getDetailsText());
        ViewUtils.setTextAndVisibility(headerView.extInfoView, headerView.getExtInfoText());
        ViewUtils.setTextAndVisibility(headerView.extInfoSecondaryView, headerView.getExtInfoSecondaryText());
        ViewUtils.setTextAndVisibility(headerView.extInfoNoteView, headerView.getExtInfoNoteText());

        // The container is hidden only when none of the three extended info
        // views is visible.
        if (headerView.extInfoNoteView != null && headerView.extInfoNoteView.getVisibility() == View.VISIBLE
                || headerView.extInfoView != null && headerView.extInfoView.getVisibility() == View.VISIBLE
                || headerView.extInfoSecondaryView != null && headerView.extInfoSecondaryView.getVisibility() == View.VISIBLE) {
            // At least one extended info view is visible: the container shows, also after an
            // update that hid it.
            View extInfoContainer = headerView.findViewById(R.id.conn_header_ext_info_container);
            if (extInfoContainer != null) {
                extInfoContainer.setVisibility(View.VISIBLE);
            }
        } else {
            View extInfoContainer = headerView.findViewById(R.id.conn_header_ext_info_container);
            if (extInfoContainer != null) {
                extInfoContainer.setVisibility(View.GONE);
            }
        }

        // Posted to the view's queue, so the layout updater runs after this method returns and
        // sees the new texts and visibilities.
        headerView.post(new ConnectionHeaderLayoutUpdater(headerView));

        android.content.res.Resources resources = headerView.getResources();
        // Reads the from and to texts after they were set above, so the description matches what
        // is shown.
        headerView.setContentDescription(resources.getString(
                R.string.haf_descr_connection_from_to,
                headerView.fromView.getText(),
                headerView.toView.getText()
        ));
    }
}
