/*
 * Point given only by latitude and longitude, with no name.
 */
package syvanix.com.cqtravel.model;

public interface Positionable {
    double getLatitude();

    double getLongitude();
}
