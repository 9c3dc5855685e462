/*
 * Binds audio files into list rows and keeps at most one row highlighted. setSelectedPosition
 * records the chosen index and asks the list to redraw the old and new rows. convert then paints a
 * row as selected with a white name only when its adapter position matches that index; every other
 * row is painted unselected with a greenish-teal name.
 */
package syvanix.com.cqtravel.adapter;

import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.model.AudioFile;

import java.util.List;

public class AudioFileAdapter extends DataBindingAdapter<AudioFile> {

    /**
     * -1 means no row is selected. The field is public, but assigning it directly skips the row
     * redraws that setSelectedPosition requests.
     */
    public int selectedPosition = -1;

    public AudioFileAdapter(int layoutResId, @Nullable List<AudioFile> data) {
        super(layoutResId, data);
    }

    public void setSelectedPosition(int selectedPosition) {
        if (selectedPosition != this.selectedPosition) {
            int oldSelection = this.selectedPosition;
            this.selectedPosition = selectedPosition;

            // Going from -1 to 3 redraws only row 3, because -1 is not a row. Going from 3 to 5
            // redraws rows 3 and 5, so the old highlight is cleared.
            if (oldSelection != -1)
                notifyItemChanged(oldSelection);

            notifyItemChanged(this.selectedPosition);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, AudioFile item) {
        ViewDataBinding binding = getBinding(helper);
        // binding variable id of the audio file
        binding.setVariable(1, item);
        binding.executePendingBindings();

        // Every row's selected state and name colour are set here, also while nothing is
        // selected.
        if (selectedPosition != -1 && selectedPosition == helper.getAdapterPosition()) {
            helper.itemView.setSelected(true);
            helper.setTextColor(R.id.name, ContextCompat.getColor(helper.itemView.getContext(), R.color.white));
        } else {
            helper.itemView.setSelected(false);
            helper.setTextColor(R.id.name, ContextCompat.getColor(helper.itemView.getContext(), R.color.greenish_teal));
        }
    }
}
