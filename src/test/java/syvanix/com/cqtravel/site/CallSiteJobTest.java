/*
 * Opens site card 1 from home and checks that the contact line shows two numbers and carries
 * exactly two clickable spans. Clicking each span in turn must start a dial intent whose tel: URI
 * is that number, read from the activity's queue of started activities.
 */
package syvanix.com.cqtravel.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Shadows;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.activity.SiteDetailActivity;

/** Each of a site's contact numbers on its page opens the dialer with that number. */
public class CallSiteJobTest extends SiteJobTestBase {

    @Test
    public void eachContactNumberDials() {
        SiteDetailActivity detail = openFromHome(1, "长江索道");
        TextView numbers = detail.findViewById(R.id.tvContractNumber);
        assertTrue(numbers.getText().toString().startsWith("联系电话：023-63835586 023-63835587"));
        // The numbers are links inside the spanned text, so they are reached through their
        // ClickableSpan objects rather than through views.
        ClickableSpan[] spans = ((Spanned) numbers.getText()).getSpans(0, numbers.length(), ClickableSpan.class);
        assertEquals(2, spans.length);
        String[] expected = {"tel:023-63835586", "tel:023-63835587"};
        for (int i = 0; i < spans.length; i++) {
            spans[i].onClick(numbers);
            // Each click starts one activity, so the next started intent belongs to the span just
            // clicked.
            Intent dial = Shadows.shadowOf(detail).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals(expected[i], dial.getDataString());
        }
    }
}
