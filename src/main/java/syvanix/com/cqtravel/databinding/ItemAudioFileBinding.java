/*
 * Binds an audio file model to a row layout, showing the model's name in a single text view and
 * refreshing it when the model or one of its observed properties changes. Setters and change
 * callbacks only set bits in mDirtyFlags while holding the object lock, then ask for a rebind.
 * executeBindings later takes and clears those bits and writes the view. The static inflate and
 * bind methods build an instance either from the layout resource or from an already inflated view
 * whose tag matches the layout key.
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

public class ItemAudioFileBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.TextView name;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @Nullable
    private syvanix.com.cqtravel.model.AudioFile mAudioFile;

    public ItemAudioFileBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // mapBindings collects the two tagged views into an array, with the root at index 0 and
        // the name text at index 1. Their tags are then cleared so they no longer hold binding
        // keys.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.name = (android.widget.TextView) bindings[1];
        this.name.setTag(null);
        setRootTag(root);
        // This schedules the first pass so the text view is filled even if no audio file is ever
        // set.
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
        // Only variable id 1 is accepted. Any other id leaves the binding untouched and returns
        // false so the caller can tell it was not handled. A value of the wrong type fails at the
        // cast.
        if (1 == variableId) {
            setAudioFile((syvanix.com.cqtravel.model.AudioFile) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAudioFile(@Nullable syvanix.com.cqtravel.model.AudioFile AudioFile) {
        // Registering under local id 0 moves the property observer from the previous model to the
        // new one. Later property changes then arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, AudioFile);
        this.mAudioFile = AudioFile;
        synchronized(this) {
            // The bit is OR-ed in so that a pending full refresh (0x2) is kept alongside the
            // model-change bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public syvanix.com.cqtravel.model.AudioFile getAudioFile() {
        return mAudioFile;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAudioFile((syvanix.com.cqtravel.model.AudioFile) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the model dirty and returns true, which lets the base class schedule a
     * rebind. Any other property id is ignored and causes no redraw.
     */
    private boolean onChangeAudioFile(syvanix.com.cqtravel.model.AudioFile AudioFile, int fieldId) {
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
            // Copying and clearing the bits under the lock means a change that arrives while views
            // are being written sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String audioFileName = null;
        syvanix.com.cqtravel.model.AudioFile audioFile = mAudioFile;

        // Mask 0x3 covers both a model change and a full refresh. With a null model the name stays
        // null, and the text view is set to null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (audioFile != null) {
                    // read audioFile.name
                    audioFileName = audioFile.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, audioFileName);
        }
    }

    @NonNull
    public static ItemAudioFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAudioFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemAudioFileBinding) DataBindingUtil.inflate(inflater, R.layout.item_audio_file, root, attachToRoot,
                bindingComponent);
    }

    @NonNull
    public static ItemAudioFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAudioFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflating with no parent and then calling bind sends this path through the same tag
        // check as a view inflated elsewhere.
        return bind(inflater.inflate(R.layout.item_audio_file, null, false), bindingComponent);
    }

    @NonNull
    public static ItemAudioFileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAudioFileBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must equal this layout's key. A view from any other layout is rejected with
        // a RuntimeException that reports the tag found.
        if (!"layout/item_audio_file_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAudioFileBinding(bindingComponent, view);
    }

    /**
     * The initial all-ones value is replaced by invalidateAll in the constructor before any
     * binding pass reads it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): audioFile
        flag 1 (0x2L): null
    flag mapping end*/
}
