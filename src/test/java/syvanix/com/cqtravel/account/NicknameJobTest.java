package syvanix.com.cqtravel.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import syvanix.com.cqtravel.R;
import syvanix.com.cqtravel.activity.AccountActivity;
import syvanix.com.cqtravel.activity.EditNicknameActivity;
import syvanix.com.cqtravel.utility.DataUtil;

/** From the account screen, a new nickname is saved at the server and shown; a blank one is not sent. */
public class NicknameJobTest extends AccountJobBase {

    @Test
    public void changesTheNickname() {
        logIn(PHONE);
        AccountActivity account = start(AccountActivity.class, new Intent(RuntimeEnvironment.getApplication(), AccountActivity.class));
        click(account, R.id.nicknameButton);
        EditNicknameActivity edit = next(account, EditNicknameActivity.class);

        type(edit, R.id.nickname, "   ");
        click(edit, R.id.confirmButton);
        idle(300);
        assertFalse(edit.isFinishing());

        type(edit, R.id.nickname, " 山城旅人 ");
        click(edit, R.id.confirmButton);
        waitFor(edit::isFinishing);
        assertEquals("山城旅人", DataUtil.getInstance().getCurrentUser().getNickname());
        assertNotNull(withText(account.getWindow().getDecorView(), "山城旅人"));
        // The server keeps it: a new sign-in gets the new nickname.
        assertEquals("山城旅人", logIn(PHONE).getNickname());
    }
}
