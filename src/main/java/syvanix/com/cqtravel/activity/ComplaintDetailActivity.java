/*
 * Shows one complaint passed in the intent under COMPLAINT, and closes at once when that extra is
 * absent. render() binds the complaint to the layout and lists its images in a four-column grid.
 * Tapping an image opens a zoomable full-screen viewer over the same image list, starting at the
 * tapped image.
 */
package syvanix.com.cqtravel.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stfalcon.frescoimageviewer.ImageViewer;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.adapter.ImageAdapter;
import syvanix.com.cqtravel.databinding.ActivityComplaintDetailBinding;
import syvanix.com.cqtravel.model.Complaint;
import syvanix.com.cqtravel.model.Image;

public class ComplaintDetailActivity extends ToolbarActivity {

    /**
     * Intent extra key that a caller must use for the parcelable complaint this screen reads in
     * onCreate.
     */
    public static final String COMPLAINT = "syvanix.com.cqtravel.activity.ComplaintDetailActivity.COMPLAINT";

    private ActivityComplaintDetailBinding binding;
    private Complaint complaint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_complaint_detail);
        setSupportActionBar(binding.toolbar);
        setTitle(R.string.title_activity_complaint_detail);

        complaint = getIntent().getParcelableExtra(COMPLAINT);
        // Without the complaint render() would have nothing to bind, so the screen finishes
        // instead.
        if (null == complaint) {
            finish();
        } else {
            render();
        }
    }

    private void render() {
        binding.content.setComplaint(complaint);
        binding.content.imageList.setLayoutManager(new GridLayoutManager(this, 4));
        ImageAdapter adapter = new ImageAdapter(R.layout.item_complaint_image, complaint.getImages());
        binding.content.imageList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The grid and the viewer take the same list from complaint.getImages(), so the
                // tapped grid position is used directly as the viewer's start position.
                new ImageViewer.Builder<>(ComplaintDetailActivity.this, complaint.getImages())
                        .setFormatter(new ImageViewer.Formatter<Image>() {
                            @Override
                            public String format(Image image) {
                                // Each image is shown from the string this method builds for the
                                // screen's full width.
                                return image.getImageWithFullScreenWidth(ComplaintDetailActivity.this);
                            }
                        })
                        .setStartPosition(position)
                        .allowZooming(true)
                        .show();
            }
        });
    }
}
