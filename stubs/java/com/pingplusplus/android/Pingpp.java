// Stand-in for the Ping++ payment SDK: no payment channel can be reached here, so every payment
// answers unpaid. The result reaches the activity's onActivityResult(REQUEST_CODE_PAYMENT, RESULT_OK,
// data) on the main thread, with "pay_result" = "fail" and an "error_msg", as the SDK reports a
// failed payment. Nothing here can answer "success".
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;

public class Pingpp {
    public static final int REQUEST_CODE_PAYMENT = 240;

    public static void createPayment(final Activity activity, String charge) {
        final Intent data = new Intent()
                .putExtra("pay_result", "fail")
                .putExtra("error_msg", "payment_service_unavailable")
                .putExtra("extra_msg", "the payment service is not available in this build");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (activity.isFinishing()) return;
            try {
                for (Class<?> c = activity.getClass(); c != null; c = c.getSuperclass()) {
                    try {
                        Method m = c.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                        m.setAccessible(true);
                        m.invoke(activity, REQUEST_CODE_PAYMENT, Activity.RESULT_OK, data);
                        return;
                    } catch (NoSuchMethodException ignored) {
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        });
    }
}
