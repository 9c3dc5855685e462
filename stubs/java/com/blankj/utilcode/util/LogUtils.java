package com.blankj.utilcode.util;

import android.util.Log;

/** Stand-in for utilcode's LogUtils: error logs tagged with the calling class's simple name. */
public final class LogUtils {
    private LogUtils() {
    }

    public static void e(Object content) {
        String cls = new Throwable().getStackTrace()[1].getClassName();
        Log.e(cls.substring(cls.lastIndexOf('.') + 1), String.valueOf(content));
    }
}
