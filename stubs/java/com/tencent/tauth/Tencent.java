// Stand-in for the Tencent QQ SDK: QQ sign-in is not available here. The session is never valid and
// login reports onError to its listener on the main thread.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Tencent {
    public static final int ERROR_UNAVAILABLE = -6;
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public boolean isSessionValid() {
        return false;
    }

    public int login(Activity activity, String scope, final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(new UiError(ERROR_UNAVAILABLE,
                "QQ sign-in is not available", "app " + appId + ", scope " + scope)));
        return 0;
    }
}
