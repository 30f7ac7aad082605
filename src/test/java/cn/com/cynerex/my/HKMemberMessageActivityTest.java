/*
 * Edits the logged-in member's profile and checks that the My tab reflects the edit. The test
 * opens HKMemberMessageActivity from the tab header and checks that it is filled from the account.
 * It then changes the family name, display name, gender, age and region, and saves. Next it hands
 * the result back to the tabs, waits for the new display name, and reopens the header to read the
 * UserMessageObj the tabs pass on.
 */
package cn.com.cynerex.my;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowListPopupWindow;

import cn.com.cynerex.R;
import cn.com.cynerex.fragment.home.NewsRun;
import cn.com.cynerex.main.HKTabActivity;
import cn.com.cynerex.obj.UserMessageObj;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HKMemberMessageActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0).start();
    }

    @After
    public void tearDown() {
        MyJobs.leave();
        server.stop();
    }

    @Test
    public void editsTheMemberInformationAndShowsItAgain() throws Exception {
        MyJobs.login("demo@example.com", "demo1234");
        HKTabActivity tabs = MyJobs.myTab();
        tabs.findViewById(R.id.view_header).performClick();
        Intent intent = shadowOf(tabs).getNextStartedActivity();
        HKMemberMessageActivity screen = MyJobs.start(HKMemberMessageActivity.class, intent);
        assertEquals("陳", text(screen, R.id.family_name_edit_text));
        assertEquals("25-29", text(screen, R.id.age_spinner));
        // The region spinner fills later than the other fields, so it is polled instead of
        // asserted at once.
        MyJobs.until(() -> text(screen, R.id.voteCategory_spinner).equals("九龍"));

        ((EditText) screen.findViewById(R.id.family_name_edit_text)).setText("張");
        ((EditText) screen.findViewById(R.id.show_name_edit_text)).setText("阿明");
        NewsRun.tap(screen, "Female");
        screen.findViewById(R.id.age_spinner).performClick();
        // Picks item 5 of the age list; the final check expects it saved as "35-39".
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(5);
        screen.findViewById(R.id.voteCategory_spinner).performClick();
        // Picks item 2 of the region list; the final check expects vote category "3".
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(2);
        assertEquals("新界", text(screen, R.id.voteCategory_spinner));
        screen.findViewById(R.id.refresh_btn).performClick();
        // Saving finishes the screen with result code 205, which is then given to the tabs as its
        // returned result.
        MyJobs.until(screen::isFinishing);
        assertEquals(205, shadowOf(screen).getResultCode());

        shadowOf(tabs).receiveResult(intent, 205, null);
        // After the result, the header name must become the display name typed above.
        MyJobs.until(() -> text(tabs, R.id.tv_name).equals("阿明"));
        tabs.findViewById(R.id.view_header).performClick();
        UserMessageObj shown = (UserMessageObj) shadowOf(tabs).getNextStartedActivity().getSerializableExtra("extra_user_message");
        assertEquals("張", shown.getFirstName());
        // The gender picked as Female is stored as sex "0".
        assertEquals("0", shown.getSex());
        assertEquals("35-39", shown.getAgeGroup());
        assertEquals("3", shown.getVoteCategory());
    }

    /**
     * Casts the found view to TextView, so every id passed must name one; a missing id would
     * throw.
     */
    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
