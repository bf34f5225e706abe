/*
 * Logs debug and error messages only when a file named asdf exists at the root of external
 * storage, which is checked once when the class loads. Each message is prefixed with the caller's
 * class, method and line.
 */
package com.eltavel.game;

import android.os.Environment;
import android.util.Log;

import java.io.File;

public class DebugLog {
    public static boolean enabled = new File(Environment.getExternalStorageDirectory(), "asdf").exists();

    public static void logDebug(Object message) {
        if (!enabled) {
            return;
        }

        Throwable throwable = new Throwable();
        throwable.fillInStackTrace();
        // Index 0 is this method itself, so index 1 is the method that called it, and that
        // location prefixes the message.
        StackTraceElement caller = throwable.getStackTrace()[1];
        String log = caller.getClassName() + "." + caller.getMethodName()
                + "(" + caller.getLineNumber() + ")";

        // A null message is logged as the text null instead of throwing.
        if (message == null) {
            Log.d("aadd", "aadd " + log + " >> " + "null");
        } else {
            Log.d("aadd", "aadd " + log + " >> " + message.toString());
        }
    }

    public static void logError(Object msg) {
        if (!enabled) {
            return;
        }

        Throwable throwable = new Throwable();
        throwable.fillInStackTrace();
        StackTraceElement caller = throwable.getStackTrace()[1];
        String log = caller.getClassName() + "." + caller.getMethodName()
                + "(" + caller.getLineNumber() + ")";

        if (msg == null) {
            Log.e("aadd", "aadd " + log + " >> " + "null");
        } else {
            Log.e("aadd", "aadd " + log + " >> " + msg.toString());
        }
    }
}
