/*
 * Checks the view type a TravelAssistant reports to the chat list. A server reply's type comes
 * from its action_type, and a row made locally gets its type from the factory that built it.
 */
package syvanix.com.cqtravel.assistant;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import syvanix.com.cqtravel.model.TravelAssistant;

/** Which chat card each assistant reply (by action_type) and each local row is shown with. */
public class AssistantRulesTest {

    @Test
    public void replyCardsByActionType() {
        // The two arrays are parallel: the action at index i must yield the type at index i, and
        // the action is the failure message.
        String[] actions = {"none", "query_toilet", "submit_complaint", "query_site_by_name", "query_subsite_by_name",
                "navigate_site", "navigate_subsite", "query_site_by_label", "query_site_by_location",
                "query_site_by_other_location", "unrecognized_query"};
        int[] types = {TravelAssistant.REPLY_NONE, TravelAssistant.REPLY_TOILET, TravelAssistant.REPLY_COMPLAINT,
                TravelAssistant.REPLY_SITE, TravelAssistant.REPLY_SUBSITE, TravelAssistant.REPLY_NAVI_SITE,
                TravelAssistant.REPLY_NAVI_SUBSITE, TravelAssistant.REPLY_LIST_LABEL, TravelAssistant.REPLY_LIST_LOCATION,
                TravelAssistant.REPLY_LIST_OTHER_LOCATION, TravelAssistant.REPLY_UNRECOGNIZED_QUERY};
        for (int i = 0; i < actions.length; i++) {
            TravelAssistant reply = new TravelAssistant();
            reply.action_type = actions[i];
            assertEquals(actions[i], types[i], reply.getItemType());
        }
        // An action the app does not know, or none at all, has no card.
        TravelAssistant unknown = new TravelAssistant();
        // A reply with no action_type and a reply with the unrecognised action book_hotel both
        // report type 0.
        assertEquals(0, unknown.getItemType());
        unknown.action_type = "book_hotel";
        assertEquals(0, unknown.getItemType());
    }

    @Test
    public void localRows() {
        // Each factory fixes the row type whatever the text is.
        assertEquals(TravelAssistant.USER_TEXT, TravelAssistant.generateTextMessage("洪崖洞").getItemType());
        assertEquals(TravelAssistant.USER_VOICE, TravelAssistant.generateVoiceMessage("洪崖洞").getItemType());
        assertEquals(TravelAssistant.LOADING, TravelAssistant.generateLoadingMessage().getItemType());
    }
}
