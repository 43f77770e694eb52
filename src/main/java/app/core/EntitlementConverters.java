/*
 * Gson-backed Room converters. The options become a JSON array of TicketOption and the display
 * state one UsageClientMessage object, and a single Gson instance serves all four methods.
 */
package app.core;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.talnolor.spf.service.UsageClientMessage;
import de.talnolor.ticketing.TicketOption;

import java.util.List;

/**
 * Stores an entitlement's options and display state as JSON text; null stays null.
 */
public final class EntitlementConverters {
    private final Gson gson = new Gson();

    public String fromEntitlementOptions(List<TicketOption> options) {
        return options == null ? null : gson.toJson(options);
    }

    public List<TicketOption> toEntitlementOptions(String value) {
        // The anonymous TypeToken captures List<TicketOption>, so Gson builds TicketOption
        // elements rather than generic maps.
        return gson.fromJson(value, new TypeToken<List<TicketOption>>() {}.getType());
    }

    public String fromDisplayState(UsageClientMessage displayState) {
        return displayState == null ? null : gson.toJson(displayState);
    }

    public UsageClientMessage toDisplayState(String value) {
        return gson.fromJson(value, UsageClientMessage.class);
    }
}
