package syvanix.com.cqtravel.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A tile of the complaint form's picture grid. Type 0 (the
 * default) is a picked photo at filePath; type 1 is the trailing "add picture" tile.
 */
public class ComplaintImage implements MultiItemEntity {
    private int type;
    private String filePath;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
