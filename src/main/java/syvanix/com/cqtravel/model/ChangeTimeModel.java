/*
 * Named row with a date string and a checked flag for a selectable list.
 */
package syvanix.com.cqtravel.model;

public class ChangeTimeModel {
    public String name;
    public String date;
    public boolean isChecked;

    public ChangeTimeModel(String name) {
        this.name = name;
    }

    public ChangeTimeModel() {
    }
}
