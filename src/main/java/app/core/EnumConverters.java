/*
 * Static only, since the private constructor allows no instances. A ShortcutType is stored by its
 * declared constant name.
 */
package app.core;

import de.talnolor.shortcuts.ShortcutType;

/**
 * Enum values as the texts the shortcut table stores; null stays null.
 */
public final class EnumConverters {

    private EnumConverters() {}

    public static String enumToString(ShortcutType type) {
        return type == null ? null : type.name();
    }
}
