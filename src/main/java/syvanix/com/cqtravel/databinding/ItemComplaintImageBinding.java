/*
 * Binds an image model to a row holding a single image view. The view is loaded from a URL chosen
 * for a 75 dp shortest-edge limit. A setter or property callback marks bits in mDirtyFlags under
 * the object lock and requests a rebind. executeBindings then takes and clears those bits, asks
 * the model for a URL, and passes it to the model class's static loadImage along with the view.
 * The static inflate and bind methods create the binding from the layout resource or from a view
 * carrying this layout's tag.
 */
package syvanix.com.cqtravel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.utility.ParamUtil;

public class ItemComplaintImageBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView imageView;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private syvanix.com.cqtravel.model.Image mImage;

    public ItemComplaintImageBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Two tagged views are mapped: the root at index 0 and the image view at index 1. Their
        // tags are then cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        // This schedules the first pass so loadImage is called even before any image is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only variable id 7 is accepted. Other ids return false, and a value of the wrong type
        // fails at the cast.
        if (7 == variableId) {
            setImage((syvanix.com.cqtravel.model.Image) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setImage(@Nullable syvanix.com.cqtravel.model.Image Image) {
        // Registering under local id 0 moves the observer to the new image, so its property
        // changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, Image);
        this.mImage = Image;
        synchronized(this) {
            // The bit is OR-ed in so that a pending full refresh (0x2) survives alongside the
            // model-change bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public syvanix.com.cqtravel.model.Image getImage() {
        return mImage;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeImage((syvanix.com.cqtravel.model.Image) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImage(syvanix.com.cqtravel.model.Image Image, int fieldId) {
        // Only fieldId 0 marks the image dirty and returns true, which lets the base class
        // schedule a rebind. Other property ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets changes that arrive during loading set
            // fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = null;
        syvanix.com.cqtravel.model.Image image = mImage;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null image the URL stays null, and loadImage is still called with that
                // null URL.
                if (image != null) {
                    // read image.getImageWithShortestEdgeLimit(ParamUtil.getInstance().dpToPx(75))
                    imageUrl = image.getImageWithShortestEdgeLimit(ParamUtil.getInstance().dpToPx(75));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The view is written only when the model changed or a full refresh was requested,
            // using the URL computed in this same pass.
            syvanix.com.cqtravel.model.Image.loadImage(this.imageView, imageUrl);
        }
    }

    @NonNull
    public static ItemComplaintImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemComplaintImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemComplaintImageBinding) DataBindingUtil.inflate(inflater, R.layout.item_complaint_image, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemComplaintImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemComplaintImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflating without a parent and then calling bind sends this path through the same tag
        // check as an externally inflated view.
        return bind(inflater.inflate(R.layout.item_complaint_image, null, false), bindingComponent);
    }

    @NonNull
    public static ItemComplaintImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemComplaintImageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must equal this layout's key. A view from another layout throws a
        // RuntimeException that reports the tag found.
        if (!"layout/item_complaint_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemComplaintImageBinding(bindingComponent, view);
    }

    /**
     * The initial all-ones value is replaced with 0x2 by invalidateAll in the constructor before
     * any pass reads it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): image
        flag 1 (0x2L): null
    flag mapping end*/
}
