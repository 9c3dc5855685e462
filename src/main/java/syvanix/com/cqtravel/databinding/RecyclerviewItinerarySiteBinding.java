/*
 * Binds a Site to an itinerary card: the site's visiting time is formatted into an advice string,
 * and its ticket type chooses which one of three ticket buttons is shown. setSite registers the
 * Site as an observed object and stores it. A whole-object change notification from that Site also
 * marks the binding dirty through onFieldChange. executeBindings reads and clears the dirty bits
 * under the lock, derives the values, then sets the three button visibilities and the advice text.
 * The image, site name, open time, order link and edit icon are public fields that this binding
 * never writes, so callers must fill them in.
 */
package syvanix.com.cqtravel.databinding;

import android.content.res.Resources;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.model.Site;
import syvanix.com.cqtravel.utility.FormatUtil;
import syvanix.com.cqtravel.view.MyImageView;
import syvanix.com.cqtravel.view.UnderLinkTextView;

public class RecyclerviewItinerarySiteBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks a Site change, either from setSite or from an observed notification, and bit 2
     * marks a full invalidation. executeBindings acts when either bit is set.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final Button btnBuy;
    @NonNull
    public final Button btnFree;
    @NonNull
    public final CardView btnItineraryCard;
    @NonNull
    public final Button btnNotSupport;
    @NonNull
    public final LinearLayout cardItinerary;
    @NonNull
    public final MyImageView ivImg;
    @NonNull
    public final TextView tvAdvice;
    @NonNull
    public final ImageView tvEdit;
    @NonNull
    public final UnderLinkTextView tvHaveOrder;
    @NonNull
    public final TextView tvOpenTime;
    @NonNull
    public final TextView tvSiteName;
    @Nullable
    private Site mSite;

    public RecyclerviewItinerarySiteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // There are eleven slots. Slots 0 to 4 are views found through their binding tags, which
        // are then cleared below. Slots 5 to 10 are the views listed by id in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnBuy = (Button)bindings[2];
        this.btnBuy.setTag(null);
        this.btnFree = (Button)bindings[4];
        this.btnFree.setTag(null);
        this.btnItineraryCard = (CardView)bindings[5];
        this.btnNotSupport = (Button)bindings[3];
        this.btnNotSupport.setTag(null);
        this.cardItinerary = (LinearLayout)bindings[0];
        this.cardItinerary.setTag(null);
        this.ivImg = (MyImageView)bindings[6];
        this.tvAdvice = (TextView)bindings[1];
        this.tvAdvice.setTag(null);
        this.tvEdit = (ImageView)bindings[10];
        this.tvHaveOrder = (UnderLinkTextView)bindings[9];
        this.tvOpenTime = (TextView)bindings[8];
        this.tvSiteName = (TextView)bindings[7];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Variable id 15 goes to setSite, and every other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 15:
                this.setSite((Site)variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setSite(@Nullable Site Site) {
        // Registering under local field id 0 routes this Site's change notifications to
        // onFieldChange case 0.
        this.updateRegistration(0, Site);
        this.mSite = Site;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Nullable
    public Site getSite() {
        return this.mSite;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch(localFieldId) {
            case 0:
                changed = this.onChangeSite((Site)object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    /**
     * Only field id 0, the notification for the whole object, marks the binding dirty. A change
     * reported for a single property returns false and does not refresh the card.
     */
    private boolean onChangeSite(Site Site, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        boolean btnFreeVisible = false;
        boolean btnNotSupportVisible = false;
        boolean btnBuyVisible = false;
        String advice = null;
        String ticketType = null;
        int visiting_time = 0;
        boolean isSupport = false;
        boolean isFree = false;
        boolean isUnsupport = false;
        Site Site = this.mSite;
        if((dirtyFlags & 3L) != 0L) {
            // A null Site leaves visiting_time at 0 and ticketType null. The advice then shows the
            // formatted value for 0 minutes, and all three buttons are hidden.
            if(Site != null) {
                visiting_time = Site.getVisiting_time();
                ticketType = Site.getTicket_type();
            }

            String time = FormatUtil.formatTimeInMinute(visiting_time);
            // The three comparisons are exact and case-sensitive, so at most one flag can be true.
            // For example, "free" makes only isFree true, while "Free" or any other string leaves
            // all three false.
            if(ticketType != null) {
                isSupport = ticketType.equals("supported");
                isFree = ticketType.equals("free");
                isUnsupport = ticketType.equals("unsupported");
            }

            if((dirtyFlags & 3L) != 0L) {
                if(isSupport) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }

            if((dirtyFlags & 3L) != 0L) {
                if(isFree) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            if((dirtyFlags & 3L) != 0L) {
                if(isUnsupport) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }

            Resources resources = this.tvAdvice.getResources();
            // The suggest_time string resource serves as the format pattern, with the formatted
            // visiting time as its only argument.
            advice = String.format(resources.getString(R.string.suggest_time), new Object[]{time});
            btnBuyVisible = isSupport;
            btnFreeVisible = isFree;
            btnNotSupportVisible = isUnsupport;
        }

        if((dirtyFlags & 3L) != 0L) {
            // Visibility 0 is View.VISIBLE and 8 is View.GONE. With ticket type "supported",
            // btnBuy is shown and btnFree and btnNotSupport are removed from the layout.
            this.btnBuy.setVisibility(btnBuyVisible?0:8);
            this.btnFree.setVisibility(btnFreeVisible?0:8);
            this.btnNotSupport.setVisibility(btnNotSupportVisible?0:8);
            TextViewBindingAdapter.setText(this.tvAdvice, advice);
        }

    }

    @NonNull
    public static RecyclerviewItinerarySiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerviewItinerarySiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RecyclerviewItinerarySiteBinding)DataBindingUtil.inflate(inflater, R.layout.recyclerview_itinerary_site, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RecyclerviewItinerarySiteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerviewItinerarySiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.recyclerview_itinerary_site, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static RecyclerviewItinerarySiteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerviewItinerarySiteBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this layout's root tag is accepted. Any other tag, null
        // included, throws a RuntimeException that names the tag it found.
        if(!"layout/recyclerview_itinerary_site_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new RecyclerviewItinerarySiteBinding(bindingComponent, view);
        }
    }

    static {
        // Maps each view id to its slot in the bindings array, which lets mapBindings find the six
        // views that no expression writes. It runs once, when the class loads, before any
        // constructor reads it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnItineraryCard, 5);
        sViewsWithIds.put(R.id.iv_img, 6);
        sViewsWithIds.put(R.id.tv_site_name, 7);
        sViewsWithIds.put(R.id.tv_open_time, 8);
        sViewsWithIds.put(R.id.tv_have_order, 9);
        sViewsWithIds.put(R.id.tv_edit, 10);
    }
}
