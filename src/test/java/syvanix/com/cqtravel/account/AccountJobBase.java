package syvanix.com.cqtravel.account;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import syvanix.com.cqtravel.AppTestBase;
import syvanix.com.cqtravel.utility.DataUtil;
import syvanix.com.cqtravel.utility.WechatUtil;
import syvanix.com.cqtravel.wxapi.WXEntryActivity;

/** Helpers for the account jobs: what WeChat would carry, dialogs and toasts, the server's API as the user. */
abstract class AccountJobBase extends AppTestBase {
    static final String PHONE = "13800138000";

    /** The requests the app hands to the WeChat SDK (still passed on to it; there is no WeChat app here). */
    static List<BaseReq> spyOnWechat() throws Exception {
        final List<BaseReq> sent = new ArrayList<>();
        Field field = WechatUtil.class.getDeclaredField("iwxapi");
        field.setAccessible(true);
        final IWXAPI real = (IWXAPI) field.get(WechatUtil.getInstance());
        assertTrue("WechatUtil not initialised", real != null);
        field.set(WechatUtil.getInstance(), Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) {
                        sent.add((BaseReq) args[0]);
                    }
                    return method.invoke(real, args);
                }));
        return sent;
    }

    /** WeChat's answer to an auth request, delivered to WXEntryActivity as WeChat does (SendAuth.Resp as extras). */
    static WXEntryActivity wechatAnswers(SendAuth.Req req, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        resp.state = req.state;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        return start(WXEntryActivity.class, new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(extras));
    }

    /** The shown dialog that holds this text, or null. */
    static Dialog dialogWith(int textId) {
        ShadowLooper.idleMainLooper();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && withText(dialog.getWindow().getDecorView(), str(textId)) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** Taps the button of the shown dialog that carries this text. */
    static void tapInDialog(Dialog dialog, int textId) {
        String text = RuntimeEnvironment.getApplication().getString(textId);
        assertTrue("dialog not shown", dialog != null && dialog.isShowing());
        assertTrue("no " + text + " in " + texts(dialog.getWindow().getDecorView()),
                withText(dialog.getWindow().getDecorView(), text) != null);
        withText(dialog.getWindow().getDecorView(), text).performClick();
        ShadowLooper.idleMainLooper();
    }

    static String str(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    /** Orders a cable-car ride for today (pack 1, ticket 11 of seed.json) on the server, as the user on another device. */
    static void orderRide() {
        api(DataUtil.getInstance().getCurrentUser(), "POST", "orders", "{\"order\":{\"contact_name\":\"张三\",\"contact_phone\":\"" + PHONE + "\",\"id_number\":\"500103199001011234\",\"valid_date\":\""
                + LocalDate.now(ZoneId.of("Asia/Shanghai")) + "\",\"pack_info_id\":1,\"ticket_info\":[{\"ticket_id\":11,\"ticket_count\":1}]}}");
    }
}
