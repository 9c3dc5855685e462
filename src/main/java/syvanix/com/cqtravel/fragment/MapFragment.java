/*
 * Shows an AMap map with three point layers (all sites, one site's subsites, nearby toilets), a
 * bottom panel for the tapped item, and playback of subsite audio through the shared player held
 * by MapMediaHelper. A tap on a site or toilet point stores it in currentSelectedItem and hands
 * this fragment to the item as its MapSelectableItemVisitor, whose select, render and deselect
 * overloads below redraw the toilet layer and the info panel. Camera-finish callbacks swap the
 * sites layer for one site's subsite layer and back, and isUserAction makes them skip moves the
 * code itself started. Actions that need a location fix before one exists set waitingForLocation
 * flags, which onMyLocationChange clears and retries. Every panel method shares one layout rule
 * for bottomPanel: the first child is never removed, index 1 holds the audio player, and the last
 * child is the site or toilet panel.
 */
package syvanix.com.cqtravel.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.location.Location;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.MultiPointOverlay;
import com.amap.api.maps.model.MultiPointOverlayOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.chad.library.adapter.base.BaseQuickAdapter;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.activity.CustomerServiceActivity;
import syvanix.com.cqtravel.activity.SiteAudioListActivity;
import syvanix.com.cqtravel.activity.SiteDetailActivity;
import syvanix.com.cqtravel.activity.SiteListActivity;
import syvanix.com.cqtravel.adapter.AudioFileAdapter;
import syvanix.com.cqtravel.databinding.AudioPlayerLayoutBinding;
import syvanix.com.cqtravel.databinding.FragmentMapBinding;
import syvanix.com.cqtravel.databinding.MapShowAudioListLayoutBinding;
import syvanix.com.cqtravel.databinding.SiteInfoLayoutBinding;
import syvanix.com.cqtravel.databinding.ToiletInfoLayoutBinding;
import syvanix.com.cqtravel.event.APIEvent;
import syvanix.com.cqtravel.event.MainEvent;
import syvanix.com.cqtravel.helper.MapMediaHelper;
import syvanix.com.cqtravel.helper.MapSelectableItemVisitor;
import syvanix.com.cqtravel.model.AudioFile;
import syvanix.com.cqtravel.model.MapSelectableItem;
import syvanix.com.cqtravel.model.Navigatable;
import syvanix.com.cqtravel.model.Positionable;
import syvanix.com.cqtravel.model.Site;
import syvanix.com.cqtravel.model.SubSite;
import syvanix.com.cqtravel.model.Toilet;
import syvanix.com.cqtravel.network.GetToiletsResponse;
import syvanix.com.cqtravel.utility.APIUtil;
import syvanix.com.cqtravel.utility.DataUtil;
import syvanix.com.cqtravel.utility.EventUtil;
import syvanix.com.cqtravel.utility.ParamUtil;
import syvanix.com.cqtravel.utility.PositionUtil;
import syvanix.com.cqtravel.view.MapMediaPlayer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class MapFragment extends BaseFragment implements View.OnClickListener, AMap.OnMyLocationChangeListener,
        MapSelectableItemVisitor, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {
    /**
     * Values for the INITIAL_MODE argument, read in onCreate and acted on by the switch in
     * onCreateView; any value not listed takes the default branch, which positions the map from
     * the user's location.
     */
    public static final int INITIAL_MODE_NORMAL = 0;
    public static final int INITIAL_MODE_FORCE_SUBSITES = 1;
    public static final int INITIAL_MODE_SITE_SELECTED = 2;
    public static final int INITIAL_MODE_SHOW_NEARBY_TOILETS = 3;
    public static final int INITIAL_MODE_SHOW_TOILETS = 4;
    /**
     * Bundle key for the site to open on; onCreate reads it with a default of -1, which
     * onCreateView treats as no initial site.
     */
    private static final String INITIAL_SITE_ID = "syvanix.com.cqtravel.fragment.MapFragment.INITIAL_SITE_ID";

    private static final String INITIAL_MODE = "syvanix.com.cqtravel.fragment.MapFragment.INITIAL_MODE";

    /**
     * Every MultiPointItem built by addMultiMarkerLayer carries one of these customer ids, so the
     * single multipoint click listener can tell which layer a tapped point came from and cast its
     * stored object to the right type.
     */
    private static final String SITES_LAYER_CUSTOMER_ID =
            "syvanix.com.cqtravel.fragment.MapFragment.SITES_LAYER_CUSTOMER_ID";

    private static final String SUBSITES_LAYER_CUSTOMER_ID =
            "syvanix.com.cqtravel.fragment.MapFragment.SUBSITES_LAYER_CUSTOMER_ID";
    /**
     * Bundle key for the toilet list passed to the second newInstance and read back into
     * currentNearByToilets.
     */
    private static final String TOILETS = "syvanix.com.cqtravel.fragment.MapFragment.TOILETS";

    private static final String TOILETS_LAYER_CUSTOMER_ID =
            "syvanix.com.cqtravel.fragment.MapFragment.TOILETS_LAYER_CUSTOMER_ID";

    /**
     * Zoom at or above which the camera listener may switch to a site's subsites; renderSites
     * builds the sites layer enabled only below it, and moveToCurrentLocation zooms to exactly
     * this level.
     */
    private static final float SHOW_SUBSITE_ZOOM_LEVEL = 16.2f;
    /**
     * initializeMapPosition uses this zoom whether it centers on the user or on the fallback
     * point.
     */
    private static final float USER_NOT_IN_CHONGQING_ZOOM_LEVEL = 12.5f;
    /**
     * Used when the fragment opens with a site preselected.
     */
    private static final float USER_IN_CHONGQING_ZOOM_LEVEL = 14.5f;

    private static final String EXPANDED = "syvanix.com.cqtravel.fragment.MapFragment.EXPANDED";
    /**
     * Cleared when the fragment opens in forced-subsite mode and set again by hideNearByToilets;
     * this class only writes it.
     */
    public boolean autoSearchEnabled = true;

    /**
     * Non-null only while a player view is inflated in bottomPanel; hidePlayer nulls it, and the
     * progress loop, onPrepared and onCompletion check it before they touch any player view.
     */
    private AudioPlayerLayoutBinding audioPlayerLayoutBinding;
    private FragmentMapBinding binding;
    private AMap aMap;
    /**
     * Site whose subsites are shown after a zoomed-in camera stop; backToLowZoomView resets it to
     * null.
     */
    private Site currentSiteInView;
    /**
     * One overlay holding every site point; renderSites replaces it each time and hideSitesOverlay
     * destroys it and leaves null.
     */
    private MultiPointOverlay sitesOverlay;
    /**
     * Subsite layers keyed by site id, each built once on first use and then only toggled with
     * setEnable; recreated empty in onCreateView because each new view brings a new map.
     */
    private SparseArray<MultiPointOverlay> siteOverlays;
    /**
     * Item whose panel was drawn last; the navigate button builds its geo URI from this item.
     */
    private Navigatable currentRenderedItem;
    /**
     * Item the user tapped, or null when nothing is selected; while it is non-null,
     * currentSelectedItemMarker is expected to be non-null too, since unselectSelectableItem calls
     * the marker without a check.
     */
    private MapSelectableItem currentSelectedItem;
    private Marker currentSelectedItemMarker;
    private Marker currentSubsiteMarker;
    /**
     * Drives the one-second playback progress loop started in onCreateView and stopped in
     * onDestroy.
     */
    private Handler mHandler = new Handler();

    /**
     * True while the map is locked onto one site's subsites after opening in
     * INITIAL_MODE_FORCE_SUBSITES; the camera listener clears it when the user pans to another
     * site or zooms out far enough.
     */
    private boolean forceShowSubsites = false;
    /**
     * Lowest zoom seen while forceShowSubsites is true; it starts at Float.MAX_VALUE so the first
     * camera stop becomes the baseline that the zoom-out exit is measured against.
     */
    private float forceShowSubsitesInitialZoom;

    private SiteInfoLayoutBinding siteInfoLayoutBinding;
    private boolean sitePanelShowing = false;

    /**
     * Pending actions that needed a location fix when none was known yet; onMyLocationChange runs
     * each one once a fix arrives.
     */
    private boolean waitingForLocationToShowCurrentPosition = false;
    private boolean waitingForLocationToShowToilets = false;
    private boolean waitingForLocationToInitializeMap = false;

    /**
     * False from prepareAsync until onPrepared; while false, renderPlayProgressText shows the
     * empty placeholder and never reads the duration of an unprepared player.
     */
    private boolean audioPrepared = false;
    /**
     * Created by whichever location method runs first; its null check means the location style is
     * applied and the location layer enabled only once.
     */
    private MyLocationStyle myLocationStyle;
    private ToiletInfoLayoutBinding toiletInfoLayoutBinding;
    /**
     * Also serves as the toggle state for toiletFAB: null means the next tap loads toilets,
     * non-null means it hides them.
     */
    private MultiPointOverlay toiletsOverlay;

    /**
     * Cleared before every move the code itself starts and set back to true at the end of
     * onCameraChangeFinish, so only camera stops that follow a gesture run the subsite switching
     * logic.
     */
    private boolean isUserAction = true;
    /**
     * Camera position at the previous stop; the listener compares zooms with it to detect that the
     * user is zooming out.
     */
    private CameraPosition lastPosition;
    /**
     * Last toilet list, taken from the arguments or from the API response; select and deselect of
     * a toilet rebuild the layer from it.
     */
    private List<Toilet> currentNearByToilets;
    /**
     * Points to the shared player from MapMediaHelper once audio is played or restored; null until
     * then.
     */
    private MapMediaPlayer mediaPlayer;
    /**
     * Subsite of the initial site whose audio was already playing when the fragment opened, found
     * by checkIsPlayingAudioAndShowPanel.
     */
    private SubSite playingSubSite = null;

    private int initMode;

    private int initialSiteId;

    public MapFragment() {
        // Required empty public constructor
    }

    /**
     * Builds a fragment for a site id and mode; no toilet list is stored, so
     * INITIAL_MODE_SHOW_TOILETS on this path shows the no-toilet toast.
     */
    public static MapFragment newInstance(int initialSiteId, int initMode) {
        MapFragment fragment = new MapFragment();
        Bundle args = new Bundle();
        args.putInt(INITIAL_SITE_ID, initialSiteId);
        args.putInt(INITIAL_MODE, initMode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds a fragment for a ready toilet list; no site id is stored, so onCreate falls back to
     * -1 for it.
     */
    public static MapFragment newInstance(ArrayList<Toilet> toilets, int initMode) {
        MapFragment fragment = new MapFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(TOILETS, toilets);
        args.putInt(INITIAL_MODE, initMode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Without an arguments Bundle the fields keep their Java defaults: initialSiteId 0, initMode 0
     * (INITIAL_MODE_NORMAL) and currentNearByToilets null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            initialSiteId = getArguments().getInt(INITIAL_SITE_ID, -1);
            initMode = getArguments().getInt(INITIAL_MODE, INITIAL_MODE_NORMAL);
            currentNearByToilets = getArguments().getParcelableArrayList(TOILETS);
        }
    }

    /**
     * Builds the map, wires all tap and camera listeners, draws the sites layer, applies the
     * initial mode, and starts the progress loop; everything before the mode switch must run first
     * because the modes use these overlays and listeners.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_map, container, false);

        // MapView lifecycle calls are forwarded here and in onResume, onPause, onSaveInstanceState
        // and onDestroyView so the map view follows the fragment's lifecycle.
        binding.mapView.onCreate(savedInstanceState);// 此方法必须重写
        // A re-created view has a new MapView and so a new map, which is why the cached aMap is
        // replaced when it differs.
        if (aMap == null || aMap != binding.mapView.getMap()) {
            aMap = binding.mapView.getMap();
            // Starts at a fixed point at zoom 11; isUserAction is cleared so a finish callback
            // from this move is not taken for a gesture.
            LatLng latLng = new LatLng(29.557539, 106.577057);
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 11f));
            isUserAction = false;
            aMap.setCustomMapStyleID("0477c318e05da519cae879d239a714ca");
            aMap.setMapCustomEnable(true);
        }

        // Cached subsite layers belonged to the previous map, so the cache starts empty for this
        // one.
        siteOverlays = new SparseArray<>();

        // 初始化子景点播放半径
        currentSubsiteMarker = aMap.addMarker(
                new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_playing_subsite))
                        .anchor(0.5f, 0.5f)
        );

        // Tapping the selection marker a second time clears the selection; markers are matched by
        // id, and every marker tap is consumed by returning true.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // 屏蔽高德地图内置的弹出窗口
                if (currentSelectedItemMarker != null && currentSelectedItemMarker.getId().equals(marker.getId())) {
                    unselectSelectableItem();
                }
                return true;
            }
        });

        // Dispatches by the layer's customer id: site and toilet points become the selection,
        // subsite points with audio open the player, and every tapped point is centered afterward.
        aMap.setOnMultiPointClickListener(new AMap.OnMultiPointClickListener() {
            @Override
            public boolean onPointClick(MultiPointItem pointItem) {
                // 点击了景点或者厕所
                if (pointItem.getCustomerId().equalsIgnoreCase(SITES_LAYER_CUSTOMER_ID) ||
                        pointItem.getCustomerId().equalsIgnoreCase(TOILETS_LAYER_CUSTOMER_ID)) {
                    // addMultiMarkerLayer stores the Site or Toilet itself as the point's object,
                    // so for these two layers the cast yields the tapped item.
                    currentSelectedItem = (MapSelectableItem) pointItem.getObject();

                    renderCurrentSelectedItem(pointItem.getLatLng().latitude, pointItem.getLatLng().longitude);

                } else if (pointItem.getCustomerId().equalsIgnoreCase(SUBSITES_LAYER_CUSTOMER_ID)) {
                    // 点击了子景点
                    final SubSite subSite = (SubSite) pointItem.getObject();
                    // A subsite without audio files is only centered; no player or marker change
                    // happens.
                    if (subSite.getAudio_files() != null && subSite.getAudio_files().size() > 0) {
                        // Recreates the playing-subsite marker if it has been removed, so
                        // setPosition below always has a live marker to move.
                        if (currentSubsiteMarker.isRemoved()) {
                            // 初始化子景点播放半径
                            currentSubsiteMarker = aMap.addMarker(
                                    new MarkerOptions()
                                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_playing_subsite))
                                            .anchor(0.5f, 0.5f)
                            );

                        }
                        currentSubsiteMarker.setPosition(pointItem.getLatLng());
                        // Raises the marker above the overlay icons at the same spot.
                        currentSubsiteMarker.setToTop();

                        showPlayer(subSite);
                    }
                }
                // A null zoom keeps the current zoom; the call also clears isUserAction, so this
                // centering move never triggers subsite switching.
                animateCameraToPositionWithZoom(pointItem.getLatLng().latitude, pointItem.getLatLng().longitude, null);
                return true;
            }
        });

        binding.locateFAB.setOnClickListener(this);
        binding.toiletFAB.setOnClickListener(this);
        binding.siteListFAB.setOnClickListener(this);

        aMap.setOnMyLocationChangeListener(this);
        binding.chatFAB.setOnClickListener(this);

        renderSites();

        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Skips the switching logic for camera moves the code started; the tracking and
                // bookkeeping after this block still run.
                if (isUserAction) {
                    // 需要的时候显示子景点
                    if (cameraPosition.zoom >= SHOW_SUBSITE_ZOOM_LEVEL) {
                        if (forceShowSubsites) {

                            Site site = searchSiteInView(cameraPosition.target.latitude,
                                    cameraPosition.target.longitude);
                            if (site != null
                                    && (binding.getSite() == null || site.getId() != binding.getSite().getId())) {
                                forceShowSubsites = false;
                                currentSiteInView = site;
                                renderSiteInView();
                            }
                        }
                    } else {
                        // Zoomed out, forced mode ends only if the zoom dropped since the last
                        // stop and is more than 0.5 below the lowest forced zoom; with a baseline
                        // of 15.0, a stop at 14.6 stays forced while 14.4 brings back the sites
                        // layer.
                        if (forceShowSubsites &&
                                cameraPosition.zoom < lastPosition.zoom &&
                                cameraPosition.zoom < SHOW_SUBSITE_ZOOM_LEVEL &&
                                cameraPosition.zoom < forceShowSubsitesInitialZoom - 0.5) {
                            forceShowSubsites = false;
                            backToLowZoomView();
                        }
                    }
                }
                // Runs for programmatic moves too, so the camera fit started in forced mode sets
                // the first baseline.
                if (forceShowSubsites) {
                    forceShowSubsitesInitialZoom = Math.min(forceShowSubsitesInitialZoom, cameraPosition.zoom);
                }
                lastPosition = cameraPosition;
                // Re-armed after every stop so the next camera stop counts as a user gesture
                // unless code clears the flag again.
                isUserAction = true;
            }
        });
        // A tap on empty map area drops the current selection and its panel.
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng point) {
                unselectSelectableItem();
            }
        });

        // get initial values
        lastPosition = aMap.getCameraPosition();
        Site initialSite = null;

        // Linear search by id; when the site list is null or the id is not found, initialSite
        // stays null and the site modes fall through.
        if (initialSiteId != -1 && DataUtil.getInstance().getAllSites() != null) {
            for (Site site : DataUtil.getInstance().getAllSites()) {
                if (site.getId() == initialSiteId) {
                    initialSite = site;
                    break;
                }
            }
        }

        // without an initial site, the site modes fall through to the next case
        switch (initMode) {
            // Forced subsite mode hides the sites layer, fits the camera to the site's subsites
            // with 100 dp padding, shows them, restores any playing audio panel, appends the audio
            // list entry, tells the host the site, and hides the site list button;
            // forceShowSubsites is set before the fit so the fit's stop records the baseline zoom.
            case INITIAL_MODE_FORCE_SUBSITES:
                if (initialSite != null) {
                    autoSearchEnabled = false;
                    hideSitesOverlay();
                    forceShowSubsites = true;
                    forceShowSubsitesInitialZoom = Float.MAX_VALUE;
                    animateCameraToFit(initialSite.getSub_sites(), ParamUtil.getInstance().dpToPx(100));
                    renderSubsites(initialSite);
                    currentRenderedItem = initialSite;
                    //check is playing the audio of this site
                    checkIsPlayingAudioAndShowPanel(initialSite);
                    renderBottomAudioListLayout(initialSite);
                    mListener.setSite(initialSite);
                    binding.siteListFAB.setVisibility(View.GONE);
                    break;
                }
            // Marks the site as selected, which draws its marker and panel, then centers on it at
            // the preselected-site zoom.
            case INITIAL_MODE_SITE_SELECTED:
                if (initialSite != null) {
                    currentSelectedItem = initialSite;
                    renderCurrentSelectedItem(initialSite.getLat(), initialSite.getLon());
                    animateCameraToPositionWithZoom(initialSite.getLat(), initialSite.getLon(),
                            USER_IN_CHONGQING_ZOOM_LEVEL);
                    break;
                }
            case INITIAL_MODE_SHOW_NEARBY_TOILETS:
                // Goes through the permission check before the toilet request; it is also reached
                // from the two site modes when no site was found.
                showToilets();
                break;
            case INITIAL_MODE_SHOW_TOILETS:
                // A null list, as built by the site-id newInstance, ends in the no-toilet toast.
                renderNearByToilets(currentNearByToilets);
                break;
            default:
                // Asks for location permission, then centers the map from the user's fix.
                MapFragmentPermissionsDispatcher.initializeMapPositionWithPermissionCheck(this);
                break;
        }


        // Pending callbacks are cleared first so a re-created view does not start a second loop;
        // the runnable updates the seek bar in milliseconds, matching the maximum set in
        // onPrepared, and reposts itself every 1000 ms until onDestroy clears the handler.
        if (getActivity() != null) {
            mHandler.removeCallbacksAndMessages(null);
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mediaPlayer != null && audioPlayerLayoutBinding != null) {
                        int mCurrentPosition = mediaPlayer.getCurrentPosition();
                        audioPlayerLayoutBinding.playSeekBar.setProgress(mCurrentPosition);
                        renderPlayProgressText();
                    }
                    mHandler.postDelayed(this, 1000);
                }
            });
        }

        return binding.getRoot();
    }

    /**
     * Appends an entry to the end of bottomPanel that opens the site's audio list screen when
     * tapped, and removes the panel's padding.
     */
    private void renderBottomAudioListLayout(final Site initialSite) {
        MapShowAudioListLayoutBinding mapShowAudioListLayoutBinding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.map_show_audio_list_layout, binding.bottomPanel, true);
        mapShowAudioListLayoutBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SiteAudioListActivity.start(getActivity(), initialSite);
            }
        });
        binding.bottomPanel.setPadding(0, 0, 0, 0);
    }

    /**
     * Acts only when the shared player is already playing. If the playing URL matches an audio
     * file of the initial site (case-insensitive), it rebuilds the player panel for that subsite
     * and moves the marker there; otherwise it shows the banner for the subsite that is playing
     * elsewhere, with pause/resume and clear controls.
     */
    private void checkIsPlayingAudioAndShowPanel(Site initialSite) {
        if (MapMediaHelper.getInstance().getPlayer().isPlaying()) {
            String currentPlayingPath = MapMediaHelper.getInstance().getPlayer().getCurrentPath();
            // playingIndex only serves as the found flag: the inner break leaves only the
            // audio-file loop, so the check after it stops the subsite loop too.
            int playingIndex = -1;
            if (initialSite.getSub_sites() != null) {
                for (SubSite subSite : initialSite.getSub_sites()) {
                    if (subSite.getAudio_files() != null) {
                        for (AudioFile audioFile : subSite.getAudio_files()) {
                            if (currentPlayingPath.equalsIgnoreCase(audioFile.getAudio_url())) {
                                playingSubSite = subSite;
                                playingIndex = subSite.getAudio_files().indexOf(audioFile);
                                break;
                            }
                        }
                    }
                    if (playingSubSite != null && playingIndex != -1) {
                        break;
                    }
                }
            }
            if (playingSubSite != null && playingIndex != -1) {
                //set marker there
                currentSubsiteMarker.setPosition(new LatLng(playingSubSite.getLatitude(), playingSubSite
                        .getLongitude()));
                currentSubsiteMarker.setToTop();

                // Drops any player view already at index 1, since inflateAndInitPlayerLayout
                // always inserts at that index.
                if (binding.bottomPanel.getChildCount() > 1 &&
                        binding.bottomPanel.getChildAt(1).getId() == R.id.audioPlayer) {
                    binding.bottomPanel.removeViewAt(1);
                }
                inflateAndInitPlayerLayout(playingSubSite.getName());

                mediaPlayer = MapMediaHelper.getInstance().getPlayer();

                setMediaPlayerListener(playingSubSite);
                audioPrepared = false;
                audioPlayerLayoutBinding.playButtonIcon.setVisibility(View.GONE);
                audioPlayerLayoutBinding.audioLoadingView.setVisibility(View.VISIBLE);
                audioPlayerLayoutBinding.playSeekBar.setPadding(0 ,
                        audioPlayerLayoutBinding.playSeekBar.getPaddingTop(),
                        0,
                        audioPlayerLayoutBinding.playSeekBar.getPaddingBottom());
                // The player is already prepared and playing, so onPrepared is called directly to
                // show the controls, set the seek maximum and bind the seek listener.
                onPrepared(mediaPlayer);
            } else {
                //check is other site playing
                binding.playingSiteLayout.getRoot().setVisibility(View.VISIBLE);
                binding.playingSiteLayout.ivPlayingStatus.setSelected(true);
                binding.playingSiteLayout.tvPlayingName.setText(getString(R.string.playing_site_name,
                        MapMediaHelper.getInstance().getPlayer().getCurrentSubSite().getName()));
                View.OnClickListener clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.iv_playing_status:
                                // The icon's selected state stands for playing: a tap on a
                                // selected icon sends a pause event, then the state is flipped to
                                // match.
                                if (v.isSelected()) {
                                    EventUtil.sendPausePlayerEvent();
                                } else {
                                    EventUtil.sendStartPlayerEvent();
                                }
                                v.setSelected(!v.isSelected());
                                break;
                            case R.id.iv_clear:
                                // Clear stops the shared player, hides the banner and broadcasts
                                // the hiding event for the player's current subsite.
                                MapMediaHelper.getInstance().killMediaPlayer();
                                binding.playingSiteLayout.getRoot().setVisibility(View.GONE);
                                EventUtil.sendHidingPlayingLayoutEvent(MapMediaHelper.getInstance().getPlayer()
                                        .getCurrentSubSite());
                                break;
                            default:
                                break;
                        }
                    }
                };
                binding.playingSiteLayout.ivClear.setOnClickListener(clickListener);
                binding.playingSiteLayout.ivPlayingStatus.setOnClickListener(clickListener);
            }
        }
    }

    /**
     * Creates the selection marker on demand, anchored at bottom-center so the pin tip sits on the
     * point. getSelected must come after currentSelectedItem is set, since the toilet select
     * callback rebuilds the layer using that item's id.
     */
    private void renderCurrentSelectedItem(double lat, double lng) {
        if (currentSelectedItemMarker == null || currentSelectedItemMarker.isRemoved()) {
            currentSelectedItemMarker = aMap.addMarker(
                    new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_selected_item))
                            .anchor(0.5f, 1f)
            );
        }
        currentSelectedItemMarker.setPosition(new LatLng(lat, lng));
        currentSelectedItemMarker.setToTop();

        // render detail
        currentSelectedItem.getSelected(this);
        currentSelectedItem.getRendered(this);
    }

    /**
     * Leaves subsite view: a selected site is left out of the rebuilt sites layer and keeps its
     * panel, while any other selection loses its panel. For example, with site 7 selected, every
     * site but 7 is drawn and its marker remains.
     */
    private void backToLowZoomView() {
        int exception = -1;
        if (currentSelectedItem != null && currentSelectedItem instanceof Site) {
            exception = currentSelectedItem.getId();
        } else {
            hidePanel();
        }

        currentSiteInView = null;
        renderSites(exception);

        binding.siteListFAB.setVisibility(View.VISIBLE);
        clearAllSubsites();
    }

    /**
     * Shared click handler for the floating buttons, the player button and the navigate buttons in
     * both info panels.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            // Toggles playback and shows the icon for the next action; does nothing before any
            // audio has been played.
            case R.id.playButton:
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                        audioPlayerLayoutBinding.playButtonIcon
                                .setImageResource(R.drawable.icon_player_start);
                    } else {
                        mediaPlayer.start();
                        audioPlayerLayoutBinding.playButtonIcon
                                .setImageResource(R.drawable.icon_player_pause);
                    }
                }
                break;
            case R.id.locateFAB:
                MapFragmentPermissionsDispatcher.moveToCurrentLocationWithPermissionCheck(this);
                break;
            case R.id.chatFAB:
                CustomerServiceActivity.start(getContext());
                break;
            case R.id.navigateButton:
                // Builds a geo:lat,lon?q=name URI with the name encoded; if no installed app can
                // handle it, the tap does nothing.
                Uri gmmIntentUri =
                        Uri.parse("geo:" + currentRenderedItem.getLatitude() + "," +
                                currentRenderedItem.getLongitude() + "?q=" + Uri.encode(currentRenderedItem.getName()));
                intent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);

                if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                    startActivity(intent);
                }
                break;
            case R.id.toiletFAB:
                // toiletsOverlay doubles as the toggle state, so the same button loads and hides
                // the toilet layer.
                if (toiletsOverlay == null) {
                    showToilets();
                } else {
                    hideNearByToilets();
                }
                break;
            case R.id.siteListFAB:
                intent = new Intent(getContext(), SiteListActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Turns on the location layer once, then zooms to the user's fix at the subsite zoom; without
     * a fix it sets a flag so onMyLocationChange calls it again.
     */
    @NeedsPermission({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    public void moveToCurrentLocation() {
        if (myLocationStyle == null) {
            myLocationStyle = new MyLocationStyle();
            myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW);
            aMap.setMyLocationStyle(myLocationStyle);
            aMap.setMyLocationEnabled(true);
        }

        if (aMap.getMyLocation() != null) {
            animateCameraToPositionWithZoom(aMap.getMyLocation().getLatitude(), aMap.getMyLocation().getLongitude(),
                    SHOW_SUBSITE_ZOOM_LEVEL);
        } else {
            waitingForLocationToShowCurrentPosition = true;
        }
    }

    /**
     * Entry point that routes the toilet request through the permission check.
     */
    public void showToilets() {
        MapFragmentPermissionsDispatcher.showNearByToiletsWithPermissionCheck(this);
    }

    /**
     * Centers on the user's fix when isInChongqing accepts it, otherwise on the same fixed point
     * the camera started at; without a fix it waits for onMyLocationChange.
     */
    @NeedsPermission({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    public void initializeMapPosition() {
        if (myLocationStyle == null) {
            myLocationStyle = new MyLocationStyle();
            myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW);
            aMap.setMyLocationStyle(myLocationStyle);
            aMap.setMyLocationEnabled(true);
        }

        if (aMap.getMyLocation() != null) {
            double lat = aMap.getMyLocation().getLatitude();
            double lon = aMap.getMyLocation().getLongitude();
            if (!PositionUtil.getInstance().isInChongqing(lat, lon)) {
                lat = 29.557539;
                lon = 106.577057;
            }
            animateCameraToPositionWithZoom(lat, lon, USER_NOT_IN_CHONGQING_ZOOM_LEVEL);
        } else {
            waitingForLocationToInitializeMap = true;
        }
    }

    /**
     * A null zoom keeps the current zoom level; isUserAction is cleared first so the resulting
     * camera stop is treated as programmatic.
     */
    private void animateCameraToPositionWithZoom(double lat, double lon, Float zoom) {
        isUserAction = false;
        CameraUpdate update;
        if (zoom == null) {
            update = CameraUpdateFactory.newLatLng(new LatLng(lat, lon));
        } else {
            update = CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), zoom);
        }

        aMap.animateCamera(update);
    }

    /**
     * The marker is removed and destroyed so renderCurrentSelectedItem builds a new one; the
     * deselect callback runs before the field is cleared, and for a toilet it redraws the full
     * layer including the item that had been hidden.
     */
    private void unselectSelectableItem() {
        if (currentSelectedItem != null) {
            // will be call getDeselect
            currentSelectedItemMarker.remove();
            currentSelectedItemMarker.destroy();
            currentSelectedItem.getDeselected(this);
            hidePanel();
            currentSelectedItem = null;
        }
    }

    /**
     * Among the sites that contain the point according to isInSite, returns the one with the
     * smallest distance, or null when none does; for example, a point inside A at 120 and B at 80
     * returns B.
     */
    private Site searchSiteInView(double lat, double lon) {
        float minDistance = Float.MAX_VALUE;
        Site siteFound = null;
        for (Site site : DataUtil.getInstance().getAllSites()) {
            if (PositionUtil.getInstance().isInSite(lat, lon, site)) {
                float distance = PositionUtil.getInstance().distanceFromSite(lat, lon, site);
                if (distance < minDistance) {
                    siteFound = site;
                    minDistance = distance;
                }
            }
        }
        return siteFound;
    }

    /**
     * Drops a selection that is a different site, redraws the panel only when the bound site
     * differs from the site in view, then shows that site's subsites.
     */
    private void renderSiteInView() {
        // clear selected site when clear others
        if (currentSelectedItem != null && currentSelectedItem instanceof Site
                && currentSelectedItem.getId() != currentSiteInView.getId()) {
            unselectSelectableItem();
        }

        // but keep the detail
        if (binding.getSite() == null || binding.getSite().getId() != currentSiteInView.getId()) {
            currentSiteInView.getRendered(this);
        }

        // render subsites
        renderSubsites(currentSiteInView);
    }

    /**
     * The cached layer is looked up before every layer is disabled; a new layer is built disabled
     * and then enabled, so at most one subsite layer is visible afterward.
     */
    private void renderSubsites(Site site) {
        MultiPointOverlay siteOverlay = siteOverlays.get(site.getId());

        // clear all other sites
        clearAllSubsites();

        if (siteOverlay == null) {
            siteOverlay = addMultiMarkerLayer(
                    site.getSub_sites(), R.drawable.icon_subsite, SUBSITES_LAYER_CUSTOMER_ID, false
            );
            siteOverlays.put(site.getId(), siteOverlay);
        }

        siteOverlay.setEnable(true);
    }

    /**
     * Disables every cached subsite layer but keeps it for reuse.
     */
    private void clearAllSubsites() {
        for (int i = 0; i < siteOverlays.size(); i++) {
            MultiPointOverlay siteOverlay = siteOverlays.get(siteOverlays.keyAt(i));
            siteOverlay.setEnable(false);
        }
    }

    private void renderSites() {
        renderSites(-1);
    }

    /**
     * Replaces the sites layer, leaving out exceptionId when it is not -1; the layer is enabled
     * only below the subsite zoom, so at zoom 17 it is built hidden. With no site data, nothing
     * changes and any existing layer stays.
     */
    private void renderSites(int exceptionId) {
        if (DataUtil.getInstance().getAllSites() != null) {
            if (sitesOverlay != null) {
                hideSitesOverlay();
            }

            List<Site> sites = new ArrayList<>();
            for (Site site : DataUtil.getInstance().getAllSites()) {
                if (exceptionId != -1 && site.getId() == exceptionId) {
                    continue;
                }
                sites.add(site);
            }

            sitesOverlay = addMultiMarkerLayer(sites, R.drawable.icon_attraction, SITES_LAYER_CUSTOMER_ID,
                    aMap.getCameraPosition().zoom < SHOW_SUBSITE_ZOOM_LEVEL);

        }
    }

    /**
     * Same as the full overload with the layer enabled.
     */
    private MultiPointOverlay addMultiMarkerLayer(
            Collection<? extends Positionable> positionables,
            int markerDrawableId,
            String customerId) {
        return addMultiMarkerLayer(positionables, markerDrawableId, customerId, true);
    }

    /**
     * Builds one overlay with a single centered icon; each point carries the layer's customer id
     * and the original object, which the click listener reads back.
     */
    private MultiPointOverlay addMultiMarkerLayer(
            Collection<? extends Positionable> positionables,
            int markerDrawableId,
            String customerId,
            boolean enabled) {
        BitmapDescriptor bitmapDescriptor =
                BitmapDescriptorFactory.fromResource(markerDrawableId);
        MultiPointOverlayOptions overlayOptions = new MultiPointOverlayOptions();
        overlayOptions.icon(bitmapDescriptor);
        overlayOptions.anchor(0.5f, 0.5f);

        MultiPointOverlay overlay = aMap.addMultiPointOverlay(overlayOptions);

        List<MultiPointItem> list = new ArrayList<>();

        for (Positionable positionable : positionables) {
            LatLng latLng = new LatLng(positionable.getLatitude(), positionable.getLongitude(), false);
            MultiPointItem multiPointItem = new MultiPointItem(latLng);
            multiPointItem.setCustomerId(customerId);
            multiPointItem.setObject(positionable);
            list.add(multiPointItem);
        }

        overlay.setItems(list);
        overlay.setEnable(enabled);

        return overlay;
    }

    /**
     * Rebuilds the sites layer whenever the shared site list changes.
     */
    @Override
    public void onMainEventReceived(MainEvent mainEvent) {
        switch (mainEvent.getChannel()) {
            case MainEvent.MAIN_EVENT_CHANNEL_ALL_SITES_UPDATED:
                renderSites();
                break;
            default:
                break;
        }
    }


    /**
     * Stops the progress loop so it no longer reposts itself.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Registers this fragment with the shared player each time it resumes; onStop removes the
     * listeners again.
     */
    @Override
    public void onResume() {
        super.onResume();
        binding.mapView.onResume();
        addPlayerListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapView.onSaveInstanceState(outState);
    }

    /**
     * Removes the last child only when it is a toilet or site panel and not the first child, so
     * the player and the audio list entry stay.
     */
    public void hidePanel() {
        sitePanelShowing = false;
        if (binding.bottomPanel.getChildCount() > 1 &&
                (binding.bottomPanel.getChildAt(binding.bottomPanel.getChildCount() - 1).getId() == R.id.toiletPanel ||
                        binding.bottomPanel.getChildAt(binding.bottomPanel.getChildCount() - 1).getId() ==
                                R.id.sitePanel)) {
            binding.bottomPanel.removeViewAt(binding.bottomPanel.getChildCount() - 1);
        }
    }

    /**
     * Replaces a toilet panel with a site panel, or reuses a site panel that is already last, then
     * binds the site and fills the distance text, using a different format when the user is not in
     * Chongqing, with the distance in km and the subsite count.
     */
    private void showSitePanel(final Site site) {
        if (binding.bottomPanel.getChildCount() > 1 &&
                binding.bottomPanel.getChildAt(binding.bottomPanel.getChildCount() - 1).getId() == R.id.toiletPanel) {
            binding.bottomPanel.removeViewAt(binding.bottomPanel.getChildCount() - 1);
        }

        if (binding.bottomPanel.getChildCount() == 1 ||
                binding.bottomPanel.getChildAt(binding.bottomPanel.getChildCount() - 1).getId() != R.id.sitePanel) {
            siteInfoLayoutBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.site_info_layout,
                    binding.bottomPanel, true);
            siteInfoLayoutBinding.navigateButton.setOnClickListener(this);
            final int siteId = site.getId();
            siteInfoLayoutBinding.sitePanel.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getContext(), SiteDetailActivity.class);
                            intent.putExtra("syvanix.com.cqtravel.activity.SiteDetailActivity.SITE_ID", siteId);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_up, R.anim.null_animation);
                        }
                    }
            );
        }

        siteInfoLayoutBinding.setSite(site);
        siteInfoLayoutBinding.siteName.setSelected(true);
        siteInfoLayoutBinding.siteDistanceSize.setText(getString(PositionUtil.getInstance().isInChongqing() ?
                        R.string.site_distance_size :
                        R.string.site_distance_size_outside_cq,
                PositionUtil.getInstance().siteDistanceInKM(site),
                site.getSub_sites().size()));
    }

    /**
     * Mirror of showSitePanel: replaces a site panel with a toilet panel or reuses an existing
     * one, then shows the formatted distance from the current location.
     */
    private void showToiletPanel(Toilet toilet) {
        if (binding.bottomPanel.getChildCount() > 1 &&
                binding.bottomPanel.getChildAt(binding.bottomPanel.getChildCount() - 1).getId() == R.id.sitePanel) {
            binding.bottomPanel.removeViewAt(binding.bottomPanel.getChildCount() - 1);
        }

        if (binding.bottomPanel.getChildCount() == 1 ||
                binding.bottomPanel.getChildAt(binding.bottomPanel.getChildCount() - 1).getId() != R.id.toiletPanel) {
            toiletInfoLayoutBinding = DataBindingUtil
                    .inflate(getLayoutInflater(), R.layout.toilet_info_layout, binding.bottomPanel, true);
            toiletInfoLayoutBinding.navigateButton.setOnClickListener(this);
        }

        toiletInfoLayoutBinding.setToilet(toilet);
        toiletInfoLayoutBinding.siteDistanceSize.setText(getString(
                R.string.toilet_distance,
                PositionUtil.getInstance().distanceCurrentInMetersFormat(toilet.getLat(), toilet.getLon())));
    }

    /**
     * Inflated unattached and then inserted at index 1, so the player sits right after the first
     * child and above any info panel at the end.
     */
    private void inflateAndInitPlayerLayout(String subSiteName) {
        audioPlayerLayoutBinding = DataBindingUtil
                .inflate(getLayoutInflater(), R.layout.audio_player_layout, binding.bottomPanel, false);
        binding.bottomPanel.addView(audioPlayerLayoutBinding.getRoot(), 1);
        audioPlayerLayoutBinding.playButton.setOnClickListener(this);
        audioPlayerLayoutBinding.subsiteName.setText(subSiteName);
        audioPlayerLayoutBinding.subsiteName.setSelected(true);

        audioPlayerLayoutBinding.subsiteAudioFileList.setLayoutManager(
                new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * Replaces any existing player view and starts the subsite's first audio file.
     */
    private void showPlayer(SubSite subSite) {
        if (subSite.getAudio_files().size() != 0) {
            hidePlayer();
            inflateAndInitPlayerLayout(subSite.getName());
            setAudioFileAdapter(subSite, 0);
        }
    }

    /**
     * Builds the audio file list, highlights selectIndex and plays that file; each tap on another
     * item highlights it and plays it for the same subsite.
     */
    private void setAudioFileAdapter(final SubSite subSite, int selectIndex) {
        AudioFileAdapter audioFileAdapter = new AudioFileAdapter(R.layout.item_audio_file, subSite.getAudio_files());
        audioPlayerLayoutBinding.subsiteAudioFileList.setAdapter(audioFileAdapter);
        audioFileAdapter.setSelectedPosition(selectIndex);
        playAudioFile(subSite.getAudio_files().get(selectIndex), subSite);
        audioFileAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AudioFileAdapter audioFileAdapter = (AudioFileAdapter) adapter;
                audioFileAdapter.setSelectedPosition(position);
                playAudioFile(audioFileAdapter.getItem(position), subSite);
            }
        });
    }

    /**
     * Hides the banner for other sites, resets the progress display and starts loading; if
     * playAudio throws, the loader is replaced by the play icon so the user can retry.
     */
    private void playAudioFile(AudioFile audioFile, SubSite subSite) {
        try {
            //only show this site's playing status
            binding.playingSiteLayout.getRoot().setVisibility(View.GONE);
            audioPlayerLayoutBinding.playProgress.setText(R.string.empty_audio_progress);
            audioPlayerLayoutBinding.playSeekBar.setProgress(0);
            audioPlayerLayoutBinding.playButtonIcon.setImageResource(R.drawable.icon_player_pause);
            playAudio(audioFile.getAudio_url(), subSite);
        } catch (Exception e) {
            e.printStackTrace();
            if (audioPlayerLayoutBinding != null) {
                audioPlayerLayoutBinding.audioLoadingView.setVisibility(View.GONE);
                audioPlayerLayoutBinding.playButtonIcon.setVisibility(View.VISIBLE);
                audioPlayerLayoutBinding.playButtonIcon.setImageResource(R.drawable.icon_player_start);
            }
        }
    }

    /**
     * Removes the player view, nulls its binding so the player callbacks skip UI work, and resets
     * the shared player.
     */
    private void hidePlayer() {
        if (binding.bottomPanel.getChildCount() > 1 && binding.bottomPanel.getChildAt(1).getId() == R.id.audioPlayer) {
            binding.bottomPanel.removeViewAt(1);
        }
        audioPlayerLayoutBinding = null;
        resetMediaPlayer();
    }

    /**
     * Stores the fix in PositionUtil and logs its extras, then runs each pending action whose flag
     * is set; each flag is cleared before its retry, and one fix can run all three.
     */
    @Override
    public void onMyLocationChange(Location location) {
        // 定位回调监听
        if (location != null) {
            PositionUtil.getInstance().setCurrentLocation(location);
            Log.e("amap", "onMyLocationChange 定位成功， lat: " + location.getLatitude() + " lon: "
                    + location.getLongitude());
            Bundle bundle = location.getExtras();
            if (bundle != null) {
                int errorCode = bundle.getInt(MyLocationStyle.ERROR_CODE);
                String errorInfo = bundle.getString(MyLocationStyle.ERROR_INFO);
                // 定位类型，可能为GPS WIFI等，具体可以参考官网的定位SDK介绍
                int locationType = bundle.getInt(MyLocationStyle.LOCATION_TYPE);

                Log.e("amap", "定位信息， code: " + errorCode + " errorInfo: "
                        + errorInfo + " locationType: " + locationType);
            } else {
                Log.e("amap", "定位信息， bundle is null ");

            }

            if (waitingForLocationToShowCurrentPosition) {
                waitingForLocationToShowCurrentPosition = false;
                moveToCurrentLocation();
            }

            if (waitingForLocationToShowToilets) {
                waitingForLocationToShowToilets = false;
                showNearByToilets();
            }

            if (waitingForLocationToInitializeMap) {
                waitingForLocationToInitializeMap = false;
                initializeMapPosition();
            }

        } else {
            Log.e("amap", "定位失败");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull
    int[] grantResults) {
        MapFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * The request is tagged with this class name as its source; onAPIEventReceived drops results
     * whose source does not match.
     */
    private void loadNearByToilets(double lat, double lon) {
        APIUtil.getInstance().getNearByToilets(APIEvent.API_EVENT_CHANNEL_GET_NEAR_BY_TOILETS, getClass().getName(), lat, lon);
    }

    /**
     * Keeps a selected toilet out of the new layer; a null or empty list re-enables the button and
     * shows a toast instead of drawing.
     */
    private void renderNearByToilets(List<Toilet> toilets) {
        int exception = -1;
        if (currentSelectedItem != null && currentSelectedItem instanceof Toilet) {
            exception = currentSelectedItem.getId();
        }
        if (toilets == null || toilets.size() == 0) {
            enableShowToiletsButton();
            Toast.makeText(getContext(), R.string.no_toilet_found, Toast.LENGTH_SHORT).show();
        } else {
            renderNearByToilets(toilets, exception);
        }
    }

    private void enableShowToiletsButton() {
        binding.toiletFAB.setEnabled(true);
    }

    /**
     * Destroys the old layer, filters out the exception id, builds a new layer, fits the camera to
     * it with 76 dp padding, and re-enables the button; ids 3, 5 and 9 with 5 selected draw only 3
     * and 9.
     */
    private void renderNearByToilets(List<Toilet> toilets, int exception) {
        if (toiletsOverlay != null) {
            toiletsOverlay.setEnable(false);
            toiletsOverlay.remove();
            toiletsOverlay.destroy();
            toiletsOverlay = null;
        }
        if (exception != -1) {
            List<Toilet> allToilets = toilets;
            toilets = new ArrayList<>();
            for (Toilet toilet : allToilets) {
                if (toilet.getId() != exception) {
                    toilets.add(toilet);
                }
            }
        }
        toiletsOverlay = addMultiMarkerLayer(toilets, R.drawable.icon_map_toilet, TOILETS_LAYER_CUSTOMER_ID);
        animateCameraToFit(toilets, ParamUtil.getInstance().dpToPx(getContext(), 76));
        enableShowToiletsButton();
    }

    /**
     * Fits the camera to the bounds PositionUtil computes for the points; isUserAction is cleared
     * so the fit is treated as programmatic.
     */
    private void animateCameraToFit(Collection<? extends Positionable> positionables, int padding) {
        isUserAction = false;
        CameraUpdate cameraUpdate =
                CameraUpdateFactory.newLatLngBounds(PositionUtil.getInstance().calculateBounds(positionables),
                        padding);
        aMap.animateCamera(cameraUpdate);
    }

    /**
     * The toilet button stays disabled until a result, an empty list or a failure re-enables it;
     * without a fix, the request is sent from onMyLocationChange.
     */
    @NeedsPermission({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    public void showNearByToilets() {
        // 获取高德给的顾定位信息... 同样是异步的= =
        binding.toiletFAB.setEnabled(false);
        if (myLocationStyle == null) {
            myLocationStyle = new MyLocationStyle();
            myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW);
            aMap.setMyLocationStyle(myLocationStyle);
            aMap.setMyLocationEnabled(true);
        }

        if (aMap.getMyLocation() != null) {
            double lat = aMap.getMyLocation().getLatitude();
            double lon = aMap.getMyLocation().getLongitude();
            loadNearByToilets(lat, lon);
        } else {
            waitingForLocationToShowToilets = true;
        }
    }

    /**
     * Disables and destroys the layer and nulls the field, so the next button tap loads toilets
     * again.
     */
    private void hideNearByToilets() {
        if (toiletsOverlay != null) {
            toiletsOverlay.setEnable(false);
            toiletsOverlay.destroy();
            toiletsOverlay = null;
        }
        autoSearchEnabled = true;
    }

    /**
     * Handles only results tagged with this class name; both outcomes are posted with
     * runOnUiThread so views and overlays are changed on the UI thread, and nothing happens once
     * the fragment has no activity.
     */
    @Override
    public void onAPIEventReceived(final APIEvent apiEvent) {
        if (apiEvent.getSource().equalsIgnoreCase(this.getClass().getName())) {
            switch (apiEvent.getChannel()) {
                case APIEvent.API_EVENT_CHANNEL_GET_NEAR_BY_TOILETS:
                    if (getActivity() != null) {
                        if (apiEvent.isSuccessful()) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    currentNearByToilets = ((GetToiletsResponse) apiEvent.getResponseBody())
                                            .getToilets();
                                    renderNearByToilets(currentNearByToilets);
                                }
                            });
                        } else {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    enableShowToiletsButton();
                                }
                            });
                            handleAPIFailure(apiEvent);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Selecting a site changes no layer; the selection marker is its only mark.
     */
    @Override
    public void select(Site site) {

    }

    private void hideSitesOverlay() {
        if (sitesOverlay != null) {
            sitesOverlay.setEnable(false);
            sitesOverlay.remove();
            sitesOverlay.destroy();
            sitesOverlay = null;
        }
    }

    /**
     * Recording the site lets the navigate button target it.
     */
    @Override
    public void render(Site site) {
        showSitePanel(site);

        currentRenderedItem = site;
    }

    @Override
    public void render(Toilet toilet) {
        showToiletPanel(toilet);
        currentRenderedItem = toilet;
    }

    /**
     * Rebuilds the toilet layer without the selected toilet, whose marker stands in for it; it
     * reads currentSelectedItem, which must already be set.
     */
    @Override
    public void select(Toilet toilet) {
        toiletsOverlay.setEnable(false);
        toiletsOverlay.destroy();
        renderNearByToilets(currentNearByToilets, currentSelectedItem.getId());
    }

    /**
     * Deselecting a site leaves every layer unchanged.
     */
    @Override
    public void deselect(Site site) {

    }

    /**
     * Restores the full toilet layer, but only while toilets are shown.
     */
    @Override
    public void deselect(Toilet toilet) {
        if (toiletsOverlay != null) {
            renderNearByToilets(currentNearByToilets, -1);
        }
    }

    /**
     * Detaches this fragment's listeners from the shared player; playback itself is not stopped
     * here.
     */
    @Override
    public void onStop() {
        super.onStop();
        releaseOrHoldMediaPlayer();
    }

    /**
     * The MapView is destroyed before the fragment's view is torn down.
     */
    @Override
    public void onDestroyView() {
        binding.mapView.onDestroy();
        super.onDestroyView();
    }

    /**
     * Clears the status listener and removes this fragment's prepared and completion listeners
     * from the shared player.
     */
    private void releaseOrHoldMediaPlayer() {
        if (MapMediaHelper.getInstance() != null && MapMediaHelper.getInstance().getPlayer() != null) {
            MapMediaHelper.getInstance().getPlayer().setListener(null);
            MapMediaHelper.getInstance().getPlayer().removeCompletionListener(this);
            MapMediaHelper.getInstance().getPlayer().removePreparedListener(this);
        }
    }

    /**
     * Replaces the player's status listener with one that broadcasts show and hide events for the
     * subsite; a pause also resets the button icon.
     */
    private void setMediaPlayerListener(final SubSite subSite) {
        if (mediaPlayer != null) {
            mediaPlayer.setListener(new MapMediaPlayer.OnStatusChangedListener() {
                @Override
                public void onMediaStart() {
                    EventUtil.sendShowingPlayingLayoutEvent(subSite);
                }

                @Override
                public void onMediaPause() {
                    EventUtil.sendHidingPlayingLayoutEvent(subSite);
                    audioPlayerLayoutBinding.playButtonIcon
                            .setImageResource(R.drawable.icon_player_start);
                }

                @Override
                public void onMediaStop() {
                    EventUtil.sendHidingPlayingLayoutEvent(subSite);
                }

                @Override
                public void onMediaRelease() {

                }
            });
        }
    }

    private void addPlayerListener() {
        MapMediaHelper.getInstance().getPlayer().addPreparedListener(this);
        MapMediaHelper.getInstance().getPlayer().addOnCompletionListener(this);
    }

    private void removePlayerListener() {
        MapMediaHelper.getInstance().getPlayer().removePreparedListener(this);
        MapMediaHelper.getInstance().getPlayer().removeCompletionListener(this);
    }

    /**
     * Order matters: reset, listener, data source, loading state, then prepareAsync; playback
     * starts only in onPrepared, and exceptions reach playAudioFile.
     */
    private void playAudio(String url, SubSite subSite) throws Exception {
        mediaPlayer = MapMediaHelper.getInstance().getPlayer();
        resetMediaPlayer();

        setMediaPlayerListener(subSite);
        mediaPlayer.setDataSource(url, subSite);
        audioPrepared = false;
        audioPlayerLayoutBinding.playButtonIcon.setVisibility(View.GONE);
        audioPlayerLayoutBinding.audioLoadingView.setVisibility(View.VISIBLE);
        audioPlayerLayoutBinding.playSeekBar.setPadding(0 ,
                audioPlayerLayoutBinding.playSeekBar.getPaddingTop(),
                0,
                audioPlayerLayoutBinding.playSeekBar.getPaddingBottom());
        mediaPlayer.prepareAsync();

    }

    private void resetMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
    }

    /**
     * Formats position and duration as mm:ss; a duration of 185000 ms at position 62000 ms gives
     * "01:02 / 03:05".
     */
    private void renderPlayProgressText() {
        if (audioPlayerLayoutBinding != null) {
            if (mediaPlayer == null || !audioPrepared) {
                audioPlayerLayoutBinding.playProgress.setText(R.string.empty_audio_progress);
            } else {
                int totalSecs = mediaPlayer.getDuration() / 1000;
                int totalMinutes = totalSecs / 60;
                int totalSeconds = totalSecs % 60;

                int currentSecs = mediaPlayer.getCurrentPosition() / 1000;
                int currentMinutes = currentSecs / 60;
                int currentSeconds = currentSecs % 60;

                String timeString = String.format("%02d:%02d / %02d:%02d", currentMinutes, currentSeconds,
                        totalMinutes, totalSeconds);
                audioPlayerLayoutBinding.playProgress.setText(timeString);
            }
        }
    }

    /**
     * Flips the banner's playing icon, and when the player view is shown, pauses, rewinds to 0 and
     * resets the seek bar and text.
     */
    @Override
    public void onCompletion(MediaPlayer player) {
        if (binding != null) {
            binding.playingSiteLayout.ivPlayingStatus.setSelected(!binding.playingSiteLayout.ivPlayingStatus.isSelected());
        }

        if (audioPlayerLayoutBinding != null) {
            audioPlayerLayoutBinding.playButtonIcon.setImageResource(R.drawable.icon_player_start);
            mediaPlayer.pause();
            audioPlayerLayoutBinding.playSeekBar.setProgress(0);
            player.seekTo(0);
            renderPlayProgressText();
        }
    }

    /**
     * Runs only while a player view exists: it marks the audio prepared, swaps the loader for the
     * button, starts playback, sets the seek maximum to the duration in ms, and seeks only on
     * drags made by the user.
     */
    @Override
    public void onPrepared(final MediaPlayer player) {
        if (audioPlayerLayoutBinding != null) {
            audioPrepared = true;
            audioPlayerLayoutBinding.playButtonIcon.setVisibility(View.VISIBLE);
            audioPlayerLayoutBinding.audioLoadingView.setVisibility(View.GONE);
            renderPlayProgressText();
            player.start();
            audioPlayerLayoutBinding.playButtonIcon.setImageResource(R.drawable.icon_player_pause);
            audioPlayerLayoutBinding.playSeekBar.setMax(player.getDuration());
            audioPlayerLayoutBinding.playSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    if (b) {
                        player.seekTo(i);
                        player.start();
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        }
    }

    /**
     * Host contract; setSite is called when the fragment opens in forced-subsite mode.
     */
    public interface OnFragmentInteractionListener {
        void setSite(Site site);
    }

    private OnFragmentInteractionListener mListener;

    /**
     * A host activity that does not implement OnFragmentInteractionListener makes the attach fail
     * with a RuntimeException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
}
