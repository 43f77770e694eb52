/*
 * Both values are fixed at construction; equals is Object's, so two platforms with equal text and
 * type are still unequal.
 */
package de.talnolor.data;

/** A platform (track, gate, pier, ...) of a stop: its text and its kind. */
public final class Platform {
    private final String text;
    private final TalnolorDataTypes.PlatformType type;

    public Platform(String text, TalnolorDataTypes.PlatformType type) {
        this.text = text;
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public TalnolorDataTypes.PlatformType getType() {
        return type;
    }
}
