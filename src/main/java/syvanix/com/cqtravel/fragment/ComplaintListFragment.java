/*
 * Shows a list of complaints handed in through the fragment arguments. A flag chooses between the
 * plain row layout and the replied row layout. Tapping a row opens ComplaintDetailActivity with
 * that complaint as an extra. Unlike the account tab it extends Fragment directly, so it does not
 * listen on the event bus and shows only the list it was given.
 */
package syvanix.com.cqtravel.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.activity.ComplaintDetailActivity;
import syvanix.com.cqtravel.adapter.ComplaintAdapter;
import syvanix.com.cqtravel.databinding.FragmentComplaintListBinding;
import syvanix.com.cqtravel.model.Complaint;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ComplaintListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ComplaintListFragment extends Fragment {
    /**
     * Argument keys are prefixed with the full class name so they cannot collide with other extras
     * in the Bundle.
     */
    private static final String COMPLAINTS = "syvanix.com.cqtravel.fragment.ComplaintListFragment.COMPLAINTS";
    private static final String REPLIED = "syvanix.com.cqtravel.fragment.ComplaintListFragment.REPLIED";
    private List<Complaint> complaints;
    private boolean replied;
    private FragmentComplaintListBinding binding;

    public ComplaintListFragment() {
        // Required empty public constructor
    }

    public static ComplaintListFragment newInstance(ArrayList<Complaint> complaints, boolean replied) {
        ComplaintListFragment fragment = new ComplaintListFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(COMPLAINTS, complaints);
        args.putBoolean(REPLIED, replied);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, `complaints` stays null and `replied` false.
            complaints = getArguments().getParcelableArrayList(COMPLAINTS);
            replied = getArguments().getBoolean(REPLIED);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_complaint_list, container, false);
        binding.complaintList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // `replied` picks the row layout for every item; the list itself is shown as given.
        ComplaintAdapter complaintAdapter = new ComplaintAdapter(replied ? R.layout.item_replied_complaint : R.layout.item_complaint, complaints);
        binding.complaintList.setAdapter(complaintAdapter);
        // The empty view is shown whenever the adapter holds no items.
        complaintAdapter.setEmptyView(R.layout.empty_complaint_view, binding.container);
        complaintAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), ComplaintDetailActivity.class);
                // The extra key is written as a literal string, so it must equal the key
                // ComplaintDetailActivity reads back.
                intent.putExtra("syvanix.com.cqtravel.activity.ComplaintDetailActivity.COMPLAINT", (Complaint) adapter.getItem(position));
                startActivity(intent);
            }
        });
        return binding.getRoot();
    }
}
