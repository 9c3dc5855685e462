/*
 * Collects a complaint text plus picked photos and sends them through APIUtil, then closes the
 * screen on a successful reply. The photo grid is backed by list, whose last entry is always the
 * add item; picked photos are inserted before it, so list.size() > 1 means at least one photo is
 * attached. With photos, send() compresses them with Luban on a single background thread before
 * uploading. Replies arrive in onAPIEventReceived and are picked out by this class name as the
 * source tag. The submit button is enabled only while there is text and at least one photo.
 */
package syvanix.com.cqtravel.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.adapter.ComplaintImageAdapter;
import syvanix.com.cqtravel.databinding.ActivityComplainBinding;
import syvanix.com.cqtravel.event.APIEvent;
import syvanix.com.cqtravel.model.ComplaintImage;
import syvanix.com.cqtravel.utility.APIUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.iwf.photopicker.PhotoPicker;

import top.zibin.luban.Luban;

public class ComplainActivity extends ToolbarActivity {

    ActivityComplainBinding binding;
    private ComplaintImageAdapter adapter;
    private List<ComplaintImage> list;
    /**
     * Single worker thread, so compression and upload jobs run one at a time off the UI thread; it
     * is shut down in onDestroy.
     */
    private ExecutorService service;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_complain);
        setSupportActionBar(binding.toolbar);
        setTitle(R.string.online_complain);

        init();
    }

    private void init() {
        service = Executors.newSingleThreadExecutor();
        list = new ArrayList<>();
        // type 1 marks the trailing "add photo" item
        ComplaintImage addButton = new ComplaintImage();
        // The add item must stay last, because onActivityResult inserts new photos at list.size()
        // - 1.
        addButton.setType(1);
        list.add(addButton);
        adapter = new ComplaintImageAdapter(list);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.addButton:
                        // The add item counts in list.size(), so the cap works out to nine photos:
                        // with three photos picked the list holds four entries and the picker
                        // allows 10 - 4 = 6 more.
                        PhotoPicker.builder()
                                .setPhotoCount(10 - list.size())
                                .setShowCamera(true)
                                .setShowGif(false)
                                .setPreviewEnabled(false)
                                .start(ComplainActivity.this, 233);
                        break;
                    case R.id.deleteButton:
                        // position indexes the same list the adapter shows, so removing here and
                        // notifying that position keeps the grid in step. The button state is
                        // rechecked because removing the last photo leaves only the add item.
                        list.remove(position);
                        adapter.notifyItemRemoved(position);
                        updateSubmitButtonStatus();
                        break;
                }
            }
        });
        binding.et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Rechecked on every edit, so clearing or filling the text toggles the submit
                // button at once.
                updateSubmitButtonStatus();
            }
        });
    }

    public void onButtonClicked(View view) {
        switch (view.getId()) {
            case R.id.submitButton:
                send();
                break;
        }
    }

    private void send() {
        final String text = binding.et.getText().toString();
        // 文字
        if (!TextUtils.isEmpty(text)) {
            showProgressBar();
            // 有图片，则进行压缩
            if (null != list && list.size() > 1) {
                service.submit(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<String> filePathList = new ArrayList<>();
                            for (ComplaintImage image : list) {
                                // type 0 items are picked photos
                                if (image.getItemType() == 0) {
                                    filePathList.add(image.getFilePath());
                                }
                            }
                            // get() compresses synchronously and can throw IOException, which is
                            // why this runs on the executor; files below the 200 threshold given
                            // to ignoreBy are left as they are.
                            List<File> files = Luban.with(getApplicationContext())
                                    .load(filePathList)
                                    .ignoreBy(200)
                                    .get();
                            // The class name is the source tag that onAPIEventReceived matches to
                            // pick out this reply.
                            APIUtil.getInstance().complain(APIEvent.API_EVENT_CHANNEL_COMPLAIN, ComplainActivity.this.getClass().getName(), text, files);
                        } catch (IOException e) {
                            e.printStackTrace();
                            // This runs on the worker thread, so the progress bar and toast are
                            // posted back to the UI thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideProgressBar();
                                    ToastUtils.showShort("图片处理失败");
                                }
                            });
                        }
                    }
                });
            } else {
                // With only the add item in the list, no files are sent and the request is made
                // straight from the UI thread.
                APIUtil.getInstance().complain(APIEvent.API_EVENT_CHANNEL_COMPLAIN, getClass().getName(), text, null);
            }
        } else {
            ToastUtils.showShort("请输入投诉内容");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdownNow interrupts any compression or upload still running after the screen is gone.
        service.shutdownNow();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 233 is the request code passed to PhotoPicker above, so results from other requests are
        // ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 233 && null != data) {
            ArrayList<String> paths = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
            Collection<ComplaintImage> collection = new ArrayList<>();
            for (String path : paths) {
                ComplaintImage image = new ComplaintImage();
                image.setFilePath(path);
                collection.add(image);
            }
            // Inserting at size - 1 places the new photos before the add item; for example, with
            // two photos (size 3) the new ones go in from index 2.
            list.addAll(list.size() - 1, collection);
            updateSubmitButtonStatus();
            adapter.notifyDataSetChanged();
        }
    }

    private void updateSubmitButtonStatus() {
        // Unlike send(), this trims the text, so whitespace-only input keeps the button disabled.
        binding.submitButton.setEnabled(list.size() > 1 && !TextUtils.isEmpty(binding.et.getText().toString().trim()));
    }

    @Override
    public void onAPIEventReceived(APIEvent event) {
        if (event.getSource().equals(getClass().getName())) {
            switch (event.getChannel()) {
                case APIEvent.API_EVENT_CHANNEL_COMPLAIN:
                    hideProgressBar();
                    if (event.isSuccessful()) {
                        // On success a toast is shown and the screen is closed on the UI thread;
                        // failures go to the base class handler.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showShort("投诉成功");
                                finish();
                            }
                        });
                    } else {
                        handleAPIFailure(event);
                    }
                    break;
            }
        }
    }
}
