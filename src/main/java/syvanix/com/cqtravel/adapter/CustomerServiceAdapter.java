/*
 * Renders an assistant chat as rows whose layout depends on each message's view type. The types
 * cover user text or voice, assistant text with optional sub-lines, and a non-interactive map of
 * toilet markers. They also cover complaint, site and sub-site cards, navigation cards with
 * distance text, a horizontal site list that opens the map screen, and a loading row with pulsing
 * balls. Taps on row buttons reach the host through the base adapter's child-click listener. When
 * either of the last two rows binds, onBindViewHolder measures it and keeps their combined height.
 * Each time the last row binds, that height is passed to a registered LastItemHeightGet.
 */
package syvanix.com.cqtravel.adapter;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.MultiPointOverlay;
import com.amap.api.maps.model.MultiPointOverlayOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.activity.MapActivity;
import syvanix.com.cqtravel.databinding.ItemCsComplaintBinding;
import syvanix.com.cqtravel.databinding.ItemCsSiteBinding;
import syvanix.com.cqtravel.databinding.ItemCsSiteNavBinding;
import syvanix.com.cqtravel.databinding.ItemCsSubsiteBinding;
import syvanix.com.cqtravel.databinding.ItemCsSubsiteNavBinding;
import syvanix.com.cqtravel.databinding.ItemCsToiletBinding;
import syvanix.com.cqtravel.databinding.ItemSubtextBinding;
import syvanix.com.cqtravel.databinding.RecyclerviewCsLoadingBinding;
import syvanix.com.cqtravel.databinding.RecyclerviewCsSiteBinding;
import syvanix.com.cqtravel.databinding.RecyclerviewCsTextBinding;
import syvanix.com.cqtravel.databinding.RecyclerviewCsUserTextBinding;
import syvanix.com.cqtravel.databinding.RecyclerviewCsUserVoiceBinding;
import syvanix.com.cqtravel.model.Positionable;
import syvanix.com.cqtravel.model.Site;
import syvanix.com.cqtravel.model.TravelAssistant;
import syvanix.com.cqtravel.utility.PositionUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CustomerServiceAdapter extends MultiItemDataBindingAdapter<TravelAssistant> {

    /**
     * Sum of the second-to-last and last row heights as last measured. It is passed to the
     * listener and returned by getLastItemHeight.
     */
    private int lastItemHeight = 0;
    /**
     * Measured height of the row at position size-2. It is taken either from a direct bind of that
     * row, or carried over from the previous last row after one item is appended.
     */
    private int secondLastHeight = 0;
    /**
     * Height of the last row when it was last bound.
     */
    private int lastRowHeight = 0;
    /**
     * Position the last row had when it was last bound. It is set to -1 after a bind of row
     * size-2, so the next last-row bind keeps that fresh measurement instead of overwriting it.
     */
    private int lastRowPosition = -1;
    private LastItemHeightGet itemHeightGet;

    /**
     * Types 3 and 14 share the text layout, and types 10 to 12 share the site-list layout. convert
     * handles each group in a single branch.
     */
    public CustomerServiceAdapter(@Nullable List<TravelAssistant> data) {
        super(data);
        addItemType(1, R.layout.recyclerview_cs_user_text);
        addItemType(2, R.layout.recyclerview_cs_user_voice);
        addItemType(3, R.layout.recyclerview_cs_text);
        addItemType(5, R.layout.item_cs_complaint);
        addItemType(4, R.layout.item_cs_toilet);
        addItemType(6, R.layout.item_cs_site);
        addItemType(7, R.layout.item_cs_subsite);
        addItemType(8, R.layout.item_cs_site_nav);
        addItemType(9, R.layout.item_cs_subsite_nav);
        addItemType(10, R.layout.recyclerview_cs_site);
        addItemType(11, R.layout.recyclerview_cs_site);
        addItemType(12, R.layout.recyclerview_cs_site);
        addItemType(13, R.layout.recyclerview_cs_loading);
        addItemType(14, R.layout.recyclerview_cs_text);
    }

    @Override
    protected void convert(BaseViewHolder helper, TravelAssistant item) {
        // Dispatches on the holder's view type, so a type with no case here binds nothing.
        switch (helper.getItemViewType()) {
            case 1: // user text
                RecyclerviewCsUserTextBinding userTextBinding = (RecyclerviewCsUserTextBinding) getBinding(helper);
                userTextBinding.tvText.setText(item.text);
                break;
            case 2: // user voice
                RecyclerviewCsUserVoiceBinding userVoiceBinding = (RecyclerviewCsUserVoiceBinding) getBinding(helper);
                userVoiceBinding.tvText.setText(item.text);

                helper.addOnClickListener(R.id.editTextButton);
                break;
            case 3: // assistant text
            case 14:
                RecyclerviewCsTextBinding textBinding = (RecyclerviewCsTextBinding) getBinding(helper);
                textBinding.tvText.setText(item.text);

                helper.addOnClickListener(R.id.tv_text);

                // The sub-line container is emptied before new sub-lines are inflated into it.
                // Without this, a recycled row would stack an earlier message's sub-lines above
                // the new ones.
                if (item.subtexts != null && item.subtexts.size() > 0) {
                    textBinding.subtextList.setVisibility(View.VISIBLE);
                    textBinding.subtextList.removeAllViews();

                    for (String subtext : item.subtexts) {
                        ItemSubtextBinding itemSubtextBinding = DataBindingUtil.inflate(mLayoutInflater, R.layout.item_subtext, textBinding.subtextList, true);
                        itemSubtextBinding.subtext.setText(subtext);
                    }
                } else {
                    textBinding.subtextList.setVisibility(View.GONE);
                }

                break;
            case 4: // toilets on a map
                ItemCsToiletBinding toiletBinding = (ItemCsToiletBinding) getBinding(helper);
                toiletBinding.tvText.setText(item.text);

                // The map view must be created before getMap is used. It is created with no saved
                // state once per row view.
                if (toiletBinding.mapView.getTag() == null) {
                    // Passing null creates the map view with no saved state. The tag marks the
                    // view so later binds skip this step.
                    toiletBinding.mapView.onCreate(null);
                    toiletBinding.mapView.setTag(Boolean.TRUE);
                }
                AMap aMap = toiletBinding.mapView.getMap();
                // Zoom buttons and all gestures are turned off, so the map only displays and
                // cannot be moved.
                aMap.getUiSettings().setZoomControlsEnabled(false);
                aMap.getUiSettings().setAllGesturesEnabled(false);

                aMap.setCustomMapStyleID("YOUR_MAP_STYLE_ID");
                aMap.setMapCustomEnable(true);

                helper.addOnClickListener(R.id.toiletButton);

                toiletBinding.tvText.setText(item.text);

                // Clearing removes markers left on a recycled map by an earlier message. The
                // camera then fits every toilet position with 76 as padding, so item.pois.toilets
                // must be non-null.
                aMap.clear();
                addMultiMarkerLayer(aMap, item.pois.toilets, R.drawable.toilet_map);
                moveCameraToFit(aMap, item.pois.toilets, 76);
                break;
            case 5: // complaint
                ItemCsComplaintBinding complaintBinding = (ItemCsComplaintBinding) getBinding(helper);
                complaintBinding.tvText.setText(item.text);

                helper.addOnClickListener(R.id.tv_text);
                helper.addOnClickListener(R.id.complaintButton);
                break;
            case 6: // site
                ItemCsSiteBinding siteBinding = (ItemCsSiteBinding) getBinding(helper);
                // Only the first site is bound. With a null or empty list, setSite is not called
                // at all.
                if (item.pois.sites != null && item.pois.sites.size() > 0) {
                    siteBinding.setSite(item.pois.sites.get(0));
                }
                siteBinding.tvText.setText(item.text);

                helper.addOnClickListener(R.id.tv_text);
                helper.addOnClickListener(R.id.siteCard);
                break;
            case 7: // sub site
                ItemCsSubsiteBinding subsiteBinding = (ItemCsSubsiteBinding) getBinding(helper);
                if (item.pois.sub_sites != null && item.pois.sub_sites.size() > 0) {
                    subsiteBinding.setSubsite(item.pois.sub_sites.get(0));
                }
                subsiteBinding.tvText.setText(item.text);

                helper.addOnClickListener(R.id.tv_text);
                helper.addOnClickListener(R.id.subsiteCard);
                break;
            case 9: // sub site navigation
                ItemCsSubsiteNavBinding subsiteNavBinding = (ItemCsSubsiteNavBinding) getBinding(helper);
                subsiteNavBinding.tvText.setText(item.text);

                if (item.pois.sites != null && item.pois.sites.size() > 0) {
                    Site site = item.pois.sites.get(0);
                    subsiteNavBinding.setSite(site);
                    // The distance format depends on whether PositionUtil reports the user as
                    // inside Chongqing. It is filled with the site's distance in kilometres and
                    // its sub-site count, so getSub_sites must be non-null.
                    subsiteNavBinding.siteDistanceSize.setText(mContext.getString(PositionUtil.getInstance().isInChongqing() ? R.string.site_distance_size : R.string.site_distance_size_outside_cq, PositionUtil.getInstance().siteDistanceInKM(site), site.getSub_sites().size()));
                }

                if (item.pois.sub_sites != null && item.pois.sub_sites.size() > 0) {
                    subsiteNavBinding.setSubsite(item.pois.sub_sites.get(0));
                }

                // Both text views are marked selected on every bind, as the site list rows do with
                // their name view.
                subsiteNavBinding.siteName.setSelected(true);
                subsiteNavBinding.siteDistanceSize.setSelected(true);

                helper.addOnClickListener(R.id.tv_text);
                helper.addOnClickListener(R.id.subsiteNavButton);
                break;
            case 8: // site navigation
                ItemCsSiteNavBinding siteNavBinding = (ItemCsSiteNavBinding) getBinding(helper);
                siteNavBinding.tvText.setText(item.text);

                if (item.pois.sites != null && item.pois.sites.size() > 0) {
                    Site site = item.pois.sites.get(0);
                    siteNavBinding.setSite(site);
                    siteNavBinding.siteDistanceSize.setText(mContext.getString(PositionUtil.getInstance().isInChongqing() ? R.string.site_distance_size : R.string.site_distance_size_outside_cq, PositionUtil.getInstance().siteDistanceInKM(site), site.getSub_sites().size()));
                }

                siteNavBinding.siteName.setSelected(true);
                siteNavBinding.siteDistanceSize.setSelected(true);

                helper.addOnClickListener(R.id.tv_text);
                helper.addOnClickListener(R.id.siteNavButton);
                break;
            case 10: // nearby sites
            case 11:
            case 12:
                RecyclerviewCsSiteBinding siteSiteBinding = (RecyclerviewCsSiteBinding) getBinding(helper);
                siteSiteBinding.tvText.setText(item.text);

                helper.addOnClickListener(R.id.tv_text);

                // The nested horizontal list is built only when sites is non-null. A new
                // CSSiteAdapter is created on each bind.
                if (item.pois.sites != null) {
                    siteSiteBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

                    CSSiteAdapter siteAdapter = new CSSiteAdapter(item.pois.sites);
                    siteAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Intent intent = new Intent(mContext, MapActivity.class);
                            // Tapping a site opens MapActivity with that site's id and an initial
                            // mode of 1 as extras.
                            intent.putExtra("syvanix.com.cqtravel.activity.MapActivity.SITE_ID", ((Site) adapter.getItem(position)).getId());
                            intent.putExtra("syvanix.com.cqtravel.activity.MapActivity.INITIAL_MODE", 1);
                            MapActivity.start(mContext, intent);
                        }
                    });

                    siteSiteBinding.recyclerView.setAdapter(siteAdapter);
                }
                break;
            case 13: // loading
                RecyclerviewCsLoadingBinding loadingBinding = (RecyclerviewCsLoadingBinding) getBinding(helper);

                // Starts the three balls 100 ms apart.
                loadAnim(loadingBinding.ivBall, loadingBinding.ivBall1, loadingBinding.ivBall2);
                break;
        }
    }

    /**
     * Puts every position on one overlay sharing one icon, with the icon centred on its point by
     * the 0.5, 0.5 anchor. Each point carries its source object through setObject. An empty
     * collection gives an enabled overlay with no points.
     */
    private MultiPointOverlay addMultiMarkerLayer(AMap mAMap, Collection<? extends Positionable> positionables, int drawableId) {
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(drawableId);

        MultiPointOverlayOptions pointOverlayOptions = new MultiPointOverlayOptions();
        pointOverlayOptions.icon(bitmapDescriptor);
        pointOverlayOptions.anchor(0.5f, 0.5f);

        MultiPointOverlay multiPointOverlay = mAMap.addMultiPointOverlay(pointOverlayOptions);

        List<MultiPointItem> multiPointItems = new ArrayList<>();
        for (Positionable positionable : positionables) {
            LatLng latLng = new LatLng(positionable.getLatitude(), positionable.getLongitude(), false);
            MultiPointItem multiPointItem = new MultiPointItem(latLng);
            multiPointItem.setObject(positionable);
            multiPointItems.add(multiPointItem);
        }
        multiPointOverlay.setItems(multiPointItems);
        multiPointOverlay.setEnable(true);

        return multiPointOverlay;
    }

    /**
     * The Handler uses the calling thread's looper. The second post is queued only when the first
     * runs, so ball1 starts about 100 ms after ball and ball2 about 200 ms after ball.
     */
    private void loadAnim(final ImageView ivBall, final ImageView ivBall1, final ImageView ivBall2) {
        final Handler handler = new Handler();
        loadAnim(ivBall);
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                loadAnim(ivBall1);
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        loadAnim(ivBall2);
                    }
                }, 100);
            }
        }, 100);
    }

    /**
     * PositionUtil turns the positions into bounds, and the camera jumps there without animation,
     * keeping the given padding from the map edge.
     */
    private void moveCameraToFit(AMap mAMap, Collection<? extends Positionable> positionables, int padding) {
        CameraUpdate update = CameraUpdateFactory.newLatLngBounds(PositionUtil.getInstance().calculateBounds(positionables), padding);
        mAMap.moveCamera(update);
    }

    /**
     * Loops the pulse without a repeat count. Each time the animation ends, a freshly loaded copy
     * starts on the same ball and reuses this listener.
     */
    private void loadAnim(final ImageView ball) {
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.ball_small_large);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Animation animation2 = AnimationUtils.loadAnimation(mContext, R.anim.ball_small_large);
                animation2.setAnimationListener(this);
                ball.startAnimation(animation2);
            }
        });

        ball.startAnimation(animation);
    }

    /**
     * Tracks the heights of the last two rows. With five items, binding row 4 after row 3 had been
     * the last row (lastRowPosition 3) moves row 3's height, say 120, into secondLastHeight. If
     * row 4 then measures 80, the listener receives 200.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);

        if (position == mData.size() - 1) {
            // Both measure specs are 0, which is UNSPECIFIED mode, so the row reports the height
            // it wants without any parent limit.
            holder.itemView.measure(0, 0);
            if (lastRowPosition == position - 1)
                secondLastHeight = lastRowHeight;
            lastRowPosition = position;
            lastRowHeight = holder.itemView.getMeasuredHeight();
            lastItemHeight = secondLastHeight + lastRowHeight;

            if (itemHeightGet != null)
                itemHeightGet.get(lastItemHeight);
        } else if (position == mData.size() - 2) {
            // A direct bind of the second-to-last row resets the total to that row's height alone,
            // until the last row binds again.
            holder.itemView.measure(0, 0);
            lastItemHeight = secondLastHeight = holder.itemView.getMeasuredHeight();
            lastRowPosition = -1;
        }
    }

    /**
     * Returns 0 until one of the last two rows has been bound.
     */
    public int getLastItemHeight() {
        return lastItemHeight;
    }

    /**
     * Returns this so calls can be chained. The listener is called on every bind of the last row.
     */
    public CustomerServiceAdapter setItemHeightGet(LastItemHeightGet itemHeightGet) {
        this.itemHeightGet = itemHeightGet;
        return this;
    }

    /**
     * Receives the combined measured height of the last two rows in pixels.
     */
    public interface LastItemHeightGet {
        public void get(int height);
    }
}
