/*
 * Static forwards to android.util.Log at verbose, info, warning and error level. Both stackTrace
 * variants log at error level: one turns the trace into the message text, the other lets Log
 * append the throwable to the given message.
 */
package de.rendavia.mticket.common;

import android.util.Log;

/** The ticket shop's log, written to Android's log. */
public final class LogCat {
    private LogCat() {
    }

    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void stackTrace(String tag, Throwable t) {
        Log.e(tag, Log.getStackTraceString(t));
    }

    public static void stackTrace(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
