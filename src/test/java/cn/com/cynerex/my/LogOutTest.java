/*
 * Walks a user through logging in, opening settings from the My tab, logging out and handing the
 * result back. It then checks that both tokens and the stored user are gone and that the tab shows
 * the logged-out name. Account.track in setUp and Account.leave in tearDown bracket each test,
 * around a fresh StandInServer.
 */
package cn.com.cynerex.my;

import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import cn.com.belrovio.utils.SPUtil;
import cn.com.cynerex.R;
import cn.com.cynerex.StartApp;
import cn.com.cynerex.login.activity.Account;
import cn.com.cynerex.login.activity.HKLoginActivity;
import cn.com.cynerex.main.HKTabActivity;
import cn.com.miroria.utils.SPUtilHttpLibrary;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LogOutTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0).start();
        Account.track();
        // The permissions are granted before any screen is built, so later screens start with them
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StartApp.PERMISSIONS);
    }

    @After
    public void tearDown() {
        Account.leave();
        server.stop();
    }

    /** Job 8: logging out in settings clears the tokens and the user, and the My tab shows the logged-out view. */
    @Test
    public void logOutFromSettings() throws Exception {
        HKLoginActivity login = Account.logIn(server, "demo@example.com", "demo1234");
        Account.waitFor(login::isFinishing);
        HKTabActivity tabs = Robolectric.buildActivity(HKTabActivity.class).setup().get();
        tabs.findViewById(R.id.tab_layout_my).performClick();
        Account.waitFor(() -> tabs.findViewById(R.id.tv_sys_container) != null && tabs.findViewById(R.id.tv_sys_container).isShown());
        TextView name = tabs.findViewById(R.id.tv_name);
        assertFalse(tabs.getString(R.string.un_login).equals(name.getText().toString()));

        tabs.findViewById(R.id.tv_sys_container).performClick();
        // Settings is started for a result; the captured IntentForResult is used both to build the
        // settings screen and to answer the tab screen.
        ShadowActivity.IntentForResult open = shadowOf(tabs).getNextStartedActivityForResult();
        HKSystemSettingActivity settings = Robolectric.buildActivity(HKSystemSettingActivity.class, open.intent).setup().get();
        settings.findViewById(R.id.logout_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        assertEquals(201, shadowOf(settings).getResultCode());
        // Robolectric does not pass one activity's result to another, so the 201 is handed to the
        // tab screen by hand, which runs its result handling before the asserts below.
        shadowOf(tabs).receiveResult(open.intent, 201, new Intent());

        assertNull(SPUtilHttpLibrary.getStringShareData("access_token", null));
        assertNull(SPUtilHttpLibrary.getStringShareData("refresh_token", null));
        assertNull(SPUtil.getObject(RuntimeEnvironment.getApplication(), "sp_user_message_key"));
        // name is the same TextView read before logout, so this checks that it was updated in
        // place.
        assertEquals(tabs.getString(R.string.un_login), name.getText().toString());
    }
}
