/*
 * Builds a complaint history at the test server and then reads it in the app. The test first files
 * two complaints for a fresh user over HTTP and gets the server to reply to one of them. It then
 * goes from home through the menu and profile to the history screen. That screen's pager must keep
 * the pending complaint on its first page and the replied one, with its reply, on its second.
 * Opening the replied row must show its text, the reply and its one photo.
 */
package syvanix.com.cqtravel.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import syvanix.com.cqtravel.AppTestBase;
import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.activity.ComplaintDetailActivity;
import syvanix.com.cqtravel.activity.ComplaintHistoryActivity;
import syvanix.com.cqtravel.activity.HomeActivity;
import syvanix.com.cqtravel.activity.ProfileActivity;
import syvanix.com.cqtravel.model.User;

/** My complaints, pending and replied, and a replied complaint's detail. */
public class ComplaintHistoryJobTest extends AppTestBase {

    @Test
    public void complaintHistoryAndAReply() throws IOException {
        // The logged-in user's token and id authenticate the direct requests below.
        User me = logIn("13800000036");
        complain(me, "索道排队太久");
        complain(me, "导游强制购物");
        JsonArray filed = (JsonArray) new JsonParser().parse(request(me, new Request.Builder().url(server.baseUrl() + "complaints")))
                .getAsJsonObject().get("complaints");
        // The list comes back newest first: index 0 is the second complaint filed, which the
        // replied page must show below.
        int shopping = filed.get(0).getAsJsonObject().get("id").getAsInt();
        // The server's reply moves this complaint out of the pending state, so it changes pages in
        // the app.
        server.replyComplaint(shopping, "已核实，涉事导游已停职");

        HomeActivity home = startHome();
        click(home, R.id.menuButton);
        click(home, R.id.profileButton);
        ProfileActivity profile = next(home, ProfileActivity.class);
        click(profile, R.id.complaintListButton);
        ComplaintHistoryActivity history = next(profile, ComplaintHistoryActivity.class);
        ViewPager pager = history.findViewById(R.id.container);
        // Both pages exist once the pager has two children.
        waitFor(() -> pager.getChildCount() == 2);
        View pending = pager.getChildAt(0);
        View replied = pager.getChildAt(1);
        assertNotNull(withText(pending, "索道排队太久"));
        assertNull(withText(pending, "导游强制购物"));
        assertNull(withText(replied, "索道排队太久"));
        assertNotNull(withText(replied, "已核实，涉事导游已停职"));

        View row = withText(replied, "导游强制购物");
        // The text view sits inside a row; the climb stops at the RecyclerView's direct child, the
        // row that takes the click.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        assertTrue(row.performClick());
        ComplaintDetailActivity detail = next(history, ComplaintDetailActivity.class);
        assertNotNull(withText(detail.findViewById(android.R.id.content), "导游强制购物"));
        assertNotNull(withText(detail.findViewById(android.R.id.content), "已核实，涉事导游已停职"));
        RecyclerView images = detail.findViewById(R.id.imageList);
        // One image, because complain attaches exactly one photo to each complaint.
        assertEquals(1, images.getAdapter().getItemCount());
    }

    /** Files a complaint with one photo at the server, as the user did earlier. */
    private static void complain(User user, String content) throws IOException {
        // A multipart form with the text and one small image part, under the field names the
        // server reads.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("complaint[content]", content)
                .addFormDataPart("complaint[images][]", "photo.jpg", RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9}))
                .build();
        request(user, new Request.Builder().url(server.baseUrl() + "complaints").post(body));
    }

    /**
     * Sends a request with the user's auth headers, fails the test unless the status is a success,
     * and returns the body as a string.
     */
    private static String request(User user, Request.Builder request) throws IOException {
        request.header("X-ACCESS-TOKEN", user.getAccess_token()).header("X-USER-ID", "" + user.getId());
        // try-with-resources closes the response once its body is read.
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            assertTrue(response.isSuccessful());
            return response.body().string();
        }
    }
}
