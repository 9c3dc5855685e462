/*
 * Selectable filter option identified by its optional id.
 */
package syvanix.com.cqtravel.model;

public class Filter<T> {

    public String name;
    public Integer id;
    public T value;
    public boolean isSelect;

    public Filter(String name, boolean isSelect) {
        this.name = name;
        this.isSelect = isSelect;
    }

    public Filter() {
    }

    /**
     * Equal only when both ids are non-null and match, e.g. 3 and 3; a null id never equals
     * anything, itself included, and value is ignored.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Filter) {
            // id 为null默认是全选选项
            return ((Filter) obj).id != null && id != null
                    && ((Filter) obj).id.intValue() == id.intValue();
        }
        return false;
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id;
    }
}
