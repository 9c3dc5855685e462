/*
 * Point with a name, given by latitude and longitude.
 */
package syvanix.com.cqtravel.model;

public interface Navigatable {
    double getLatitude();

    double getLongitude();

    String getName();
}
