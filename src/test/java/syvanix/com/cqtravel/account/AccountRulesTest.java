/*
 * Checks the sign-in state that the DataUtil singleton keeps, directly and without screens. The
 * first test sets a user with a token, which makes UserUtil report a login and exposes the id. It
 * then sets a later user without a token and checks that the earlier token survives in memory and
 * in the Paper book under "CURRENT_USER_KEY". The second test fills every cache and checks that
 * signOut empties them all, both in memory and in storage.
 */
package syvanix.com.cqtravel.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.paperdb.Paper;
import syvanix.com.cqtravel.AppTestBase;
import syvanix.com.cqtravel.model.Coupon;
import syvanix.com.cqtravel.model.Order;
import syvanix.com.cqtravel.model.Site;
import syvanix.com.cqtravel.model.User;
import syvanix.com.cqtravel.utility.CouponUtil;
import syvanix.com.cqtravel.utility.DataUtil;
import syvanix.com.cqtravel.utility.OrderUtil;
import syvanix.com.cqtravel.utility.UserUtil;

/** The sign-in state DataUtil keeps (and stores), and what signing out clears. */
public class AccountRulesTest extends AppTestBase {

    @Test
    public void aUserWithATokenIsLoggedInAndAReplyWithoutTokenKeepsIt() {
        DataUtil data = DataUtil.getInstance();
        // The test needs a logged-out start, so with a user left in DataUtil or in storage these
        // checks fail before anything is set.
        assertFalse(UserUtil.isLogin());
        assertNull(data.getUserId());

        User user = new User();
        user.setId(7);
        user.setAccess_token("token-7");
        data.setCurrentUser(user);
        assertTrue(UserUtil.isLogin());
        assertEquals(Integer.valueOf(7), data.getUserId());

        // A profile update answers with the user but no token: the stored token stays, also on disk.
        User updated = new User();
        updated.setId(7);
        updated.setNickname("山城旅人");
        data.setCurrentUser(updated);
        assertEquals("token-7", data.getAccessToken());
        // The copy is read straight from Paper's default book, so the merge of the old token with
        // the new nickname is checked on disk as well as in memory.
        User stored = Paper.book().read("CURRENT_USER_KEY");
        assertEquals("token-7", stored.getAccess_token());
        assertEquals("山城旅人", stored.getNickname());
    }

    @Test
    public void signingOutClearsUserOrdersCouponsAndStars() {
        DataUtil data = DataUtil.getInstance();
        User user = new User();
        user.setId(8);
        user.setAccess_token("token-8");
        data.setCurrentUser(user);
        // One entry is placed in each cache, so an empty cache after sign-out shows that it was
        // cleared.
        OrderUtil.getInstance().addAll(Collections.singletonList(new Order()));
        CouponUtil.getAvailableInstance().addAll(Collections.singletonList(new Coupon()));
        CouponUtil.getUnavailableInstance().addAll(Collections.singletonList(new Coupon()));
        // This needs at least one loaded site, and setStarredSites must also mark the Site object
        // itself.
        Site site = data.getAllSites().get(0);
        data.setStarredSites(new ArrayList<>(Collections.singletonList(site)));
        assertTrue(site.isStarred());

        data.signOut();
        assertFalse(UserUtil.isLogin());
        assertNull(Paper.book().read("CURRENT_USER_KEY"));
        assertTrue(OrderUtil.getInstance().isEmpty());
        assertTrue(CouponUtil.getAvailableInstance().isEmpty());
        assertTrue(CouponUtil.getUnavailableInstance().isEmpty());
        assertTrue(data.getStarredSites().isEmpty());
        // The same Site instance is checked again, so signOut has to unmark the objects and not
        // only drop the list.
        assertFalse(site.isStarred());
        // The stored value is cast and then checked with isEmpty, so sign-out has to store an
        // empty list; a null value would throw here.
        assertTrue(((List<?>) Paper.book().read("STARRED_SITES_KEY")).isEmpty());
    }
}
