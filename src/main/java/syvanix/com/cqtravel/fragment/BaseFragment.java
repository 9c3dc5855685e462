/*
 * Base class for fragments that listen on the EventBus. It registers in onCreate and again in
 * onActivityCreated, and unregisters in onDestroyView. Subclasses override the two empty
 * subscriber methods: MainEvent arrives on the main thread and APIEvent on a background thread. It
 * also provides a shared loading dialog, API failure handling that signs out on 401, and the
 * choice of toast text. The helpers that API callbacks use post their UI work through
 * runOnUiThread.
 */
package syvanix.com.cqtravel.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.Toast;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.activity.SplashActivity;
import syvanix.com.cqtravel.event.APIEvent;
import syvanix.com.cqtravel.event.MainEvent;
import syvanix.com.cqtravel.utility.DataUtil;
import syvanix.com.cqtravel.view.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseFragment extends Fragment {
    /**
     * Created on the first showProgressBar call and reused afterwards.
     */
    private LoadingDialog progressDialog;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventReceived(MainEvent mainEvent) {
    }

    /**
     * Delivered off the main thread, so overrides must post any view changes to the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onAPIEventReceived(APIEvent apiEvent) {
    }

    /**
     * Unlike hideProgressBar, this does not switch threads itself, so it is called from the main
     * thread, as AccountFragment does from onCreateView.
     */
    protected void showProgressBar(int id) {
        if (getActivity() != null){
            if (progressDialog == null) {
                progressDialog = new LoadingDialog(getContext());
                progressDialog.setCanceledOnTouchOutside(false);
            }
            try {
                // If `id` is not a string resource, the default loading message is used instead.
                progressDialog.setMessage(getString(id));
            } catch (Resources.NotFoundException e) {
                progressDialog.setMessage(getString(R.string.message_loading));
            }

            // Guarding on isShowing keeps repeated calls from showing the same dialog again.
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
    }

    protected void showProgressBar() {
        showProgressBar(R.string.message_loading);
    }

    protected void hideProgressBar() {
        if (getActivity() != null){
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }
            });
        }
    }

    protected void handleAPIFailure(final APIEvent apiResponseEvent) {
        if (getActivity() != null){
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // On 401 the user is signed out and the app restarts at the splash screen in a
                    // cleared task. The message below is still shown afterwards.
                    if (apiResponseEvent.getResponseCode() == 401&& getContext() != null){
                        DataUtil.getInstance().signOut();
                        Intent intent = new Intent(getContext(), SplashActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        if (getActivity() != null){
                            getActivity().finish();
                        }
                    }
                    showAPIMessage(apiResponseEvent);
                }
            });
        }
    }

    protected void showAPIMessage(APIEvent apiResponseEvent) {
        if (!apiResponseEvent.isSilent()) {
            // Priority of the text is: the string resource id when it is not -1, then the message
            // text, then a generic "Response code: N" when the message is empty.
            if (apiResponseEvent.getMessageId() != -1) {
                Toast.makeText(getContext(), apiResponseEvent.getMessageId(), Toast.LENGTH_SHORT).show();
            }else if (TextUtils.isEmpty(apiResponseEvent.getMessage())) {
                Toast.makeText(getContext(), "Response code: " + apiResponseEvent.getResponseCode(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getContext(), apiResponseEvent.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // EventBus throws if an object registers twice, so every register call is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registers again when the view is recreated from the back stack, as onCreate does not run.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        // Paired with the re-registration in onActivityCreated, so a fragment on the back stack
        // receives no events while it has no view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }
}
