package com.blankj.utilcode.util;

/** Stand-in for utilcode's StringUtils: the emptiness check. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
