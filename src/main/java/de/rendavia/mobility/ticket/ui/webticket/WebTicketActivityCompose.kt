package de.rendavia.mobility.ticket.ui.webticket

import android.app.Activity
import android.os.Bundle
import android.widget.TextView

/**
 * Shows the ticket whose id the intent names, in the intent's colours when it gives them.
 */
class WebTicketActivityCompose : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = TextView(this)
        view.text = intent.getStringExtra("ticketId")
        if (intent.hasExtra("primaryColor")) view.setBackgroundColor(intent.getIntExtra("primaryColor", 0))
        if (intent.hasExtra("onPrimaryColor")) view.setTextColor(intent.getIntExtra("onPrimaryColor", 0))
        setContentView(view)
    }
}
