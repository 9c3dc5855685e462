/*
 * Binds a SiteVideo to a list item layout. The video's name goes to a text view. A preview URL,
 * taken from the first entry of the video's image list with a height limit, goes through
 * SiteVideo.loadImage to a SimpleDraweeView. Setting the video, or a change reported by an
 * observed object, raises bits in a shared dirty mask under the instance lock and then requests a
 * rebind; executeBindings later takes and clears the mask and updates only the views whose inputs
 * changed. The video and its first image each hold an observer slot. Instances come from the
 * static inflate and bind factories, which check the root view's layout tag.
 */
package syvanix.com.cqtravel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.model.Image;
import syvanix.com.cqtravel.model.SiteVideo;
import syvanix.com.cqtravel.utility.ParamUtil;

import java.util.List;

public class ItemSiteVideoBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts includes = null;
    
    /**
     * Only the play button is found by id, in slot 3; the other slots are filled from the views'
     * binding tags, which the constructor then clears.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.playButton, 3);
    }
    // views
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    public final ImageView playButton;
    @NonNull
    private final TextView nameText;
    @NonNull
    public final SimpleDraweeView videoPreview;
    // variables
    @Nullable
    private SiteVideo mSiteVideo;
    
    /**
     * Bit 0x1 marks the first image changed, 0x2 the site video and 0x4 a full invalidation;
     * starting with every bit set makes bindings count as pending until the constructor's
     * invalidateAll narrows the mask to 0x4.
     */
    private long mDirtyFlags = -1L;
    
    public ItemSiteVideoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observer slots: slot 0 for the first image and slot 1 for the site
        // video.
        super(bindingComponent, root, 2);
        // Array slots: 0 root frame, 1 preview, 2 name text, 3 play button, for 4 slots in all.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.playButton = (ImageView) bindings[3];
        this.videoPreview = (SimpleDraweeView) bindings[1];
        this.videoPreview.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so the views show the state of the still-null video
        // until one is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // The mask is assigned rather than OR-ed, because 0x4 alone matches both the 0x6
                // name check and the 0x7 image check in executeBindings, so every view is rebound.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than the one handled returns false, so the caller can tell the variable was
        // not set here.
        boolean variableSet = true;
        // 16 is the generated id of the siteVideo variable
        if (16 == variableId) {
            setSiteVideo((SiteVideo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSiteVideo(@Nullable SiteVideo SiteVideo) {
        // Moves the slot 1 observer to the new video, so its later whole-object changes reach
        // onChangeSiteVideo; a null video gives a null name and an empty image URL.
        updateRegistration(1, SiteVideo);
        this.mSiteVideo = SiteVideo;
        synchronized(this) {
            // 0x2 matches both the name (0x6) and the image (0x7) branches of executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Nullable
    public SiteVideo getSiteVideo() {
        return mSiteVideo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observer slot: 0 is the first image and 1 the site video; any other
        // slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstImage((Image) object, fieldId);
            case 1 :
                return onChangeSiteVideo((SiteVideo) object, fieldId);
        }
        return false;
    }
    /**
     * Sets only 0x1, which matches the 0x7 image checks but not the 0x6 name check, so a change to
     * the first image reloads the preview and leaves the name text alone.
     */
    private boolean onChangeFirstImage(Image FirstImage, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSiteVideo(SiteVideo SiteVideo, int fieldId) {
        // A specific property id other than 0 is ignored; only a whole-object change marks the
        // video dirty.
        if (fieldId == 0) {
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
        synchronized(this) {
            // Snapshot and clear under the lock, so changes that arrive during the pass set fresh
            // bits for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String videoSiteVideoName = null;
        java.lang.String imageUrl = null;
        boolean hasImageList = false;
        Image firstImage = null;
        java.lang.String firstItemImageUrl = null;
        boolean hasImage = false;
        int imageListSize = 0;
        boolean isImageListNotEmpty = false;
        List<Image> siteVideoImages = null;
        SiteVideo siteVideo = mSiteVideo;

        if ((dirtyFlags & 0x7L) != 0) {
                if ((dirtyFlags & 0x6L) != 0 && siteVideo != null) {
                    // read SiteVideo.name
                    videoSiteVideoName = siteVideo.getName();
                }
                if (siteVideo != null) {
                    // read SiteVideo.images
                    siteVideoImages = siteVideo.getImages();
                }


                // read SiteVideo.images != null
                hasImageList = siteVideoImages != null;
            // 0x40 and 0x20 are local bits that record whether the image list exists; only 0x40
            // lets the size be read, so size() is never called on a null list.
            if((dirtyFlags & 0x7L) != 0) {
                if(hasImageList) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {

                if (siteVideoImages != null) {
                    // read SiteVideo.images.size()
                    imageListSize = siteVideoImages.size();
                }


                // read SiteVideo.images.size() > 0
                isImageListNotEmpty = imageListSize > 0;
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // read SiteVideo.images != null ? SiteVideo.images.size() > 0 : false
                hasImage = hasImageList ? isImageListNotEmpty : false;
            if((dirtyFlags & 0x7L) != 0) {
                // 0x10 means at least one image, and it gates reading element 0, so get(0) is
                // never called on an empty list.
                if(hasImage) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

                if (siteVideoImages != null) {
                    // read SiteVideo.images.get(0)
                    firstImage = siteVideoImages.get(0);
                }
            // Observes the current first image in slot 0, so its changes flow to
            // onChangeFirstImage.
            updateRegistration(0, firstImage);


                if (firstImage != null) {
                    // read SiteVideo.images.get(0).imageWithHeightLimit(ParamUtil.getInstance().dpToPx(190))
                    firstItemImageUrl = firstImage.getImageWithHeightLimit(ParamUtil.getInstance().dpToPx(190));
                }
        }
        if((dirtyFlags & 0x7L)!= 0) {

                // read SiteVideo.images != null && SiteVideo.images.size() > 0 ? SiteVideo.images.get(0).imageWithHeightLimit(ParamUtil.getInstance().dpToPx(190)) : ""
                imageUrl = hasImage ? firstItemImageUrl : "";
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Runs only for bit 0x2 or 0x4, so a first-image change alone leaves the text as it
            // is.
            TextViewBindingAdapter.setText(this.nameText, videoSiteVideoName);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for any of the three input bits and passes the chosen URL to the static
            // SiteVideo.loadImage with the drawee view.
            SiteVideo.loadImage(this.videoPreview, imageUrl);
        }
    }
    @NonNull
    public static ItemSiteVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSiteVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemSiteVideoBinding)DataBindingUtil.<ItemSiteVideoBinding>inflate(inflater, syvanix.com.cqtravel.R.layout.item_site_video, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSiteVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSiteVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the tag and builds the binding.
        return bind(inflater.inflate(syvanix.com.cqtravel.R.layout.item_site_video, null, false), bindingComponent);
    }
    @NonNull
    public static ItemSiteVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSiteVideoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout tag; any other view is refused with a RuntimeException.
        if (!"layout/item_site_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSiteVideoBinding(bindingComponent, view);
    }
}
