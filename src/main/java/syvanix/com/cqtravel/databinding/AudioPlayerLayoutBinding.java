/*
 * Gives typed access to the audio player layout's views, which have no bound data. The constructor
 * maps seven views by id plus the root linear layout, casts each from its slot and stores them in
 * public fields. invalidateAll sets the single dirty bit, hasPendingBindings reports it and
 * executeBindings clears it. Static inflate and bind factories build instances, and bind accepts
 * only a root view tagged for this layout.
 */
package syvanix.com.cqtravel.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class AudioPlayerLayoutBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts.
        sIncludes = null;
        // Fixed id-to-slot map used by the constructor's casts; slot 0 stays reserved for the
        // root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(syvanix.com.cqtravel.R.id.playButton, 1);
        sViewsWithIds.put(syvanix.com.cqtravel.R.id.playButtonIcon, 2);
        sViewsWithIds.put(syvanix.com.cqtravel.R.id.audioLoadingView, 3);
        sViewsWithIds.put(syvanix.com.cqtravel.R.id.subsiteName, 4);
        sViewsWithIds.put(syvanix.com.cqtravel.R.id.playSeekBar, 5);
        sViewsWithIds.put(syvanix.com.cqtravel.R.id.playProgress, 6);
        sViewsWithIds.put(syvanix.com.cqtravel.R.id.subsiteAudioFileList, 7);
    }
    // views
    @NonNull
    public final android.widget.ProgressBar audioLoadingView;
    @NonNull
    public final android.widget.LinearLayout audioPlayer;
    @NonNull
    public final android.widget.RelativeLayout playButton;
    @NonNull
    public final android.widget.ImageView playButtonIcon;
    @NonNull
    public final android.widget.TextView playProgress;
    @NonNull
    public final android.widget.SeekBar playSeekBar;
    @NonNull
    public final android.support.v7.widget.RecyclerView subsiteAudioFileList;
    @NonNull
    public final android.widget.TextView subsiteName;

    public AudioPlayerLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields.
        super(bindingComponent, root, 0);
        // Eight slots: the root plus the seven ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.audioLoadingView = (android.widget.ProgressBar) bindings[3];
        // The root linear layout sits at slot 0 and is exposed as a public field.
        this.audioPlayer = (android.widget.LinearLayout) bindings[0];
        // The tag used to find the root is cleared once it has been mapped.
        this.audioPlayer.setTag(null);
        this.playButton = (android.widget.RelativeLayout) bindings[1];
        this.playButtonIcon = (android.widget.ImageView) bindings[2];
        this.playProgress = (android.widget.TextView) bindings[6];
        this.playSeekBar = (android.widget.SeekBar) bindings[5];
        this.subsiteAudioFileList = (android.support.v7.widget.RecyclerView) bindings[7];
        this.subsiteName = (android.widget.TextView) bindings[4];
        // Links this binding to the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag for this layout; setting it schedules a pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The bit stays set until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist; any id is reported as set and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables, so no change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clears the mask; nothing else needs binding.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static AudioPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AudioPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates this layout through DataBindingUtil with the given component.
        return DataBindingUtil.<AudioPlayerLayoutBinding>inflate(inflater, syvanix.com.cqtravel.R.layout.audio_player_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AudioPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AudioPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached and then binds, passing through the tag check.
        return bind(inflater.inflate(syvanix.com.cqtravel.R.layout.audio_player_layout, null, false), bindingComponent);
    }
    @NonNull
    public static AudioPlayerLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AudioPlayerLayoutBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not name this layout, throwing with the tag found.
        if (!"layout/audio_player_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AudioPlayerLayoutBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
