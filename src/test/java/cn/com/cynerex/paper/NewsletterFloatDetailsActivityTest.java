/*
 * Walks from a page of today's 大公報 to one of its articles and through the article screen: reading
 * its text, starting the listen player, posting a comment once logged in, and sharing by mail.
 * Screens are started with EPaperActivityTest's open, so the e-paper screen is paused when the
 * article opens, and tearDown closes them newest first before stopping the server. logIn chains
 * the account login into the user-message request and waits until HKLoginActivity.IsLogin reports
 * true.
 */
package cn.com.cynerex.paper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.belrovio.utils.SPUtil;
import cn.com.cynerex.R;
import cn.com.cynerex.StartApp;
import cn.com.cynerex.login.activity.HKLoginActivity;
import cn.com.cynerex.obj.LoginObj;
import cn.com.cynerex.obj.UserMessageObj;
import cn.com.cynerex.paper.fragment.EPaperFragment;
import cn.com.cynerex.tools.manager.HttpManager;
import com.lzy.okgo.model.Response;
import cn.com.miroria.okgo.callback.JsonCallback;
import cn.com.miroria.okgo.model.LzyResponse;
import cn.com.miroria.utils.SPUtilHttpLibrary;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import standin.StandInServer;

import static cn.com.cynerex.paper.EPaperActivityTest.closeAll;
import static cn.com.cynerex.paper.EPaperActivityTest.open;
import static cn.com.cynerex.paper.EPaperActivityTest.openPaper;
import static cn.com.cynerex.paper.EPaperActivityTest.tapRow;
import static cn.com.cynerex.paper.EPaperActivityTest.closeAll;
import static cn.com.cynerex.paper.EPaperActivityTest.open;
import static cn.com.cynerex.paper.EPaperActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A page's article list and an article, against the stand-in's 大公報 (seed.json "books"). */
@RunWith(RobolectricTestRunner.class)
public class NewsletterFloatDetailsActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0).start();
    }

    @After
    public void tearDown() {
        closeAll();
        server.stop();
    }

    /** Logs in by the calls HKLoginActivity makes, storing what it stores. */
    private void logIn() throws InterruptedException {
        // The user-message request is sent only from inside the login callback, after both tokens
        // are stored; the wait below polls IsLogin every 20 ms for up to 10 s.
        HttpManager.getInstance().postLoginByAccount("demo@example.com", "demo1234", "", new JsonCallback<LzyResponse<LoginObj>>() {
            @Override
            public void onSuccess(Response<LzyResponse<LoginObj>> response) {
                SPUtilHttpLibrary.setStringShareData("access_token", response.body().data.getAccess_token());
                SPUtilHttpLibrary.setStringShareData("refresh_token", response.body().data.getRefresh_token());
                HttpManager.getInstance().getUserMessage(new JsonCallback<LzyResponse<UserMessageObj>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UserMessageObj>> response) {
                        SPUtil.saveObject(RuntimeEnvironment.getApplication(), "sp_user_message_key", response.body().data);
                    }
                });
            }
        });
        waitFor("the login", () -> HKLoginActivity.IsLogin(RuntimeEnvironment.getApplication()));
    }

    /** Shares by the comment bar's share icon and mails it; the mail's subject. */
    private static String shareByMail(Activity article) {
        // The share icon shows a dialog of share targets; getLatestDialog returns it, and ll_email
        // is its mail entry.
        article.findViewById(R.id.iv_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_email).performClick();
        // The mail entry starts a chooser; its EXTRA_INTENT is the mail intent that carries the
        // subject.
        Intent chooser = shadowOf(article).getNextStartedActivity();
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_SUBJECT);
    }

    @Test
    public void aPagesArticleListOpensTheArticleToReadListenCommentAndShare() throws Exception {
        Activity paper = open(EPaperActivity.class, new Intent());
        EPaperFragment tkp = openPaper(paper, 0);
        tkp.mBinding.txtListBottom.performClick();
        // The article list is shown by the bottom button, and the wait ends once its container is
        // visible.
        waitFor("the article list", () -> tkp.mBinding.containerFloatView.getVisibility() == View.VISIBLE);
        RecyclerView list = tkp.mBinding.recyclerViewFloat;
        // Tapping row 0 opens its article, and the list's visible texts are the titles of the
        // page's two articles.
        tapRow(list, 0);
        assertEquals(java.util.Arrays.asList("財政預算案三讀通過", "港鐵新綫試車順利"), StartApp.visibleTexts(list));
        Intent open = shadowOf(paper).getNextStartedActivity();
        String today = new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date());
        // The article id is the page uuid plus _a1, e.g. tkp_T_p1_a1 for today T.
        assertEquals("tkp_" + today + "_p1_a1", open.getStringExtra("id"));

        Activity article = open(NewsletterFloatDetailsActivity.class, open);
        TextView title = article.findViewById(R.id.tv_title);
        // The title arrives from the server, so the wait ends on its text; the column, content and
        // one-item list below are read after that.
        waitFor("the article", () -> "財政預算案三讀通過".contentEquals(title.getText()));
        assertEquals("大公報A1:要聞", ((TextView) article.findViewById(R.id.tv_column)).getText().toString());
        assertEquals("立法會三讀通過財政預算案，紓困措施下月實施。", ((TextView) article.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(1, ((RecyclerView) article.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // listen: the device plays what the text-to-speech host hands out
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        article.findViewById(R.id.img_listen).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, article.findViewById(R.id.listen_layout).getVisibility());
        // The listen bar is visible with its start button enabled.
        assertTrue(article.findViewById(R.id.iv_start).isEnabled());

        // comment, logged in
        logIn();
        // Comments are made through the input bar's dialog, as on the story screen, taking the
        // latest dialog as the one just opened.
        article.findViewById(R.id.ll_input).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.comment_editText)).setText("好消息");
        input.findViewById(R.id.tv_commit).performClick();
        TextView count = article.findViewById(R.id.tv_count);
        // The count text changes to "1" once the comment has gone through, so it is waited for.
        waitFor("the comment count", () -> "1".contentEquals(count.getText()));

        // share by mail, twice: the paper's name heads the subject once
        ResolveInfo mail = new ResolveInfo();
        mail.activityInfo = new ActivityInfo();
        mail.activityInfo.packageName = "mail.app";
        mail.activityInfo.name = "mail.app.Compose";
        // Registers a mail app for ACTION_SENDTO with a mailto: URI in the shadow package manager,
        // so a lookup of mail handlers finds one.
        shadowOf(article.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mail);
        assertEquals("【大公報】  財政預算案三讀通過", shareByMail(article));
        // Each share starts its own chooser, read fresh by shareByMail, so both subjects are
        // checked.
        assertEquals("【大公報】  財政預算案三讀通過", shareByMail(article));
    }
}
