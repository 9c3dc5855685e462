/*
 * Walks the ticket-holder flow on the order form of pack 1, starting from a popup whose list is
 * empty. A new contact is refused first for a 16-digit ID card and then for the unchecked
 * agreement, and is saved and listed on the third try. Picking its row fills the form's name, ID
 * card and phone fields. Editing it through the row's edit icon changes the phone. The server's
 * user_contacts list must then hold one contact with the new number and the unchanged ID card.
 */
package syvanix.com.cqtravel.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.activity.AddContractActivity;
import syvanix.com.cqtravel.activity.CommitOrderActivity;

/**
 * From the order form's ticket-holder popup, add a contact (name, 18-character ID card,
 * mobile number and the agreement are checked), pick it for the order, then edit it.
 */
public class TicketHolderJobTest extends OrderJobBase {

    @Test
    public void addsPicksAndEditsATicketHolder() {
        signIn();
        CommitOrderActivity commit = commitForm(1);
        click(commit, R.id.card_pick_man);
        View popup = latestPopup().getContentView();
        RecyclerView list = popup.findViewById(R.id.recyclerView);
        // The popup's adapter is set once its contacts load, so reading the count before that
        // would fail on a null adapter.
        waitFor(() -> list.getAdapter() != null);
        assertEquals(0, list.getAdapter().getItemCount());

        tap(popup.findViewById(R.id.add_new_man));
        AddContractActivity add = open(commit, AddContractActivity.class);
        type(add, R.id.etName, "李四");
        // Sixteen digits, two short of the 18 required, so the ID card error toast comes first.
        type(add, R.id.etCard, "5001031990010112");
        type(add, R.id.et_phone, "13800001111");
        click(add, R.id.btn_commit);
        assertEquals(add.getString(R.string.sth_un_valid, add.getString(R.string.id_card)), lastToast());
        type(add, R.id.etCard, ID_CARD);
        click(add, R.id.btn_commit);
        // With a valid ID card, the next check to fail is the agreement checkbox.
        assertEquals(add.getString(R.string.please_check_agreement), lastToast());
        ((CheckBox) add.findViewById(R.id.cb)).setChecked(true);
        click(add, R.id.btn_commit);
        waitFor(add::isFinishing);
        // The popup list gains the new contact only after the add screen's result is handed back
        // to the order form.
        returnResult(commit, add);
        assertEquals(1, list.getAdapter().getItemCount());

        tap(row(list, 0));
        tap(popup.findViewById(R.id.btn_complete));
        assertEquals("李四", field(commit, R.id.et_pick_man_name));
        assertEquals(ID_CARD, field(commit, R.id.et_id_card));
        assertEquals("13800001111", field(commit, R.id.et_phone_number));

        click(commit, R.id.card_pick_man);
        // The list captured on the first opening is used again, so the test expects the same popup
        // view when it is reopened.
        tap(row(list, 0).findViewById(R.id.iv_edit));
        AddContractActivity edit = open(commit, AddContractActivity.class);
        assertEquals("李四", field(edit, R.id.etName));
        type(edit, R.id.et_phone, "13800002222");
        ((CheckBox) edit.findViewById(R.id.cb)).setChecked(true);
        click(edit, R.id.btn_commit);
        waitFor(edit::isFinishing);
        returnResult(commit, edit);
        JsonArray contacts = api("GET", "user_contacts", null).getAsJsonArray("user_contacts");
        // Editing must update the existing contact rather than add a second one.
        assertEquals(1, contacts.size());
        JsonObject contact = contacts.get(0).getAsJsonObject();
        assertEquals("13800002222", contact.get("phone_number").getAsString());
        assertEquals(ID_CARD, contact.get("id_number").getAsString());
        assertTrue(texts(row(list, 0)).contains("李四"));
    }

    /**
     * Reads the text of a TextView found by id in the given activity; it serves for both the order
     * form and the edit screen.
     */
    private static String field(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
