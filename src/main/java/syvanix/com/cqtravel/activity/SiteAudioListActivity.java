/*
 * Lists the sub-sites of a Site as audio entries, and a tap on an entry opens its audio detail.
 * start passes the Site as a parcelable extra. init reads it back, binds it to the layout and then
 * builds the list, so site is set before initRecyclerView reads it. Each row is filled through its
 * own data binding.
 */
package syvanix.com.cqtravel.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.adapter.DataBindingAdapter;
import syvanix.com.cqtravel.databinding.ActivitySiteAudioListBinding;
import syvanix.com.cqtravel.databinding.RecyclerviewAudioListLayoutBinding;
import syvanix.com.cqtravel.model.Site;
import syvanix.com.cqtravel.model.SubSite;

import java.util.ArrayList;
import java.util.List;

public class SiteAudioListActivity extends FullScreenToolBarActivity {

    private ActivitySiteAudioListBinding binding;
    private Site site;

    public static void start(Context context, Site site) {
        Intent starter = new Intent(context, SiteAudioListActivity.class);
        starter.putExtra("site", site);
        context.startActivity(starter);
    }

    @Override
    void init(@Nullable Bundle savedInstanceState) {
        // site comes only from the intent, so this screen must be opened through start or with the
        // same "site" extra.
        site = getIntent().getParcelableExtra("site");
        binding.setSite(site);
        initRecyclerView();
    }

    @Override
    int getLayoutId() {
        return R.layout.activity_site_audio_list;
    }

    @Override
    Toolbar getToolBar() {
        return binding.toolbar;
    }

    @Override
    String getActivityTitle() {
        // The toolbar title is empty, and the site details come through the layout binding
        // instead.
        return "";
    }

    @Override
    void setBindingLayout(ViewDataBinding bindingLayout) {
        binding = (ActivitySiteAudioListBinding) bindingLayout;
    }

    private void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        List<SubSite> list = site.getSub_sites();
        // A site without sub-sites gets an empty list, so the adapter shows no rows.
        if (list==null){
            list = new ArrayList<>();
        }

        DataBindingAdapter<SubSite> adapter = new DataBindingAdapter<SubSite>(R.layout.recyclerview_audio_list_layout,list){

            @Override
            protected void convert(BaseViewHolder helper, SubSite item) {
                // This local row binding hides the activity's binding field inside convert.
                RecyclerviewAudioListLayoutBinding binding = (RecyclerviewAudioListLayoutBinding) getBinding(helper);
                binding.setSubSite(item);
            }
        };

        binding.recyclerView.setAdapter(adapter);

        // list may have been reassigned above, so the anonymous listener reads it through this
        // final copy.
        final List<SubSite> finalList = list;
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the same list the adapter shows, so the tapped row's sub-site
                // id is passed to AudioDetailActivity.
                SubSite subSite = finalList.get(position);
                AudioDetailActivity.start(SiteAudioListActivity.this,subSite.getId());
            }
        });

    }
}
