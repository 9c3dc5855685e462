/*
 * Binds a site-detail layout to a Site object. The constructor casts the 30 views and two nested
 * bindings that mapBindings finds into fields. setSite, the nested-binding change callbacks and
 * invalidateAll each set a bit in the shared mDirtyFlags word under the object lock and ask for a
 * rebind. executeBindings later takes and clears that word, derives text and visibility from the
 * site, and writes them to views only when the site bit (0x4) or the full-invalidate bit (0x8) is
 * set. Invalidation, the lifecycle owner and execution are passed on to the nested siteInfo and
 * siteTicket bindings.
 */
package syvanix.com.cqtravel.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.model.Site;
import syvanix.com.cqtravel.model.SiteVideo;
import syvanix.com.cqtravel.model.Ticket;
import syvanix.com.cqtravel.view.AutoLoopPager;
import syvanix.com.cqtravel.view.VideoView;

import java.util.List;

public class ContentSiteDetailBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 8, the FrameLayout kept as mboundView8, hosts the two included layouts, whose
        // bindings land in slots 9 and 10; 30 is the total slot count, and the constructor passes
        // the same number to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(8, 
            new String[] {"layout_site_info", "layout_ticket_order"},
            new int[] {9, 10},
            new int[] {R.layout.layout_site_info,
                R.layout.layout_ticket_order});
        // Maps view ids to binding slots 11 through 29; slots 0 to 10 have no id entry here, and
        // the constructor clears the tag of each view it keeps from slots 0 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame_header, 11);
        sViewsWithIds.put(R.id.videoView, 12);
        sViewsWithIds.put(R.id.sitePictures, 13);
        sViewsWithIds.put(R.id.linearSiteName, 14);
        sViewsWithIds.put(R.id.siteDistanceSize, 15);
        sViewsWithIds.put(R.id.linear_video_controller, 16);
        sViewsWithIds.put(R.id.iv_play, 17);
        sViewsWithIds.put(R.id.play_loading, 18);
        sViewsWithIds.put(R.id.playSeekBar, 19);
        sViewsWithIds.put(R.id.tv_progress, 20);
        sViewsWithIds.put(R.id.iv_full_screen, 21);
        sViewsWithIds.put(R.id.tv_video, 22);
        sViewsWithIds.put(R.id.tv_img, 23);
        sViewsWithIds.put(R.id.tv_site_introduce, 24);
        sViewsWithIds.put(R.id.line1, 25);
        sViewsWithIds.put(R.id.tv_ticket, 26);
        sViewsWithIds.put(R.id.line2, 27);
        sViewsWithIds.put(R.id.voiceGuideButton, 28);
        sViewsWithIds.put(R.id.addButton, 29);
    }
    // views
    @NonNull
    public final ImageView addButton;
    @NonNull
    public final FrameLayout frameHeader;
    @NonNull
    public final ImageView ivFullScreen;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final View line1;
    @NonNull
    public final View line2;
    @NonNull
    public final LinearLayout linearIntroduce;
    @NonNull
    public final LinearLayout linearSiteName;
    @NonNull
    public final LinearLayout linearTicket;
    @NonNull
    public final LinearLayout linearVideoController;
    /**
     * The private mboundView fields hold the views at slots 0, 1, 3, 4, 6 and 8, which have no
     * entry in sViewsWithIds; executeBindings writes visibility or text to those at slots 1, 3, 4
     * and 6.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final NestedScrollView mboundView1;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final FrameLayout mboundView8;
    @NonNull
    public final ProgressBar playLoading;
    @NonNull
    public final SeekBar playSeekBar;
    @NonNull
    public final TextView siteDistanceSize;
    @Nullable
    public final LayoutSiteInfoBinding siteInfo;
    @NonNull
    public final TextView siteName;
    @NonNull
    public final AutoLoopPager sitePictures;
    @Nullable
    public final LayoutTicketOrderBinding siteTicket;
    @NonNull
    public final TextView tvImg;
    @NonNull
    public final TextView tvProgress;
    @NonNull
    public final TextView tvSiteIntroduce;
    @NonNull
    public final TextView tvTicket;
    @NonNull
    public final TextView tvVideo;
    @NonNull
    public final VideoView videoView;
    @NonNull
    public final ImageView voiceGuideButton;
    // variables
    @Nullable
    private Site mSite;

    public ContentSiteDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observed local fields: 0 for siteTicket, 1 for siteInfo and 2 for
        // the site, matching the cases in onFieldChange.
        super(bindingComponent, root, 3);
        // Each slot index used below must agree with the two tables above; casting a slot to the
        // wrong view type throws ClassCastException here, during construction.
        final Object[] bindings = mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
        this.addButton = (ImageView) bindings[29];
        this.frameHeader = (FrameLayout) bindings[11];
        this.ivFullScreen = (ImageView) bindings[21];
        this.ivPlay = (ImageView) bindings[17];
        this.line1 = (View) bindings[25];
        this.line2 = (View) bindings[27];
        this.linearIntroduce = (LinearLayout) bindings[5];
        this.linearIntroduce.setTag(null);
        this.linearSiteName = (LinearLayout) bindings[14];
        this.linearTicket = (LinearLayout) bindings[7];
        this.linearTicket.setTag(null);
        this.linearVideoController = (LinearLayout) bindings[16];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (NestedScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.playLoading = (ProgressBar) bindings[18];
        this.playSeekBar = (SeekBar) bindings[19];
        this.siteDistanceSize = (TextView) bindings[15];
        this.siteInfo = (LayoutSiteInfoBinding) bindings[9];
        setContainedBinding(this.siteInfo);
        this.siteName = (TextView) bindings[2];
        this.siteName.setTag(null);
        this.sitePictures = (AutoLoopPager) bindings[13];
        this.siteTicket = (LayoutTicketOrderBinding) bindings[10];
        setContainedBinding(this.siteTicket);
        this.tvImg = (TextView) bindings[23];
        this.tvProgress = (TextView) bindings[20];
        this.tvSiteIntroduce = (TextView) bindings[24];
        this.tvTicket = (TextView) bindings[26];
        this.tvVideo = (TextView) bindings[22];
        this.videoView = (VideoView) bindings[12];
        this.voiceGuideButton = (ImageView) bindings[28];
        setRootTag(root);
        // Schedules the first full bind through the 0x8 bit.
        invalidateAll();
    }

    /**
     * Replaces rather than ORs the flags with 0x8, which executeBindings treats like a site change
     * through its 0xc mask, so the next pass recomputes every derived value; the nested bindings
     * are invalidated too so their views refresh in the same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        siteInfo.invalidateAll();
        siteTicket.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding has any dirty bit or either nested binding still has pending work; the
     * flag read is locked because setters and change callbacks update mDirtyFlags under the same
     * lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (siteInfo.hasPendingBindings()) {
            return true;
        }
        if (siteTicket.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only id 15 is accepted; any other id returns false, telling the caller the variable does not
     * belong to this layout. A non-Site object passed with id 15 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 is the id of the "site" variable
        if (15 == variableId) {
            setSite((Site) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration(2, ...) points local field 2 at the new site so later change
     * notifications from it reach onChangeSite. The 0x4 bit is then set and a rebind requested;
     * the views change only when executeBindings runs.
     */
    public void setSite(@Nullable Site Site) {
        updateRegistration(2, Site);
        this.mSite = Site;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Nullable
    public Site getSite() {
        return mSite;
    }

    /**
     * Passes the owner on to both nested bindings as well.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        siteInfo.setLifecycleOwner(lifecycleOwner);
        siteTicket.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches on the local field id: 0 and 1 are the nested bindings, 2 is the site; any other
     * id returns false, so no rebind is asked for.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSiteTicket((LayoutTicketOrderBinding) object, fieldId);
            case 1 :
                return onChangeSiteInfo((LayoutSiteInfoBinding) object, fieldId);
            case 2 :
                return onChangeSite((Site) object, fieldId);
        }
        return false;
    }
    /**
     * Each of the three handlers marks its own bit (0x1, 0x2, 0x4) only for a field id of 0 and
     * returns true to ask for a rebind; any other field id is ignored and returns false.
     */
    private boolean onChangeSiteTicket(LayoutTicketOrderBinding SiteTicket, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSiteInfo(LayoutSiteInfoBinding SiteInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSite(Site Site, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears mDirtyFlags under the lock, so a change arriving during this pass sets
     * fresh bits and triggers another pass instead of being lost. The local bits 0x10 to 0x2000
     * record which branch of each condition was taken; 0x800 and 0x2000 are read later to decide
     * whether list sizes are needed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int siteTicketsSize = 0;
        int siteLevel = 0;
        boolean siteSiteVideosSizeInt0 = false;
        boolean siteTicketsSizeInt0 = false;
        String siteName = null;
        int siteSiteVideosSize = 0;
        int siteInfoVisibility = 0;
        int siteVideosVisibility = 0;
        int siteTicketsVisibility = 0;
        List<Ticket> siteTickets = null;
        String siteLevelJavaLangStringA = null;
        Site site = mSite;
        boolean hasVideosJavaLangObjectNull = false;
        List<SiteVideo> siteSiteVideos = null;
        boolean hasTicketsJavaLangObjectNull = false;

        // Runs for a site change (0x4) or a full invalidate (0x8). With a null site every getter
        // is skipped, so level stays 0, name stays null and both lists stay null.
        if ((dirtyFlags & 0xcL) != 0) {
                // read site == null
                boolean siteJavaLangObjectNull = (site) == (null);
            if((dirtyFlags & 0xcL) != 0) {
                if(siteJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                if (site != null) {
                    // read site.level
                    siteLevel = site.getLevel();
                    // read site.name
                    siteName = site.getName();
                    // read site.tickets
                    siteTickets = site.getTickets();
                    // read site.site_videos
                    siteSiteVideos = site.getSite_videos();
                }

            // read site == null ? 4 : 0
            siteInfoVisibility = ((siteJavaLangObjectNull) ? (4) : (0));
                // read site.level + "A"
                siteLevelJavaLangStringA = (siteLevel) + ("A");
                // read site.tickets != null
                hasTicketsJavaLangObjectNull = (siteTickets) != (null);
                // read site.site_videos != null
                hasVideosJavaLangObjectNull = (siteSiteVideos) != (null);
            // These branch bits make the size reads below run only when the matching list is
            // non-null.
            if((dirtyFlags & 0xcL) != 0) {
                if(hasTicketsJavaLangObjectNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(hasVideosJavaLangObjectNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }

        // Reached only with a non-null tickets list; an empty list gives size 0 and so false.
        if ((dirtyFlags & 0x800L) != 0) {
                // read site.tickets.size()
                if (siteTickets != null) {
                    siteTicketsSize = siteTickets.size();
                }
                // read site.tickets.size() > 0
                siteTicketsSizeInt0 = (siteTicketsSize) > (0);
        }
        // Same rule for videos: an empty or null site_videos list leaves siteSiteVideosSizeInt0
        // false.
        if ((dirtyFlags & 0x2000L) != 0) {
                // read site.site_videos.size()
                if (siteSiteVideos != null) {
                    siteSiteVideosSize = siteSiteVideos.size();
                }
                // read site.site_videos.size() > 0
                siteSiteVideosSizeInt0 = (siteSiteVideosSize) > (0);
        }

        // Example: a site whose tickets list has 2 entries and whose site_videos is null gives
        // hasTickets true and hasVideos false, so the ticket views get 0 (VISIBLE) and the video
        // row gets 8 (GONE).
        if ((dirtyFlags & 0xcL) != 0) {
            // read site.tickets != null ? site.tickets.size() > 0 : false
            boolean hasTickets = ((hasTicketsJavaLangObjectNull) ? (siteTicketsSizeInt0) : (false));
            // read site.site_videos != null ? site.site_videos.size() > 0 : false
            boolean hasVideos = ((hasVideosJavaLangObjectNull) ? (siteSiteVideosSizeInt0) : (false));
            if((dirtyFlags & 0xcL) != 0) {
                if(hasTickets) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(hasVideos) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read hasTickets ? View.VISIBLE : View.GONE
                siteTicketsVisibility = ((hasTickets) ? (0) : (8));
                // read hasVideos ? View.VISIBLE : View.GONE
                siteVideosVisibility = ((hasVideos) ? (0) : (8));
        }
        // Writes every derived value in one block. linearIntroduce, linearTicket and mboundView6
        // follow the ticket visibility, mboundView4 follows the videos, and mboundView1 becomes 4
        // (INVISIBLE) for a null site. Example: level 5 shows "5A", while a null site shows "0A"
        // because siteLevel keeps its default of 0.
        if ((dirtyFlags & 0xcL) != 0) {
            this.linearIntroduce.setVisibility(siteTicketsVisibility);
            this.linearTicket.setVisibility(siteTicketsVisibility);
            this.mboundView1.setVisibility(siteInfoVisibility);
            TextViewBindingAdapter.setText(this.mboundView3, siteLevelJavaLangStringA);
            this.mboundView4.setVisibility(siteVideosVisibility);
            this.mboundView6.setVisibility(siteTicketsVisibility);
            // Hands the same site to the nested info binding, which derives its own view values
            // when it is executed just below.
            this.siteInfo.setSite(site);
            TextViewBindingAdapter.setText(this.siteName, siteName);
        }
        // The nested bindings run on every pass, even when no bit in 0xc was set, so their own
        // pending changes are applied here.
        executeBindingsOn(siteInfo);
        executeBindingsOn(siteTicket);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Uses the default binding component and attaches to root only when attachToRoot is true.
     */
    @NonNull
    public static ContentSiteDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContentSiteDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ContentSiteDetailBinding) DataBindingUtil.inflate(inflater, R.layout.content_site_detail, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static ContentSiteDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, then goes through bind, so the tag check there applies.
     */
    @NonNull
    public static ContentSiteDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.content_site_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ContentSiteDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContentSiteDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; any other tag, including null, throws before
        // a binding is built on the wrong view tree.
        if (!"layout/content_site_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentSiteDetailBinding(bindingComponent, view);
    }
}
