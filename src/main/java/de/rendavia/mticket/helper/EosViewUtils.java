/*
 * Focuses an EditText and moves the caret after its last character, by selecting the position
 * equal to the text length.
 */
package de.rendavia.mticket.helper;

import android.widget.EditText;

public final class EosViewUtils {
    private EosViewUtils() {
    }

    /** Focuses the field and puts the cursor after its text. */
    public static void setKeyboardFocusAndCursorToEnd(EditText editText) {
        editText.requestFocus();
        editText.setSelection(editText.getText().length());
    }
}
