package unnamed;

/**
 * String building used by the app's messages.
 */
public final class StringHelper {

    private StringHelper() {}

    public static String concat(String first, String second) {
        return first + second;
    }
}
