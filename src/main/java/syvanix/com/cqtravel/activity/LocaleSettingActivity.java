/*
 * Switches the app language between Chinese and English and reopens the screens so they load in
 * it.
 */
package syvanix.com.cqtravel.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.franmontiel.localechanger.LocaleChanger;

import java.util.Locale;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.databinding.ActivityLocaleSettingBinding;
import syvanix.com.cqtravel.management.AppManager;
import syvanix.com.cqtravel.utility.DataUtil;

/**
 * Chinese or English: the choice is kept in DataUtil and LocaleChanger, and the screens open anew
 * from home in that language.
 */
public class LocaleSettingActivity extends ToolbarActivity implements View.OnClickListener {

    private ActivityLocaleSettingBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_locale_setting);
        setSupportActionBar(binding.toolbar);
        binding.content.chineseButton.setOnClickListener(this);
        binding.content.englishButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any click that is not on the English button means Chinese.
        Locale locale = v == binding.content.englishButton ? Locale.ENGLISH : Locale.CHINESE;
        // The language code ("en" or "zh") is stored so the start-up can turn it back into a
        // Locale on the next launch.
        DataUtil.getInstance().setLocale(locale.getLanguage());
        LocaleChanger.setLocale(locale);
        // Every tracked screen is closed and home starts as the only task, so no screen is left
        // showing the old language.
        AppManager.getAppManager().finishAllActivity();
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
