package syvanix.com.cqtravel;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;

import com.blankj.utilcode.util.Utils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.franmontiel.localechanger.LocaleChanger;
import com.github.piasy.biv.BigImageViewer;
import com.github.piasy.biv.loader.fresco.FrescoImageLoader;
import com.tencent.tinker.entry.DefaultApplicationLike;

import java.util.Arrays;
import java.util.Locale;

import syvanix.com.cqtravel.utility.APIUtil;
import syvanix.com.cqtravel.utility.DataUtil;
import syvanix.com.cqtravel.utility.WechatUtil;

/**
 * The application's start-up, run by Tinker for CQTravelApplication. The order matters: utilcode
 * before DataUtil (it uses SPUtils), DataUtil before APIUtil (device id and access token), and the
 * locale, Fresco and the image viewer before the first activity.
 */
public class CQTravelApplicationLike extends DefaultApplicationLike {

    public CQTravelApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                                   long applicationStartElapsedTime, long applicationStartMillisTime,
                                   Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime,
                applicationStartMillisTime, tinkerResultIntent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Application app = getApplication();
        Utils.init(app);
        DataUtil.getInstance().init(app);
        LocaleChanger.initialize(app, Arrays.asList(Locale.CHINESE, Locale.ENGLISH));
        // the screens show the language that DataUtil records (Chinese on a first run)
        LocaleChanger.setLocale(new Locale(DataUtil.getInstance().getLocale()));
        Fresco.initialize(app);
        BigImageViewer.initialize(FrescoImageLoader.with(app));
        WechatUtil.getInstance().init(app);
        // The server addresses are settings: the string resources server_address and wechat_server_address.
        APIUtil.wechatServerAddress = app.getString(R.string.wechat_server_address);
        APIUtil.getInstance().init(app.getString(R.string.server_address), DataUtil.getInstance().getDeviceId(),
                (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }
}
