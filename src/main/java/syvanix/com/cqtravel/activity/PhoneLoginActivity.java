/*
 * Logs a user in with a phone number and an SMS code. Tapping send asks the server for a code and
 * locks the send button for 60 seconds with a countdown that updates every second; tapping login
 * sends the typed number and code. Replies come through onAPIEventReceived, filtered by this class
 * name, and a successful login stores the user in DataUtil and returns to HomeActivity. onStop
 * cancels any running countdown and re-enables sending.
 */
package syvanix.com.cqtravel.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.databinding.ActivityPhoneLoginBinding;
import syvanix.com.cqtravel.event.APIEvent;
import syvanix.com.cqtravel.network.GetCodeResponse;
import syvanix.com.cqtravel.network.GetUserResponse;
import syvanix.com.cqtravel.utility.APIUtil;
import syvanix.com.cqtravel.utility.DataUtil;

public class PhoneLoginActivity extends ToolbarActivity {

    /**
     * Cooldown length; multiplied by 1000 for CountDownTimer, it gives 60000 ms with a tick every
     * 1000 ms.
     */
    private static final int SMS_CODE_RESEND_INTERVAL_IN_SECONDS = 60;

    private ActivityPhoneLoginBinding binding;
    /**
     * Non-null only while a countdown runs; enableSending sets it back to null, and onStop checks
     * for that.
     */
    private CountDownTimer countDownTimer;
    private String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_phone_login);

        setSupportActionBar(binding.toolbar);
        setTitle(R.string.title_activity_phone_login);
    }

    public void onButtonClicked(View v) {
        switch (v.getId()) {
            case R.id.sendButton:
                String phoneNumber = binding.content.phoneNumber.getText().toString().trim();
                // A blank number, after trimming, sends nothing and starts no countdown.
                if (TextUtils.isEmpty(phoneNumber)) {
                    break;
                }

                // The countdown starts at once without waiting for the server reply, so the button
                // stays locked even if the request fails.
                APIUtil.getInstance().getSmsVerificationCode(APIEvent.API_EVENT_CHANNEL_GET_SMS_CODE, getClass().getName(), phoneNumber);
                countDownTimer = new CountDownTimer(SMS_CODE_RESEND_INTERVAL_IN_SECONDS * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Integer division rounds down, so 59600 ms left shows 59.
                        binding.content.sendButton.setText(getString(R.string.resend_count_down, millisUntilFinished / 1000));
                    }

                    @Override
                    public void onFinish() {
                        enableSending();
                    }
                };

                // The button is disabled before the timer starts, so a second tap cannot start a
                // second timer while the first is running.
                binding.content.sendButton.setEnabled(false);
                countDownTimer.start();
                break;
            case R.id.loginButton:
                String number = binding.content.phoneNumber.getText().toString().trim();
                // This local variable shadows the code field and holds the code the user typed,
                // which is what the login request sends.
                String code = binding.content.verificationCode.getText().toString().trim();
                // Both fields must be non-empty after trimming; otherwise nothing is sent and no
                // progress bar appears.
                if (TextUtils.isEmpty(number) || TextUtils.isEmpty(code)) {
                    break;
                }

                APIUtil.getInstance().loginWithPhoneNumber(APIEvent.API_EVENT_CHANNEL_LOGIN_WITH_PHONE_NUMBER, getClass().getName(), number, code);
                showProgressBar(R.string.logging_in);
                break;
            default:
                break;
        }
    }

    @Override
    public void onAPIEventReceived(APIEvent event) {
        if (!event.getSource().equals(getClass().getName())) {
            return;
        }

        switch (event.getChannel()) {
            case APIEvent.API_EVENT_CHANNEL_GET_SMS_CODE:
                if (event.isSuccessful()) {
                    GetCodeResponse response = (GetCodeResponse) event.getResponseBody();
                    code = response.getCode();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(PhoneLoginActivity.this, R.string.code_sent, Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    handleAPIFailure(event);
                }
                break;
            case APIEvent.API_EVENT_CHANNEL_LOGIN_WITH_PHONE_NUMBER:
                // The progress bar is hidden for both outcomes, before the result is checked.
                hideProgressBar();
                if (event.isSuccessful()) {
                    DataUtil.getInstance().setCurrentUser(((GetUserResponse) event.getResponseBody()).getUser());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(PhoneLoginActivity.this, R.string.login_success, Toast.LENGTH_SHORT).show();

                            final Intent intent = new Intent(PhoneLoginActivity.this, HomeActivity.class);
                            // CLEAR_TOP together with SINGLE_TOP reuses an existing HomeActivity
                            // in the task and closes the screens above it, instead of stacking a
                            // new home screen.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                            finish();
                        }
                    });
                } else {
                    handleAPIFailure(event);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            enableSending();
        }
    }

    private void enableSending() {
        countDownTimer = null;
        binding.content.sendButton.setEnabled(true);
        binding.content.sendButton.setText(R.string.send_code);
    }

}
