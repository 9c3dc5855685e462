/*
 * Binds a SubSite to a list row, showing the site's name in one text view and the formatted length
 * of its first audio file in another. setSubSite and the observed-object callbacks only OR a bit
 * into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views whose inputs changed. Bit 0x1 stands for the SubSite, 0x2 for its first
 * AudioFile and 0x4 for a full invalidation. The static inflate and bind factories all end in the
 * constructor.
 */
package syvanix.com.cqtravel.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import syvanix.com.cqtravel.model.AudioFile;
import syvanix.com.cqtravel.model.SubSite;
import syvanix.com.cqtravel.utility.FormatUtil;

public class RecyclerviewAudioListLayoutBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set, so any check made before the constructor finishes sees pending
     * work; the constructor's invalidateAll then narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView nameView;
    @NonNull
    private final android.widget.TextView timeView;
    @Nullable
    private SubSite mSubSite;

    public RecyclerviewAudioListLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 reserves two observed-object slots, matching the cases in onFieldChange:
        // slot 0 for the SubSite and slot 1 for its first AudioFile.
        super(bindingComponent, root, 2);
        // Collects the three bound views by position: 0 is the root row, 1 the name text and 2 the
        // time text.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameView = (android.widget.TextView) bindings[1];
        this.nameView.setTag(null);
        this.timeView = (android.widget.TextView) bindings[2];
        this.timeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because 0x4 alone already passes both masks
                // tested in executeBindings.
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
        // Only variable id 18 is handled; any other id changes nothing and returns false.
        if (18 == variableId) {
            setSubSite((SubSite) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSubSite(@Nullable SubSite SubSite) {
        // Moves observation in slot 0 to the new SubSite, so its later notifications reach
        // onFieldChange with local id 0.
        updateRegistration(0, SubSite);
        this.mSubSite = SubSite;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Nullable
    public SubSite getSubSite() {
        return mSubSite;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The local id is the slot given to updateRegistration: 0 routes to the SubSite
                // handler, 1 to the AudioFile handler, and any other id is ignored.
                return onChangeSubSite((SubSite) object, fieldId);
            case 1 :
                return onChangeAudioFile((AudioFile) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSubSite(SubSite SubSite, int fieldId) {
        // Only field id 0 marks the row dirty; any other field id returns false and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAudioFile(AudioFile AudioFile, int fieldId) {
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
            // Reading and clearing under one lock means a setter that runs while views are
            // updating sets a fresh bit and triggers another pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String nameSubSiteName = null;
        java.lang.String timeAudioFileLengthJavaLangStringR = null;
        long audioFileLength = 0;
        syvanix.com.cqtravel.model.SubSite subSite = mSubSite;
        java.util.List<syvanix.com.cqtravel.model.AudioFile> audioFileAudioFiles = null;
        syvanix.com.cqtravel.model.AudioFile audioFile = null;

        // Mask 0x7 covers every bit, so the time text is recomputed on any change. For example,
        // dirtyFlags 0x2 (only the first file changed) passes here but fails the 0x5 tests below,
        // so the name text is left as it was.
        if ((dirtyFlags & 0x7L) != 0) {



                if (subSite != null) {
                    // read SubSite.audio_files
                    audioFileAudioFiles = subSite.getAudio_files();
                }
                // A null SubSite, null list or empty list leaves audioFile null, since get(0) on an
                // empty list throws.
                if (audioFileAudioFiles != null && !audioFileAudioFiles.isEmpty()) {
                    // read SubSite.audio_files.get(0)
                    audioFile = audioFileAudioFiles.get(0);
                }
                // Re-registers slot 1 on whichever file is first in this pass, so a replaced list
                // moves observation to its new first file.
                updateRegistration(1, audioFile);


                // With no first file, audioFileLength stays 0, so formatAudioTime(0) still runs
                // and the time view shows that result rather than being cleared.
                if (audioFile != null) {
                    // read SubSite.audio_files.get(0).length
                    audioFileLength = audioFile.getLength();
                }

                // read FormatUtil.formatAudioTime(SubSite.audio_files.get(0).length)
                timeAudioFileLengthJavaLangStringR = FormatUtil.formatAudioTime(audioFileLength);
        }
        // Mask 0x5 (SubSite or full invalidation) leaves out 0x2, because the name depends only on
        // the SubSite and not on its audio files.
        if ((dirtyFlags & 0x5L) != 0) {



                if (subSite != null) {
                    // read SubSite.name
                    nameSubSiteName = subSite.getName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, nameSubSiteName);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, timeAudioFileLengthJavaLangStringR);
        }
    }
    @NonNull
    public static RecyclerviewAudioListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerviewAudioListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<RecyclerviewAudioListLayoutBinding>inflate(inflater, syvanix.com.cqtravel.R.layout.recyclerview_audio_list_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerviewAudioListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerviewAudioListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(syvanix.com.cqtravel.R.layout.recyclerview_audio_list_layout, null, false), bindingComponent);
    }
    @NonNull
    public static RecyclerviewAudioListLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerviewAudioListLayoutBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag check confirms the view root came from this row layout; any other view,
        // including one with no tag, throws before a binding is built.
        if (!"layout/recyclerview_audio_list_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerviewAudioListLayoutBinding(bindingComponent, view);
    }
}
