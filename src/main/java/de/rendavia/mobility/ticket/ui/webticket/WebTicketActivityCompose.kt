/*
 * Shows the ticketId extra as plain text in a TextView filling the activity; without the extra the
 * view stays empty.
 */
package de.rendavia.mobility.ticket.ui.webticket

import android.app.Activity
import android.os.Bundle
import android.widget.TextView

/**
 * Shows the ticket whose id the intent names.
 */
class WebTicketActivityCompose : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = TextView(this)
        view.text = intent.getStringExtra("ticketId")
        setContentView(view)
    }
}
