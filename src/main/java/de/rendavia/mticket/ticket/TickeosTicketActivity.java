package de.rendavia.mticket.ticket;

import androidx.appcompat.app.AppCompatActivity;

/** Shows one ticket, named by the purchase id in the extra "ticket". */
public class TickeosTicketActivity extends AppCompatActivity {
}
