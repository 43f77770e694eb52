package de.rendavia.mticket.services.widget;

/**
 * The widget listing the tickets that are valid now or later.
 */
public class TicketsAppWidgetProvider extends ListAppWidgetProvider {
}
