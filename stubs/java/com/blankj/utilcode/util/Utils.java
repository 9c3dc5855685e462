package com.blankj.utilcode.util;

import android.app.Application;

/** Stand-in for utilcode's Utils: holds the Application the other utils work with; init it first. */
public final class Utils {
    private static Application sApp;

    private Utils() {
    }

    public static void init(Application app) {
        sApp = app;
    }

    public static Application getApp() {
        return sApp;
    }
}
