/*
 * Drives the phone login screen end to end under Robolectric. It opens the area-code picker, jumps
 * the picker's list to the H section through its side index bar, picks a row and delivers the
 * picker's result back to the login screen. It then asks for an SMS code, types that code and the
 * picture code, and checks the user ends up logged in. A fresh StandInServer starts before each
 * test and stops after it, and Account.track and Account.leave run inside that in reverse order.
 * The codes the test types are read back from that server.
 */
package cn.com.cynerex.login.activity;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.com.cynerex.R;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HKPhoneCheckLoginActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0).start();
        Account.track();
    }

    @After
    public void tearDown() {
        Account.leave();
        server.stop();
    }

    /** Job 3: the area code is picked by its index letter, the SMS code sent to the phone logs in. */
    @Test
    public void logInByPhone() throws Exception {
        HKPhoneCheckLoginActivity phone = Robolectric.setupActivity(HKPhoneCheckLoginActivity.class);
        phone.findViewById(R.id.area_code).performClick();
        // The area_code click must start the picker for a result. That one intent is used both to
        // build the picker and to deliver its result back to the same request.
        Intent pick = shadowOf(phone).getNextStartedActivityForResult().intent;
        HKSelectAreaCodeActivity areas = Robolectric.buildActivity(HKSelectAreaCodeActivity.class, pick).setup().visible().get();
        View bar = areas.findViewById(R.id.side_bar);
        String[] index = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.area_code_index);
        // This puts the touch at the middle of the H slot, with the bar's height split evenly
        // among the index letters. For example, with 26 letters, H at index 7 and a 520-pixel bar:
        // 520 * 7.5 / 26 = 150.
        float y = bar.getHeight() * (java.util.Arrays.asList(index).indexOf("H") + 0.5f) / index.length;
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN, two pixels inside the bar's right edge, must be enough to move the
        // list. No move or up event follows.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() - 2, y, 0));
        RecyclerView list = areas.findViewById(R.id.area_list);
        LinearLayoutManager rows = (LinearLayoutManager) list.getLayoutManager();
        // The jump may land after the touch returns, so the test waits until the first visible
        // row's index header reads H.
        Account.waitFor(() -> "H".equals(((TextView) rows.findViewByPosition(rows.findFirstVisibleItemPosition())
                .findViewById(R.id.index)).getText().toString()));
        // Picks the fourth visible row of the H section; the assertion below ties that row to Hong
        // Kong +852.
        rows.findViewByPosition(rows.findFirstVisibleItemPosition() + 3).performClick();
        // The picker must finish with result code 203. That code and its result intent are then
        // handed to the login screen, which must show the picked name and code.
        assertEquals(203, shadowOf(areas).getResultCode());
        shadowOf(phone).receiveResult(pick, 203, shadowOf(areas).getResultIntent());
        assertEquals("Hong Kong +852", ((TextView) phone.findViewById(R.id.area_code)).getText().toString());

        // Asking for a code before any phone number is typed must only raise the plz_input_phone
        // toast.
        phone.findViewById(R.id.getcheckcode_btn).performClick();
        Account.waitFor(() -> ShadowToast.showedToast(phone.getString(R.string.plz_input_phone)));
        Account.type(phone, R.id.input_phone_edit_text, "91234567");
        phone.findViewById(R.id.getcheckcode_btn).performClick();
        // Account.sent reads the code the server issued for this number, so the request above must
        // come first.
        Account.type(phone, R.id.check_code_edit_text, Account.sent(server, "91234567"));
        Account.type(phone, R.id.input_picture_code, Account.captcha(server));
        phone.findViewById(R.id.login_btn).performClick();
        Account.waitFor(phone::isFinishing);
        assertTrue(Account.isLogin());
    }
}
