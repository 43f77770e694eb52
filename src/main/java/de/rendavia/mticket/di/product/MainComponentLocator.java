/*
 * Reaches the main component through the application context, cast to MobilityApplication. Any
 * Context of the app therefore gives the same component, and an application of another class fails
 * the cast.
 */
package de.rendavia.mticket.di.product;

import android.content.Context;

import app.core.MobilityApplication;

/**
 * Finds the program's main component, which the application builds at start.
 */
public final class MainComponentLocator {
    private MainComponentLocator() {
    }

    public static MainComponent getMainComponent(Context context) {
        return ((MobilityApplication) context.getApplicationContext()).getMainComponent();
    }
}
