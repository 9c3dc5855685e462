/*
 * Application entry class that hands startup to the Tinker loader, naming the delegate class and
 * loader class it should use.
 */
package syvanix.com.cqtravel;

import com.tencent.tinker.loader.app.TinkerApplication;

public class CQTravelApplication extends TinkerApplication {
    public CQTravelApplication() {
        super(7, "syvanix.com.cqtravel.CQTravelApplicationLike",
                "com.tencent.tinker.loader.TinkerLoader", false);
    }

}
