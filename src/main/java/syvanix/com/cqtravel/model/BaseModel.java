package syvanix.com.cqtravel.model;

import android.databinding.BaseObservable;

/**
 * The id and timestamps every server record carries, on an
 * observable base so bindings can register on its subclasses (Site, Ticket).
 */
public class BaseModel extends BaseObservable {
    protected int id;
    protected String created_at;
    protected String updated_at;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }
}
