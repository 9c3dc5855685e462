/*
 * Loads complaints with one APIUtil request and shows them in two tabs, pending and replied.
 * init() links the ViewPager and the TabLayout both ways and starts the request. The reply arrives
 * in onAPIEventReceived, is matched by this class name as its source, and renderComplaints builds
 * a fresh pager adapter on the UI thread. The layout, toolbar, title and binding reach
 * FullScreenToolBarActivity through its hook methods.
 */
package syvanix.com.cqtravel.activity;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.Toolbar;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.databinding.ActivityComplaintHistoryBinding;
import syvanix.com.cqtravel.event.APIEvent;
import syvanix.com.cqtravel.fragment.ComplaintListFragment;
import syvanix.com.cqtravel.model.Complaint;
import syvanix.com.cqtravel.network.GetComplaintsResponse;
import syvanix.com.cqtravel.utility.APIUtil;

import java.util.ArrayList;
import java.util.List;

public class ComplaintHistoryActivity extends FullScreenToolBarActivity {

    /**
     * Fixed two-page adapter over lists that are already split by status.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        private ArrayList<Complaint> pendingComplaints;
        private ArrayList<Complaint> repliedComplaints;

        public SectionsPagerAdapter(FragmentManager fm, ArrayList<Complaint> pendingComplaints, ArrayList<Complaint> repliedComplaints) {
            super(fm);
            this.pendingComplaints = pendingComplaints;
            this.repliedComplaints = repliedComplaints;
        }

        @Override
        public Fragment getItem(int position) {
            // Page 0 shows pending complaints and page 1 replied ones; the boolean passed to
            // newInstance is false for the pending page and true for the replied page.
            return position == 0 ? ComplaintListFragment.newInstance(pendingComplaints, false) : ComplaintListFragment.newInstance(repliedComplaints, true);
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

    private SectionsPagerAdapter mSectionsPagerAdapter;

    private ActivityComplaintHistoryBinding binding;

    @Override
    void init(@Nullable Bundle savedInstanceState) {
        // Both listeners are needed: the first moves the tab indicator when a page is swiped, the
        // second switches the page when a tab is tapped.
        binding.container.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabs));
        binding.tabs.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.container));
        // The tabs have no pages until the reply arrives and renderComplaints sets the adapter.
        loadComplaints();
    }

    @Override
    int getLayoutId() {
        return R.layout.activity_complaint_history;
    }

    @Override
    Toolbar getToolBar() {
        return binding.toolbar;
    }

    @Override
    String getActivityTitle() {
        return getString(R.string.title_activity_complaint_history);
    }

    @Override
    void setBindingLayout(ViewDataBinding bindingLayout) {
        // init() reads binding, so this must be called before it.
        binding = (ActivityComplaintHistoryBinding) bindingLayout;
    }

    private void loadComplaints() {
        APIUtil.getInstance().getComplaints(APIEvent.API_EVENT_CHANNEL_GET_COMPLAINTS, getClass().getName());
    }

    private void renderComplaints(List<Complaint> complaints) {
        ArrayList<Complaint> pendingComplaints = new ArrayList<>();
        ArrayList<Complaint> repliedComplaints = new ArrayList<>();
        // Status is compared ignoring case, so "Pending" and "PENDING" both land in the first tab;
        // a complaint with any other status appears in neither tab.
        for (Complaint complaint : complaints) {
            if (complaint.getStatus().equalsIgnoreCase("pending")) {
                pendingComplaints.add(complaint);
            } else if (complaint.getStatus().equalsIgnoreCase("replied")) {
                repliedComplaints.add(complaint);
            }
        }
        // A new adapter is built for each successful load rather than the old lists being updated.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), pendingComplaints, repliedComplaints);
        binding.container.setAdapter(mSectionsPagerAdapter);
    }

    @Override
    public void onAPIEventReceived(APIEvent event) {
        if (event.getSource().equals(getClass().getName())) {
            switch (event.getChannel()) {
                case APIEvent.API_EVENT_CHANNEL_GET_COMPLAINTS:
                    if (event.isSuccessful()) {
                        final List<Complaint> complaints = ((GetComplaintsResponse) event.getResponseBody()).getComplaints();
                        // runOnUiThread makes the pager change happen on the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                renderComplaints(complaints);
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
