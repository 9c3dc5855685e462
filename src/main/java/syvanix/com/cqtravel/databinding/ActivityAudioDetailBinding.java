/*
 * Connects the audio detail layout to one SubSite model: the constructor pulls views out of the
 * inflated hierarchy, setSubSite stores the model and subscribes to its changes, and
 * executeBindings later pushes its name, description and first image url into the views. Changes
 * are tracked in the bit set mDirtyFlags, written under a lock by the setter, invalidateAll and
 * the change callbacks, then read and cleared at the start of each binding pass. Bit 0x1 marks a
 * change in the observed first image, 0x2 a change in the subsite and 0x4 a full refresh; higher
 * bits are set only on the local copy during a pass, to record which branch of a condition was
 * taken. The static inflate and bind methods build instances.
 */
package syvanix.com.cqtravel.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import syvanix.com.cqtravel.R;

public class ActivityAudioDetailBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views looked up only by id get binding array slots 4 to 10; slots 0 to 3 hold the root
        // and the three views that receive bound values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.frame_player, 6);
        sViewsWithIds.put(R.id.iv_playing_status, 7);
        sViewsWithIds.put(R.id.tv_duration, 8);
        sViewsWithIds.put(R.id.recyclerViewLanguage, 9);
        sViewsWithIds.put(R.id.playSeekBar, 10);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout framePlayer;
    @NonNull
    public final android.widget.ImageView iv;
    @NonNull
    public final android.widget.ImageView ivPlayingStatus;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.SeekBar playSeekBar;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerViewLanguage;
    @NonNull
    public final syvanix.com.cqtravel.view.AutoRotationImageView rotationView;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvDuration;
    @NonNull
    public final android.widget.TextView tvSiteIntroduce;
    // variables
    @Nullable
    private syvanix.com.cqtravel.model.SubSite mSubSite;

    /**
     * Starts with every bit set; the constructor's call to invalidateAll then narrows it to the
     * full-refresh bit 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityAudioDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observable slots: slot 0 for the first image and slot 1 for the
        // subsite, matching the ids used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        // 11 is the length of the returned array, one entry for each slot index from 0 to 10.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.framePlayer = (android.widget.FrameLayout) bindings[6];
        this.iv = (android.widget.ImageView) bindings[4];
        this.ivPlayingStatus = (android.widget.ImageView) bindings[7];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.playSeekBar = (android.widget.SeekBar) bindings[10];
        this.recyclerViewLanguage = (android.support.v7.widget.RecyclerView) bindings[9];
        this.rotationView = (syvanix.com.cqtravel.view.AutoRotationImageView) bindings[1];
        this.rotationView.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[5];
        this.tvDuration = (android.widget.TextView) bindings[8];
        this.tvSiteIntroduce = (android.widget.TextView) bindings[3];
        this.tvSiteIntroduce.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed; 0x4 alone falls inside both the 0x6 and 0x7 masks, so
                // every view update in executeBindings runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 18, the same id setSubSite reports through notifyPropertyChanged, is handled;
        // any other id returns false to tell the caller this binding has no such variable.
        if (18 == variableId) {
            setSubSite((syvanix.com.cqtravel.model.SubSite) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setSubSite(@Nullable syvanix.com.cqtravel.model.SubSite SubSite) {
        // Registering ties the new model to observable slot 1, replacing the previous model there,
        // so its later change notifications reach onChangeSubSite.
        updateRegistration(1, SubSite);
        this.mSubSite = SubSite;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Nullable
    public syvanix.com.cqtravel.model.SubSite getSubSite() {
        return mSubSite;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observable slot that fired; only slots 0 and 1 are registered, so
        // any other value reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstImage((syvanix.com.cqtravel.model.Image) object, fieldId);
            case 1 :
                return onChangeSubSite((syvanix.com.cqtravel.model.SubSite) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstImage(syvanix.com.cqtravel.model.Image object, int fieldId) {
        // Only a whole-object change counts; a single-property change returns false and causes no
        // rebind. Bit 0x1 reaches the image update but not the text update, which needs 0x2 or
        // 0x4.
        if (fieldId == syvanix.com.cqtravel.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubSite(syvanix.com.cqtravel.model.SubSite object, int fieldId) {
        // Bit 0x2 lies in both the 0x6 and 0x7 masks, so a whole-subsite change refreshes both
        // texts and the image.
        if (fieldId == syvanix.com.cqtravel.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means changes arriving while views are updated set
        // fresh bits that are kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subSiteDescription = null;
        boolean subSiteImagesNotNull = false;
        boolean subSiteSubSiteImagesSizeGreaterThan0 = false;
        boolean subSiteHasImages = false;
        java.lang.String subSiteName = null;
        syvanix.com.cqtravel.model.SubSite subSite = mSubSite;
        java.lang.String subSiteFirstImageImage = null;
        java.lang.String subSiteSubSiteImagesSizeGreaterThan0SubSiteFirstImageJavaLangString = null;
        java.util.List<syvanix.com.cqtravel.model.Image> subSiteImages = null;
        int subSiteImagesSize = 0;
        syvanix.com.cqtravel.model.Image subSiteFirstImage = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // Name and description are read only when the subsite changed or on a full
                // refresh; a null subsite leaves both null, which clears the texts.
                if ((dirtyFlags & 0x6L) != 0 && subSite != null) {
                    // read subSite.description
                    subSiteDescription = subSite.getDescription();
                    // read subSite.name
                    subSiteName = subSite.getName();
                }

                if (subSite != null) {
                    // read subSite.images
                    subSiteImages = subSite.getImages();
                }

                // read subSite.images != null
                subSiteImagesNotNull = (subSiteImages) != (null);
            // Records the null check's outcome in the local copy: 0x40 when the list exists, 0x20
            // when not, so size() is only called on the non-null branch.
            if((dirtyFlags & 0x7L) != 0) {
                if(subSiteImagesNotNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        // Example: a one-image list gives size 1 and true; an empty list gives size 0 and false.
        if (((dirtyFlags & 0x40L) != 0)) {
                if (subSiteImages != null) {
                    // read subSite.images.size()
                    subSiteImagesSize = subSiteImages.size();
                }

                // read subSite.images.size() > 0
                subSiteSubSiteImagesSizeGreaterThan0 = (subSiteImagesSize) > (0);
        }

        if ((dirtyFlags & 0x7L) != 0) {

                // read subSite.images != null ? subSite.images.size() > 0 : false
                subSiteHasImages = ((subSiteImagesNotNull) ? (subSiteSubSiteImagesSizeGreaterThan0) : (false));
            // 0x10 marks a subsite with at least one image and 0x8 one with none; only 0x10 leads
            // to get(0), so an empty list never reaches an index that does not exist.
            if((dirtyFlags & 0x7L) != 0) {
                if(subSiteHasImages) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        if (((dirtyFlags & 0x10L) != 0)) {
                if (subSiteImages != null) {
                    // read subSite.images.get(0)
                    subSiteFirstImage = subSiteImages.get(0);
                }
            // The first image becomes observable slot 0, so its own whole-object changes set 0x1
            // through onChangeFirstImage and reload the picture.
            updateRegistration(0, subSiteFirstImage);

                if (subSiteFirstImage != null) {
                    // read subSite.images.get(0).image
                    subSiteFirstImageImage = subSiteFirstImage.getImage();
                }
        }

        // With no images the url stays null; an empty list or a null subsite both send null to
        // loadImage.
        if ((dirtyFlags & 0x7L) != 0) {

                // read the first image's url when there is one, otherwise null
                subSiteSubSiteImagesSizeGreaterThan0SubSiteFirstImageJavaLangString = ((subSiteHasImages) ? (subSiteFirstImageImage) : (null));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, subSiteName);
            TextViewBindingAdapter.setText(this.tvSiteIntroduce, subSiteDescription);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on every pass within the 0x7 mask, including when the url is null.
            syvanix.com.cqtravel.model.Site.loadImage(this.rotationView, subSiteSubSiteImagesSizeGreaterThan0SubSiteFirstImageJavaLangString);
        }
    }

    @NonNull
    public static ActivityAudioDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Without an explicit component, the default one held by DataBindingUtil is used.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAudioDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityAudioDetailBinding)android.databinding.DataBindingUtil.<ActivityAudioDetailBinding>inflate(inflater, syvanix.com.cqtravel.R.layout.activity_audio_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAudioDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAudioDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then relies on bind to check the root's
        // tag.
        return bind(inflater.inflate(syvanix.com.cqtravel.R.layout.activity_audio_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAudioDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAudioDetailBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout's root must carry this exact tag; a view from another layout, or one with no
        // tag, fails here instead of with a wrong cast later.
        if (!"layout/activity_audio_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAudioDetailBinding(bindingComponent, view);
    }
}
