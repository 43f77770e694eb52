/*
 * Maps channel option type codes 1 to 15 to their names and back. Over that range the two methods
 * are exact inverses; for example, 14 maps to "SILENT" and "SILENT" maps to 14.
 */
package app.core;

public final class ChannelOptionType {
    /**
     * Each code returns one fixed constant name, so callers can rely on fromName(toName(n)) == n
     * for every n from 1 to 15.
     */
    public static String toName(int type) {
        switch (type) {
            case 1:
                return "UNDEF";
            case 2:
                return "NO_SOUND";
            case 3:
                return "URL_PLANDATA_CHANGED";
            case 4:
                return "URL_REALTIME_EVENT";
            case 5:
                return "URL_OBSERVATION_END";
            case 6:
                return "QUERY_LINK_PARAMS";
            case 7:
                return "CUSTOMER_TYPE";
            case 8:
                return "SALUTATION";
            case 9:
                return "TITLE";
            case 10:
                return "FIRSTNAME";
            case 11:
                return "LASTNAME";
            case 12:
                return "REFID";
            case 13:
                return "TEXT";
            case 14:
                return "SILENT";
            case 15:
                return "INCOMP";
            // Any code outside 1..15, including 0 or a negative number, ends here; throw null
            // raises a NullPointerException rather than an IllegalArgumentException.
            default:
                throw null;
        }
    }

    /**
     * Matching uses String.equals, so it is exact and case-sensitive, and the names are tried in
     * code order. A null name is rejected up front with its own message.
     */
    public static int fromName(String str) {
        if (str == null) {
            throw new NullPointerException("Name is null");
        }
        if (str.equals("UNDEF")) {
            return 1;
        }
        if (str.equals("NO_SOUND")) {
            return 2;
        }
        if (str.equals("URL_PLANDATA_CHANGED")) {
            return 3;
        }
        if (str.equals("URL_REALTIME_EVENT")) {
            return 4;
        }
        if (str.equals("URL_OBSERVATION_END")) {
            return 5;
        }
        if (str.equals("QUERY_LINK_PARAMS")) {
            return 6;
        }
        if (str.equals("CUSTOMER_TYPE")) {
            return 7;
        }
        if (str.equals("SALUTATION")) {
            return 8;
        }
        if (str.equals("TITLE")) {
            return 9;
        }
        if (str.equals("FIRSTNAME")) {
            return 10;
        }
        if (str.equals("LASTNAME")) {
            return 11;
        }
        if (str.equals("REFID")) {
            return 12;
        }
        if (str.equals("TEXT")) {
            return 13;
        }
        if (str.equals("SILENT")) {
            return 14;
        }
        if (str.equals("INCOMP")) {
            return 15;
        }
        // Any name that matches none of the fifteen constants, such as "silent" in lower case,
        // throws IllegalArgumentException, and the message ends with the given name.
        throw new IllegalArgumentException("No enum constant de.talnolor.data.PushChannel.ChannelOption.Type.".concat(str));
    }
}
