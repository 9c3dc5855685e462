package com.blankj.utilcode.util;

import android.widget.Toast;

/** Stand-in for utilcode's ToastUtils: a short system Toast on the app context. */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void showShort(CharSequence text) {
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
    }
}
