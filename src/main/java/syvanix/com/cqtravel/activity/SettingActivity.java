/*
 * Shows the settings screen with the current language and a logout entry. onCreate binds the
 * layout, sets the toolbar and title, then render hides logout when no user is signed in and
 * labels the language from DataUtil's stored locale code. The language button opens
 * LocaleSettingActivity. The logout button asks for confirmation before signing out and restarting
 * the app's screens.
 */
package syvanix.com.cqtravel.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.databinding.ActivitySettingBinding;
import syvanix.com.cqtravel.management.AppManager;
import syvanix.com.cqtravel.utility.DataUtil;
import syvanix.com.cqtravel.view.CustomDialog;

import java.util.Locale;

public class SettingActivity extends ToolbarActivity {

    private ActivitySettingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_setting);

        setSupportActionBar(binding.toolbar);
        setTitle(R.string.title_activity_setting);

        render();
    }

    private void render() {
        if (DataUtil.getInstance().getCurrentUser()==null){
            binding.content.logoutButton.setVisibility(View.GONE);
        }

        // The stored locale is compared with language codes, so a code matching neither Chinese
        // nor English leaves the label as the layout sets it.
        if (DataUtil.getInstance().getLocale().equals(Locale.CHINESE.getLanguage())){
            binding.content.currentLanguage.setText(R.string.simplified_chinese);
        }else if(DataUtil.getInstance().getLocale().equals(Locale.ENGLISH.getLanguage())){
            binding.content.currentLanguage.setText(R.string.english);
        }
    }

     public void onButtonClicked(View view){
        switch (view.getId()){
            case R.id.languageButton:
                Intent intent = new Intent(this,LocaleSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.logoutButton:
                signOut();
                break;
        }
    }

    private void signOut() {
        // In this dialog the OK text sits on the negative button and performs the logout, while
        // the cancel text sits on the positive button with no listener.
        new CustomDialog.Builder(this)
                .setContent(R.string.logout_hint)
                .setPositiveButton(R.string.cancel,null)
                .setNegativeButton(R.string.ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //sign out
                        DataUtil.getInstance().signOut();
                        // Every tracked activity is closed after sign-out, and then Home is
                        // started with Profile on top of it.
                        AppManager.getAppManager().finishAllActivity();
                        startActivity(new Intent(mActivity,HomeActivity.class));
                        startActivity(new Intent(mActivity,ProfileActivity.class));
                    }
                })
                .show();
    }
}
