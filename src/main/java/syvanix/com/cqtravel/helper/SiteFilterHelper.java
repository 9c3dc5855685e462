/*
 * Drives a three-section filter bar above a site list: a district list, a sort list and a panel of
 * star levels and labels, each opened as a dropdown in the shared filterContainer. A header click
 * asks the app bar to collapse, and in that listener either closes the open section or closes it
 * and rebuilds the clicked one's views. Opening shows a touch blocker and freezes list scrolling
 * and app bar dragging; closing undoes all three and resets expandedAt to -1. Each committed
 * choice updates sortBy, selectRegions, selectLabels or selectLevels and passes all four to the
 * FilterCallBack, so unchanged sections keep their last values. setCities and setLabels must run
 * before their sections are first opened.
 */
package syvanix.com.cqtravel.helper;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.adapter.SiteFilterLabelAdapter;
import syvanix.com.cqtravel.databinding.ActivitySiteSearchBinding;
import syvanix.com.cqtravel.databinding.SiteOtherFilterLayoutBinding;
import syvanix.com.cqtravel.model.Filter;
import syvanix.com.cqtravel.view.CustomAppBarLayout;
import syvanix.com.cqtravel.view.CustomLinearLayoutManager;
import syvanix.com.cqtravel.view.DividerItemDecoration;
import syvanix.com.cqtravel.view.NoNestedRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SiteFilterHelper implements View.OnClickListener {
    private ActivitySiteSearchBinding binding;
    private Activity activity;
    /**
     * Index of the open dropdown: 0 district, 1 sort, 2 other filters, -1 when none is open;
     * collapseCurrentFilter and the header toggle both read it.
     */
    private int expandedAt = -1;
    private List<Filter> cities;
    /**
     * labelAdapter is built from whatever this holds the first time the other-filter panel opens,
     * and a later setLabels does not reach that adapter.
     */
    private List<Filter<Integer>> labels;
    private ArrayList<Filter<Integer>> levelList;

    /**
     * These three selections stay null until their section is first committed, so callbacks fired
     * before that carry nulls for them.
     */
    private List<String> selectLabels;
    private List<Integer> selectLevels;
    private List<Integer> selectRegions;
    private FilterCallBack filterCallBack;
    private SiteFilterLabelAdapter<Integer> levelAdapter;
    private SiteFilterLabelAdapter<Integer> labelAdapter;
    /**
     * Sort key sent to the callback; null means the default order and matches index 0 of
     * sortsStrArr.
     */
    private String sortBy = null;

    public static final String DISTANCE = "distance";
    public static final String PRICE_LOW = "price_low";
    public static final String PRICE_HIGH = "price_high";

    /**
     * Maps a row position in the sort dropdown to its sort key, so sort_arr must list its entries
     * in this same order and have no more entries than this array.
     */
    private String[] sortsStrArr = new String[]{null, DISTANCE, PRICE_LOW, PRICE_HIGH};

    /**
     * Receives the whole current filter state on each committed change, not only the section that
     * changed.
     */
    public interface FilterCallBack {
        void onStartFilter(String sortBy, List<Integer> selectRegions, List<String> selectLabels, List<Integer> selectLevels);
    }

    public SiteFilterHelper(ActivitySiteSearchBinding binding, Activity activity) {
        this.binding = binding;
        this.activity = activity;
        init();
    }

    private void startToFilter() {
        if (filterCallBack != null) {
            filterCallBack.onStartFilter(sortBy, selectRegions, selectLabels, selectLevels);
        }
    }

    private void init() {
        // Each header button gets the shared header layout attached as its child, so its
        // filterName text and chevron_image are later found through the button itself.
        View districtFilter = LayoutInflater.from(activity).inflate(R.layout.site_filter_header, binding.districtFilterButton, true);
        ((TextView) districtFilter.findViewById(R.id.filterName)).setText(R.string.district);
        binding.districtFilterButton.setOnClickListener(this);

        View sortFilter = LayoutInflater.from(activity).inflate(R.layout.site_filter_header, binding.sortByButton, true);
        ((TextView) sortFilter.findViewById(R.id.filterName)).setText(R.string.sort_by_default);
        binding.sortByButton.setOnClickListener(this);

        View otherFilter = LayoutInflater.from(activity).inflate(R.layout.site_filter_header, binding.otherFilterButton, true);
        ((TextView) otherFilter.findViewById(R.id.filterName)).setText(R.string.filter);
        binding.otherFilterButton.setOnClickListener(this);

        // Setting even a null listener makes the container clickable, so taps inside the dropdown
        // are consumed by it.
        binding.filterContainer.setOnClickListener(null);

        // The blocker consumes every touch (onTouch returns true) so the list underneath gets none
        // while a dropdown is open; only a down/up pair that moved 200 px or less on both axes
        // counts as a tap and closes the dropdown. For example, down at (10,10) and up at
        // (150,300) moves 290 px vertically, so it is treated as a drag and nothing closes.
        binding.touchBlocker.setOnTouchListener(new View.OnTouchListener() {
            private float startX;
            private float startY;
            private int CLICK_ACTION_THRESHOLD = 200;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = event.getX();
                        startY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        float endX = event.getX();
                        float endY = event.getY();
                        if (isAClick(startX, endX, startY, endY)) {
                            collapseCurrentFilter();
                        }
                        break;
                }
                return true;

            }

            private boolean isAClick(float startX, float endX, float startY, float endY) {
                float differenceX = Math.abs(startX - endX);
                float differenceY = Math.abs(startY - endY);
                return !(differenceX > CLICK_ACTION_THRESHOLD || differenceY > CLICK_ACTION_THRESHOLD);
            }

        });
    }

    /**
     * The level options and their adapter are created once and reused, so the selection survives
     * closing and reopening the panel, while the recycler view is new on every open. Entry 0 of
     * star_levels is preselected with a null value, and entry i gets value 6 - i, so entries 1 to
     * 5 map to 5 down to 1.
     */
    private void initLevelRecyclerView(NoNestedRecyclerView recyclerView) {
        if (levelList == null) {
            levelList = new ArrayList<>();
            String[] starLevels = activity.getResources().getStringArray(R.array.star_levels);
            for (int i = 0; i < starLevels.length; i++) {
                Filter<Integer> levelFilter = new Filter<>();
                if (i == 0)
                    levelFilter.isSelect = true;
                else
                    levelFilter.value = 6 - i;
                levelFilter.name = starLevels[i];
                levelList.add(levelFilter);
            }
            levelAdapter = new SiteFilterLabelAdapter<>(levelList);
        }

        recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        recyclerView.setAdapter(levelAdapter);

        // Change animations are off so toggling a selection rebinds the cell in place without the
        // default cross-fade; the label list does the same.
        SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        simpleItemAnimator.setSupportsChangeAnimations(false);

        // A new recycler view comes with each open, so this decoration is added once per view
        // rather than piling up.
        recyclerView.addItemDecoration(new DividerItemDecoration(activity, levelList.size()));
    }

    /**
     * Built once: through the raw Filter type each label's value is overwritten with its name, so
     * the values the label adapter holds are names. A null labels list still yields an adapter and
     * a zero-count decoration.
     */
    private void initLabelRecyclerView(NoNestedRecyclerView recyclerView) {
        if (labelAdapter == null) {
            if (labels != null && labels.size() > 0) {
                for (Filter f : labels) {
                    f.value = f.name;
                }
            }
            labelAdapter = new SiteFilterLabelAdapter<>(labels);
        }

        recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        recyclerView.setAdapter(labelAdapter);

        SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        simpleItemAnimator.setSupportsChangeAnimations(false);

        recyclerView.addItemDecoration(new DividerItemDecoration(activity, labels != null ? labels.size() : 0));
    }

    private void generateOtherFilterView() {
        // Inflated into filterContainer on every open, which expandFilterChevron has just emptied.
        final SiteOtherFilterLayoutBinding layoutBinding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.site_other_filter_layout, binding.filterContainer, true);
        initLevelRecyclerView(layoutBinding.recyclerViewLevel);
        initLabelRecyclerView(layoutBinding.recyclerViewMore);
        // Reset only selects entry 0 in both adapters, the option each list starts with selected;
        // nothing reaches the callback until the confirm button is pressed.
        layoutBinding.btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SiteFilterLabelAdapter) layoutBinding.recyclerViewLevel.getAdapter()).selectItem(0);
                ((SiteFilterLabelAdapter) layoutBinding.recyclerViewMore.getAdapter()).selectItem(0);
            }
        });

        // Confirm reads both selections, reports the whole state, and only then closes the panel.
        layoutBinding.btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectLevels = ((SiteFilterLabelAdapter) layoutBinding.recyclerViewLevel.getAdapter()).getSelectArrs();
                selectLabels = ((SiteFilterLabelAdapter) layoutBinding.recyclerViewMore.getAdapter()).getSelectArrs();
                startToFilter();
                collapseCurrentFilter();
            }
        });


    }

    private void generateCityContentView() {
        // With no cities the dropdown still opens, just empty, since the caller slides the
        // container down regardless.
        if (cities == null)
            return;
        generalDataSetup(cities, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // District choice is single: the region list becomes just the clicked city's id,
                // and the isSelect flags are cleared and set on that row so the next open colors
                // it.
                selectRegions = new ArrayList<>();
                selectRegions.add(cities.get(position).id);
                for (Filter item : cities) {
                    item.isSelect = false;
                }
                cities.get(position).isSelect = true;
                startToFilter();
                ((TextView) binding.districtFilterButton.findViewById(R.id.filterName)).setText(cities.get(position).name);
                collapseCurrentFilter();
            }
        });
    }

    /**
     * Builds a fresh vertical list with a 300 dp max height and appends it to filterContainer;
     * rows are colored from each Filter's isSelect, coral pink for the chosen row and warm grey
     * for the rest. Both the district and sort dropdowns use it.
     */
    private void generalDataSetup(List<Filter> data, BaseQuickAdapter.OnItemClickListener clickListener) {
        NoNestedRecyclerView recyclerView = new NoNestedRecyclerView(activity);
        recyclerView.setMaxHeight(SizeUtils.dp2px(300));
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        recyclerView.setPadding(0, SizeUtils.dp2px(9), 0, SizeUtils.dp2px(9));
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        BaseQuickAdapter<Filter, BaseViewHolder> adapter = new BaseQuickAdapter<Filter, BaseViewHolder>(R.layout.recyclerview_filter_layout, data) {
            @Override
            protected void convert(BaseViewHolder helper, Filter item) {
                if (item.isSelect) {
                    helper.setTextColor(R.id.tvName, ContextCompat.getColor(activity, R.color.coral_pink_two));
                } else {
                    helper.setTextColor(R.id.tvName, ContextCompat.getColor(activity, R.color.warm_grey));
                }
                helper.setText(R.id.tvName, item.name);
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(clickListener);
        binding.filterContainer.addView(recyclerView);
    }

    /**
     * Sort rows are rebuilt on each open from sort_arr, and the row whose position in sortsStrArr
     * equals sortBy is marked. indexOf(null) finds index 0, so with no sort chosen the first row
     * is marked; with sortBy PRICE_LOW the row at index 2 is.
     */
    private void generateSortContentView() {
        String[] sorts = activity.getResources().getStringArray(R.array.sort_arr);
        final List<Filter> list = new ArrayList<>();
        for (int i = 0; i < sorts.length; i++) {
            String rawItem = sorts[i];
            Filter sortFilter = new Filter();
            sortFilter.name = rawItem;
            if (Arrays.asList(sortsStrArr).indexOf(sortBy) == i)
                sortFilter.isSelect = true;
            list.add(sortFilter);
        }
        generalDataSetup(list, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                sortBy = sortsStrArr[position];
                startToFilter();
                ((TextView) binding.sortByButton.findViewById(R.id.filterName)).setText(list.get(position).name);
                collapseCurrentFilter();
            }
        });
    }


    /**
     * Turns the chevron to 0 degrees, records pos in expandedAt and builds that section's content,
     * then shows the blocker and locks list scrolling and app bar dragging until
     * collapseFilterChevron reverses them. A pos outside 0 to 2 leaves the container empty but
     * still opens it.
     */
    private void expandFilterChevron(View view, final int pos) {
        ObjectAnimator.ofFloat(view, View.ROTATION.getName(), 0.0f).start();
        expandedAt = pos;
        // Every generator appends to the container, so without this clear the previous section's
        // views would remain alongside the new ones.
        binding.filterContainer.removeAllViews();
        final View dropDown = binding.filterContainer;
        switch (pos) {
            case 0:
                generateCityContentView();
                break;
            case 1:
                generateSortContentView();
                break;
            case 2:
                generateOtherFilterView();
                break;
            default:
                break;
        }

        if (dropDown != null) {
            slideDown(dropDown);
        }
        binding.touchBlocker.setVisibility(View.VISIBLE);
        ((CustomLinearLayoutManager) binding.siteList.getLayoutManager()).setScrollEnabled(false);
        // The app bar may have no behavior yet, so one is created and attached before its drag
        // callback is replaced.
        CoordinatorLayout.LayoutParams appbarParam = ((CoordinatorLayout.LayoutParams) binding.appbar.getLayoutParams());
        AppBarLayout.Behavior appBarLayoutBehaviour = (AppBarLayout.Behavior) appbarParam.getBehavior();
        if (appBarLayoutBehaviour == null) {
            appBarLayoutBehaviour = new AppBarLayout.Behavior();
            appbarParam.setBehavior(appBarLayoutBehaviour);
        }
        // Refusing drags keeps the collapsed app bar from being pulled open while the dropdown
        // shows.
        appBarLayoutBehaviour.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return false;
            }
        });
    }

    /**
     * Slides the view in from one view height above its place over 200 ms, using the height from
     * its last layout.
     */
    public void slideDown(View view) {
        view.setVisibility(View.VISIBLE);
        TranslateAnimation animate = new TranslateAnimation(0, 0, -view.getHeight(), 0);
        animate.setDuration(200);
        view.startAnimation(animate);
    }

    /**
     * Turns the chevron from 0 to -180 degrees, hides container and blocker, and restores list
     * scrolling and app bar dragging. The container's views stay in place until the next open
     * clears them.
     */
    private void collapseFilterChevron(View view, final int pos) {
        ObjectAnimator.ofFloat(view, View.ROTATION.getName(), 0.0f, -180.0f).start();
        expandedAt = -1;
        binding.filterContainer.setVisibility(View.GONE);
        binding.touchBlocker.setVisibility(View.GONE);
        ((CustomLinearLayoutManager) binding.siteList.getLayoutManager()).setScrollEnabled(true);
        CoordinatorLayout.LayoutParams appbarParam = ((CoordinatorLayout.LayoutParams) binding.appbar.getLayoutParams());
        AppBarLayout.Behavior appBarLayoutBehaviour = (AppBarLayout.Behavior) appbarParam.getBehavior();
        if (appBarLayoutBehaviour == null) {
            appBarLayoutBehaviour = new AppBarLayout.Behavior();
            appbarParam.setBehavior(appBarLayoutBehaviour);
        }
        appBarLayoutBehaviour.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return true;
            }
        });
    }

    /**
     * Closes whichever section expandedAt names via that header's chevron; with nothing open it
     * does nothing, so callers may invoke it unconditionally.
     */
    private void collapseCurrentFilter() {
        View chevron_image = null;
        if (expandedAt >= 0) {
            switch (expandedAt) {
                case 0: {
                    chevron_image = binding.districtFilterButton.findViewById(R.id.chevron_image);
                    break;
                }
                case 1: {
                    chevron_image = binding.sortByButton.findViewById(R.id.chevron_image);
                    break;
                }
                case 2: {
                    chevron_image = binding.otherFilterButton.findViewById(R.id.chevron_image);
                    break;
                }
            }
            collapseFilterChevron(chevron_image, expandedAt);
        }
    }

    @Override
    public void onClick(final View view) {
        // The toggle runs in the OnCollapsedListener handed to the app bar's setExpanded(false, …)
        // call rather than straight away.
        CustomAppBarLayout.OnCollapsedListener listener = new CustomAppBarLayout.OnCollapsedListener() {
            @Override
            public void onCollapsed() {
                // An unmatched id falls back to position 0.
                int clickedPosition = 0;
                switch (view.getId()) {
                    case R.id.districtFilterButton: {
                        clickedPosition = 0;
                        break;
                    }
                    case R.id.sortByButton: {
                        clickedPosition = 1;
                        break;
                    }
                    case R.id.otherFilterButton: {
                        clickedPosition = 2;
                        break;
                    }
                }
                View chevron_image = view.findViewById(R.id.chevron_image);
                // Clicking the open section's header closes it; clicking another closes the open
                // one first and then opens the clicked one, so at most one section is open.
                if (clickedPosition == expandedAt) {
                    LogUtils.e("shrink");
                    collapseFilterChevron(chevron_image, clickedPosition);
                } else {
                    LogUtils.e("expand");
                    collapseCurrentFilter();
                    View chevron_image1 = view.findViewById(R.id.chevron_image);
                    expandFilterChevron(chevron_image1, clickedPosition);
                }
            }
        };

        binding.appbar.setExpanded(false, listener);

    }

    public void setFilterCallBack(FilterCallBack filterCallBack) {
        this.filterCallBack = filterCallBack;
    }

    /**
     * Inserts a selected no-limit entry at the head of the caller's own list, changing the list
     * passed in; null or empty lists are stored unchanged. Passing the same list twice would add a
     * second such entry.
     */
    public void setCities(List<Filter> cities) {
        if (cities != null && cities.size() > 0)
            cities.add(0, new Filter(activity.getString(R.string.no_limit), true));
        this.cities = cities;
    }

    /**
     * Same insertion as setCities; it must come before the other-filter panel first opens, because
     * the label adapter is built once from the list held then.
     */
    public void setLabels(List<Filter<Integer>> labels) {
        if (labels != null && labels.size() > 0)
            labels.add(0, new Filter(activity.getString(R.string.no_limit), true));
        this.labels = labels;
    }
}
