/*
 * Runs a chat screen with an assistant. Typed text, or a recorded clip turned into text, becomes a
 * question sent through APIUtil. Replies arrive as APIEvents in onAPIEventReceived, have their
 * sound played, and are appended to a message list that the adapter shows. The list is loaded from
 * DataUtil at start and saved back in onStop. Bottom padding on the RecyclerView is recomputed
 * from the last item's height so scrollTop can bring the latest exchange to the top. Recording
 * starts only through CustomerServiceActivityPermissionsDispatcher, which calls startRecord once
 * both needed permissions are held.
 */
package syvanix.com.cqtravel.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.adapter.CustomerServiceAdapter;
import syvanix.com.cqtravel.databinding.ActivityIntelligentCustomerServiceBinding;
import syvanix.com.cqtravel.event.APIEvent;
import syvanix.com.cqtravel.helper.SoundPlayer;
import syvanix.com.cqtravel.helper.SoundRecorder2;
import syvanix.com.cqtravel.model.Site;
import syvanix.com.cqtravel.model.SubSite;
import syvanix.com.cqtravel.model.TravelAssistant;
import syvanix.com.cqtravel.network.GetAssistantResponse;
import syvanix.com.cqtravel.utility.APIUtil;
import syvanix.com.cqtravel.utility.DataUtil;
import syvanix.com.cqtravel.utility.PositionUtil;
import syvanix.com.cqtravel.view.SoftKeyBoardListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class CustomerServiceActivity extends ToolbarActivity {

    /**
     * Milliseconds used for every slide animation of the input panels and the initial control.
     */
    private static final int ANIMATION_DURATION = 200;

    /**
     * Chat history, handed to the adapter in initRecyclerView; each change to it in this class is
     * followed by notifyDataSetChanged.
     */
    private List<TravelAssistant> list;
    private CustomerServiceAdapter adapter;
    private ActivityIntelligentCustomerServiceBinding binding;
    /**
     * True while the speech panel is the active input; showSpeechMode sets it and showTextMode
     * clears it.
     */
    private boolean isVoiceInput = false;
    private SoundRecorder2 soundRecorder2;
    private LinearLayoutManager mLayoutManager;
    /**
     * Null until the posted layout runnable measures the RecyclerView; scrollTop recomputes
     * padding only after that.
     */
    private Integer recyclerViewHeight = null;

    public static void start(Context context) {
        Intent intent = new Intent(context, CustomerServiceActivity.class);
        // With REORDER_TO_FRONT a running instance is brought forward instead of a second one
        // being stacked, so its in-memory chat stays.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_intelligent_customer_service);
        setSupportActionBar(binding.toolbar);
        setTitle(R.string.intelligent_customer);

        // init has to follow setContentView, because every step reads views from binding.
        init();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private void init() {
        initView();
        initRecyclerView();
        initSoundRecord();
    }

    private void loadWelcome()
    {
        // The channel tag routes the reply into the same branch as assistant answers in
        // onAPIEventReceived.
        APIUtil.getInstance().getWelcomeWords(APIEvent.API_EVENT_CHANNEL_GET_WELCOME, getClass().getName());
    }

    private void initRecyclerView() {
        // Messages saved by onStop on an earlier visit; a null or empty result leads to the
        // welcome request below.
        list = DataUtil.getInstance().getiMessages();

        mLayoutManager = new LinearLayoutManager(this);

        binding.recyclerView.setLayoutManager(mLayoutManager);
        adapter = new CustomerServiceAdapter(list);

        /**
         * set padding of recyclerview to screen height
         */
        binding.recyclerView.setPadding(0, 0, 0, ScreenUtils.getScreenHeight());

        // Posted so it runs after the first layout pass, when getHeight returns the real height;
        // the adapter is attached only then.
        binding.recyclerView.post(new Runnable() {
            @Override
            public void run() {
                binding.recyclerView.setAdapter(adapter);
                recyclerViewHeight = binding.recyclerView.getHeight();
                adapter.setItemHeightGet(new CustomerServiceAdapter.LastItemHeightGet() {
                    @Override
                    public void get(int height) {
                        // Bottom padding is the view height minus the last item's height minus
                        // 30dp. For example, a 1500px view, a 400px item and density 3 give 1500 −
                        // 400 − 90 = 1010px, while an item taller than the view falls back to
                        // 30dp.
                        int padding = recyclerViewHeight - height - SizeUtils.dp2px(30);
                        LogUtils.e("padding:" + padding);
                        if (padding < 0)
                        {
                            padding = SizeUtils.dp2px(30);
                        }
                        binding.recyclerView.setPadding(0, 0, 0, padding);
                    }
                });
                // With stored history the view jumps to the latest exchange; otherwise the welcome
                // words are fetched and then added like an assistant reply.
                if (list != null && list.size() != 0) {
                    scrollTop();
                    adapter.notifyDataSetChanged();
                }else {
                    loadWelcome();
                }
            }
        });

        /**
         * keep the latest messages in view when the keyboard shows or hides
         */
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                scrollTop();
            }

            @Override
            public void keyBoardHide(int height) {
                scrollTop();
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Dispatches on the id of the view tapped inside the message row.
                TravelAssistant message = (TravelAssistant) adapter.getItem(position);
                Intent intent;

                switch (view.getId()) {
                    case R.id.tv_text:
                        String url = message.sound_url;
                        // Tapping the message whose sound is playing stops it, and any other
                        // message starts its own sound_url; the URL comparison ignores case.
                        if (url.equalsIgnoreCase(SoundPlayer.getInstance().getCurrentPlayingUrl())) {
                            SoundPlayer.getInstance().destroy();
                        } else {
                            SoundPlayer.getInstance().playSound(url);
                        }
                        break;
                    case R.id.editTextButton:
                        // Copies the message text into the input field, first switching from the
                        // speech panel to the text panel if voice input is active.
                        if(isVoiceInput) {
                            showTextMode();
                            hideSpeechMode();
                        }
                        binding.et.setText(message.text);
                        break;
                    case R.id.complaintButton:
                        startActivity(new Intent(CustomerServiceActivity.this, ComplainActivity.class));
                        break;
                    case R.id.siteCard:
                    case R.id.subsiteCard:
                        // Opens the map on the first site of the message, in initial mode 1. A
                        // message that lists no site opens nothing.
                        if (message.pois.sites == null || message.pois.sites.size() == 0) {
                            break;
                        }
                        intent = new Intent(CustomerServiceActivity.this, MapActivity.class);
                        intent.putExtra("syvanix.com.cqtravel.activity.MapActivity.SITE_ID", message.pois.sites.get(0).getId());
                        intent.putExtra("syvanix.com.cqtravel.activity.MapActivity.INITIAL_MODE", 1);
                        MapActivity.start(CustomerServiceActivity.this, intent);
                        break;
                    case R.id.siteNavButton:
                        if (message.pois.sites != null && message.pois.sites.size() > 0) {
                            Site site = message.pois.sites.get(0);
                            // Builds a geo: URI from the site's coordinates, with its encoded name
                            // as the query. The resolveActivity check means that when no app can
                            // handle it, the tap does nothing instead of throwing.
                            Uri gmmIntentUri = Uri.parse("geo:" + site.getLatitude() + "," + site.getLongitude()
                                    + "?q=" + Uri.encode(site.getName()));
                            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                            if (mapIntent.resolveActivity(getPackageManager()) != null) {
                                startActivity(mapIntent);
                            }
                        }
                        break;
                    case R.id.subsiteNavButton:
                        // Same as the site case, but for the first sub-site.
                        if (message.pois.sub_sites != null && message.pois.sub_sites.size() > 0) {
                            SubSite subSite = message.pois.sub_sites.get(0);
                            Uri gmmIntentUri = Uri.parse("geo:" + subSite.getLatitude() + "," + subSite.getLongitude()
                                    + "?q=" + Uri.encode(subSite.getName()));
                            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                            if (mapIntent.resolveActivity(getPackageManager()) != null) {
                                startActivity(mapIntent);
                            }
                        }
                        break;
                    case R.id.toiletButton:
                        // Passes a copy of the message's toilets as an ArrayList extra, together
                        // with initial mode 4.
                        intent = new Intent(CustomerServiceActivity.this, MapActivity.class);
                        intent.putExtra("syvanix.com.cqtravel.activity.MapActivity.INITIAL_MODE", 4);
                        intent.putExtra("syvanix.com.cqtravel.activity.MapActivity.TOILETS", new ArrayList<>(message.pois.toilets));
                        MapActivity.start(CustomerServiceActivity.this, intent);
                        break;
                }
            }
        });
    }

    private void initView() {
        binding.et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME send action is handled; input that is blank after trimming shows a
                // prompt toast and sends nothing.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String s = binding.et.getText().toString().trim();
                    if (!TextUtils.isEmpty(s)) {
                        // The keyboard is hidden and the field cleared before sending; the trimmed
                        // string is what goes out.
                        KeyboardUtils.hideSoftInput(binding.et);
                        binding.et.setText("");
                        sendRequest(false, s);
                    } else {
                        ToastUtils.showShort("请输入您想咨询的问题");
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });

    }

    /**
     * The dispatcher calls this only once both permissions are granted. It stops any playing
     * reply, swaps the input row to the speaking state and starts recording.
     */
    @NeedsPermission({Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    protected void startRecord() {
        SoundPlayer.getInstance().destroy();

        binding.normalState.setVisibility(View.GONE);
        binding.speakingState.setVisibility(View.VISIBLE);
        soundRecorder2.start(null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets the dispatcher start recording when the user grants the request.
        CustomerServiceActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Restores the input row and ends the recording. A converted file goes to speech-to-text, and
     * a failure only shows a retry toast.
     */
    private void stopRecord() {
        binding.normalState.setVisibility(View.VISIBLE);
        binding.speakingState.setVisibility(View.GONE);
        soundRecorder2.stop(new SoundRecorder2.IConvertCallback() {
            @Override
            public void onSuccess(File file) {
                sendRequest(file);
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showShort("录音失败，请重试");
            }
        });
    }

    /**
     * Used when the touch is cancelled: the clip is dropped and nothing is sent.
     */
    private void cancelRecord() {
        binding.normalState.setVisibility(View.VISIBLE);
        binding.speakingState.setVisibility(View.GONE);
        soundRecorder2.cancel();
    }

    private void initSoundRecord() {
        soundRecorder2 = new SoundRecorder2(binding.waveView);
        // Press-and-hold recording: down starts after the permission check, up stops and sends,
        // and cancel discards.
        binding.pressToSpeakButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        CustomerServiceActivityPermissionsDispatcher.startRecordWithPermissionCheck(CustomerServiceActivity.this);
                        // Returning true on down keeps the UP and CANCEL events of the same
                        // gesture coming to this listener.
                        return true;
                    case MotionEvent.ACTION_UP:
                        stopRecord();
                        return true;
                    case MotionEvent.ACTION_CANCEL:
                        cancelRecord();
                        return true;
                }
                return false;
            }
        });
    }

    /**
     * Despite its name, moves the view so the second-to-last message, normally the latest
     * question, sits at the top with the newest item below it.
     */
    private void scrollTop() {
        LogUtils.e("scroll to top ");
        if (recyclerViewHeight !=null)
        {
            // Same padding rule as the adapter callback, but using the current height; it is
            // skipped until the posted layout runnable has set recyclerViewHeight.
            int padding = binding.recyclerView.getHeight() - adapter.getLastItemHeight() - SizeUtils.dp2px(30);
            if (padding < 0)
            {
                padding = SizeUtils.dp2px(30);
            }
            binding.recyclerView.setPadding(0, 0, 0, padding);
        }
        // With five messages this scrolls to index 3 at offset 0; a single message scrolls to
        // index 0, and an empty list does not scroll.
        if (list != null && list.size() >= 2) {
            mLayoutManager.scrollToPositionWithOffset(list.size() - 2, 0);
        }else if(list != null && list.size() == 1){
            mLayoutManager.scrollToPositionWithOffset(list.size()-1, 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (soundRecorder2 != null) {
            // Releases the recorder and the shared player, so no sound continues after the screen
            // is gone.
            soundRecorder2.destroy();
        }
        SoundPlayer.getInstance().destroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Saves the history so the next onCreate restores it through getiMessages.
        DataUtil.getInstance().saveIMessages(list);
    }

    /**
     * Sends the question with the current position, or with a fixed latitude and longitude when no
     * location is known, then shows the question at once.
     */
    private void sendRequest(boolean fromVoiceButton, String s) {
        if(PositionUtil.getInstance().getCurrentLocation() != null)
            APIUtil.getInstance().getAssistant(APIEvent.API_EVENT_CHANNEL_GET_ASSISTANT, getClass().getName(), s, null,
                    ((float) PositionUtil.getInstance().getCurrentLocation().getLatitude()),
                    ((float) PositionUtil.getInstance().getCurrentLocation().getLongitude()));
        else
            APIUtil.getInstance().getAssistant(APIEvent.API_EVENT_CHANNEL_GET_ASSISTANT, getClass().getName(), s, null, (float) 29.557539,  (float) 106.577060);

        // Removes a placeholder left by an earlier unanswered question, so only one loading item
        // is shown.
        clearLoadingMessage();
        if (fromVoiceButton)
        {
            // Voice and text questions differ only in the factory used to build the entry.
            list.add(TravelAssistant.generateVoiceMessage(s));
        }else {
            list.add(TravelAssistant.generateTextMessage(s));
        }
        // The loading placeholder stays at the end until a reply or a failure clears it in
        // onAPIEventReceived.
        list.add(TravelAssistant.generateLoadingMessage());
        adapter.notifyDataSetChanged();
        // Jumps to the question, which sits at index size − 2 ahead of the placeholder, before
        // scrollTop adjusts the padding and alignment.
        binding.recyclerView.scrollToPosition(list.size() - 2);
        scrollTop();
    }

    private void sendRequest(File file) {
        // The transcript comes back on the SPEECH_TO_TEXT channel and is then sent as a voice
        // question.
        APIUtil.getInstance().speechToText(APIEvent.API_EVENT_CHANNEL_SPEECH_TO_TEXT, getClass().getName(), file);
    }

    /**
     * Click handler for the input-mode buttons. The first choice hides the initial control, which
     * nothing in this class shows again; the toggle buttons swap between the text and speech
     * panels.
     */
    public void onButtonClicked(View view) {
        switch (view.getId()) {
            case R.id.textModeButton:
                hideInitialControl();
                showTextMode();
                break;
            case R.id.speechModeButton:
                hideInitialControl();
                showSpeechMode();
                break;
            case R.id.toggleTextModeButton:
                hideSpeechMode();
                showTextMode();
                break;
            case R.id.toggleSpeechModeButton:
                hideTextMode();
                showSpeechMode();
                break;
        }
    }

    private void hideInitialControl() {
        // Slides the control down by its own height, then sets it GONE when the animation ends so
        // it no longer takes space.
        binding.initialControlLayout.animate().setDuration(ANIMATION_DURATION).translationY(binding.initialControlLayout.getHeight()).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.initialControlLayout.setVisibility(View.GONE);
            }
        });
    }

    private void showSpeechMode() {
        isVoiceInput = true;
        // Made visible before the slide-up starts, so the animation can be seen.
        binding.speechModeLayout.setVisibility(View.VISIBLE);

        Animation slideUp = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        slideUp.setDuration(ANIMATION_DURATION);
        binding.speechModeLayout.startAnimation(slideUp);
    }

    private void hideSpeechMode() {
        Animation slideDown = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
        slideDown.setDuration(ANIMATION_DURATION);
        slideDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Set GONE only when the slide-down ends, so the panel stays visible during the
                // animation.
                binding.speechModeLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.speechModeLayout.startAnimation(slideDown);
    }

    private void showTextMode() {
        isVoiceInput = false;
        binding.textModeLayout.setVisibility(View.VISIBLE);

        Animation slideUp = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        slideUp.setDuration(ANIMATION_DURATION);
        binding.textModeLayout.startAnimation(slideUp);
    }

    private void hideTextMode() {
        // Hides the keyboard before the text panel slides away.
        KeyboardUtils.hideSoftInput(binding.et);

        Animation slideDown = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
        slideDown.setDuration(ANIMATION_DURATION);
        slideDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.textModeLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.textModeLayout.startAnimation(slideDown);
    }

    /**
     * Removes only the first loading placeholder. Breaking right after remove stops the for-each
     * on a modified list, which would otherwise throw ConcurrentModificationException.
     */
    private void clearLoadingMessage() {
        if (list != null) {
            for (TravelAssistant message : list) {
                if ("loading".equals(message.action_type)) {
                    list.remove(message);
                    break;
                }
            }
        }
    }

    @Override
    public void onAPIEventReceived(APIEvent event) {
        // Events are tagged with the requesting class name, so replies meant for other screens are
        // ignored.
        if (event.getSource().equals(getClass().getName())) {
            switch (event.getChannel()) {
                case APIEvent.API_EVENT_CHANNEL_GET_WELCOME:
                case APIEvent.API_EVENT_CHANNEL_GET_ASSISTANT:
                    if (event.isSuccessful()) {
                        // Welcome words and assistant replies share one response type and one
                        // handling path.
                        final TravelAssistant assistantResponse = ((GetAssistantResponse) event.getResponseBody()).travel_assistant_response;

                        // Playback is started here, before the message is posted to the UI thread.
                        SoundPlayer.getInstance().playSound(assistantResponse.sound_url);

                        // The list change, adapter refresh and scrolling are posted to the UI
                        // thread, after the question that sendRequest adds there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                clearLoadingMessage();
                                list.add(assistantResponse);
                                adapter.notifyDataSetChanged();
                                if (list.size() >= 2)
                                    scrollTop();
                            }
                        });
                    } else {
                        // On failure the placeholder is removed and the question stays without a
                        // reply; the shared failure handler then runs.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                clearLoadingMessage();
                                adapter.notifyDataSetChanged();
                            }
                        });
                        handleAPIFailure(event);
                    }
                    break;
                case APIEvent.API_EVENT_CHANNEL_SPEECH_TO_TEXT:
                    if (event.isSuccessful()) {
                        // Speech-to-text reuses the assistant response type and reads its text
                        // field; an empty transcript is dropped without adding any message.
                        final String text = ((GetAssistantResponse) event.getResponseBody()).travel_assistant_response.text;
                        if (!TextUtils.isEmpty(text)) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Posted so that the list and the adapter are changed on the
                                    // UI thread.
                                    sendRequest(true, text);
                                }
                            });
                        }
                    } else {
                        handleAPIFailure(event);
                    }
                    break;
            }
        }
    }
}
