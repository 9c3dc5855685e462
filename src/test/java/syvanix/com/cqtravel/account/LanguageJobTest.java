package syvanix.com.cqtravel.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.franmontiel.localechanger.LocaleChanger;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.activity.HomeActivity;
import syvanix.com.cqtravel.activity.LocaleSettingActivity;
import syvanix.com.cqtravel.activity.SettingActivity;
import syvanix.com.cqtravel.utility.DataUtil;

/**
 * Settings → language: the first launch shows the language that Settings names; choosing
 * English, then Chinese, reopens the app from home in that language.
 */
public class LanguageJobTest extends AccountJobBase {

    @Test
    public void firstLaunchShowsTheNamedLanguageAndSwitchesBetweenChineseAndEnglish() {
        logIn(PHONE);
        SettingActivity settings = start(SettingActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        assertShown(settings, "简体中文", "语言", "退出登录");

        settings = choose(settings, R.id.englishButton);
        assertEquals("en", DataUtil.getInstance().getLocale());
        assertEquals(Locale.ENGLISH, LocaleChanger.getLocale());
        assertShown(settings, "English", "Language", "Log out");

        settings = choose(settings, R.id.chineseButton);
        assertEquals("zh", DataUtil.getInstance().getLocale());
        assertEquals(Locale.CHINESE, LocaleChanger.getLocale());
        assertShown(settings, "简体中文", "语言", "退出登录");
    }

    /** Settings names this language and shows its texts in it. */
    private static void assertShown(SettingActivity settings, String named, String language, String logOut) {
        assertEquals(named, ((TextView) settings.findViewById(R.id.currentLanguage)).getText().toString());
        assertNotNull(withText(settings.getWindow().getDecorView(), language));
        assertNotNull(withText(settings.getWindow().getDecorView(), logOut));
    }

    /** Picks a language; the app reopens at home, from where the settings are opened anew. */
    private static SettingActivity choose(Activity settings, int language) {
        click(settings, R.id.languageButton);
        LocaleSettingActivity locales = next(settings, LocaleSettingActivity.class);
        click(locales, language);
        HomeActivity home = next(locales, HomeActivity.class);
        return start(SettingActivity.class, new Intent(home, SettingActivity.class));
    }
}
