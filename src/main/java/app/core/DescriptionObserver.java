package app.core;

import androidx.lifecycle.Observer;

import de.talnolor.ui.view.OptionDescriptionView;

/** Shows a description text in its view (kind 2). */
public final class DescriptionObserver implements Observer<String> {
    public final OptionDescriptionView view;
    public final int kind;

    public DescriptionObserver(OptionDescriptionView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onChanged(String description) {
        view.setDescriptionText(description);
    }
}
