/*
 * Shows a complaint's picked images next to an add-picture tile, choosing each row's layout from
 * the item's type. Image rows load a local file by its path and expose a delete button. The add
 * tile exposes an add button. Taps on either button reach the caller through the base adapter's
 * child-click listener.
 */
package syvanix.com.cqtravel.adapter;

import android.net.Uri;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.model.ComplaintImage;

import java.io.File;
import java.util.List;

public class ComplaintImageAdapter extends MultiItemDataBindingAdapter<ComplaintImage> {

    public ComplaintImageAdapter( @Nullable List<ComplaintImage> data) {
        super(data);
        // 0: picked image, 1: "add picture" button
        addItemType(0, R.layout.item_added_picture);
        addItemType(1, R.layout.item_add_picture);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComplaintImage item) {
        // The switch has no default, so any type other than 0 or 1 binds nothing.
        switch (item.getItemType()) {
            case 0:
                SimpleDraweeView imageView = helper.itemView.findViewById(R.id.imageView);
                // The stored path becomes a file Uri, so getFilePath must return a non-null path
                // to a local file.
                Uri imageUri = Uri.fromFile(new File(item.getFilePath()));
                imageView.setImageURI(imageUri);
                helper.addOnClickListener(R.id.deleteButton);
                break;
            case 1:
                helper.addOnClickListener(R.id.addButton);
                break;
        }
    }
}
