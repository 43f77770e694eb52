package de.rendavia.mticket.di.product;

import android.content.Context;

/**
 * The program's object graph, wired by hand from the Dagger factories kept as source.
 */
public class MainComponent {
    private final Context context;

    public MainComponent(Context context) {
        this.context = context;
    }
}
