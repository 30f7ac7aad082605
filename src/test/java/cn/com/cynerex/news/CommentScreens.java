/*
 * Static helpers for the comment screen tests. login runs the same two requests as the login
 * screen and stores their results, and openStory starts an article and reports its page as loaded.
 * The rest wait on the main looper and search the view tree for texts, rows and like state.
 * waitUntil is the single loop all waiting goes through. texts forces a measure and layout pass
 * before reading, which row and waitForText rely on.
 */
package cn.com.cynerex.news;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.function.BooleanSupplier;

import cn.com.belrovio.utils.SPUtil;
import cn.com.cynerex.R;
import cn.com.cynerex.StartApp;
import cn.com.cynerex.obj.LoginObj;
import cn.com.cynerex.obj.UserMessageObj;
import cn.com.cynerex.tools.manager.HttpManager;
import cn.com.cynerex.tools.manager.RequestUrl;
import com.lzy.okgo.model.Response;
import cn.com.miroria.okgo.callback.JsonCallback;
import cn.com.miroria.okgo.model.LzyResponse;
import cn.com.miroria.utils.SPUtilHttpLibrary;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** What the comment screens' tests share: signing in as the app does, waiting for the server, the texts shown. */
public final class CommentScreens {

    /**
     * No instances; every member is static.
     */
    private CommentScreens() {
    }

    /** HKLoginActivity's calls: postLoginByAccount, the tokens stored, then getUserMessage stored. */
    public static UserMessageObj login(String account, String password) {
        // A one-slot array lets the callbacks hand back the user. It is filled only after the user
        // is saved, so when login returns, both tokens and the user are already stored.
        Object[] got = new Object[1];
        HttpManager.getInstance().postLoginByAccount(account, password, "", new JsonCallback<LzyResponse<LoginObj>>() {
            public void onSuccess(Response<LzyResponse<LoginObj>> r) {
                SPUtilHttpLibrary.setStringShareData("access_token", r.body().data.getAccess_token());
                SPUtilHttpLibrary.setStringShareData("refresh_token", r.body().data.getRefresh_token());
                // getUserMessage is sent only from inside the login callback, after both tokens
                // are stored.
                HttpManager.getInstance().getUserMessage(new JsonCallback<LzyResponse<UserMessageObj>>() {
                    public void onSuccess(Response<LzyResponse<UserMessageObj>> u) {
                        SPUtil.saveObject(RuntimeEnvironment.getApplication(), "sp_user_message_key", u.body().data);
                        got[0] = u.body().data;
                    }
                });
            }
        });
        waitUntil(() -> got[0] != null);
        return (UserMessageObj) got[0];
    }

    /** Opens a story's article screen as ActivityRequest does; its page loads and its comments show. */
    public static CyneRexDetailsActivity openStory(String id) {
        // RequestUrl.createUrl builds the address from the story path; for example, id s101 gives
        // /api/v1/stories/s101.
        CyneRexDetailsActivity story = open(CyneRexDetailsActivity.class, new Intent()
                .putExtra("url", RequestUrl.createUrl("/api/v1/stories/" + id)).putExtra("id", id));
        WebView page = story.findViewById(R.id.wv_content);
        // Waits until the screen has set its WebChromeClient. Robolectric's WebView runs no page,
        // so the test reports 100% progress itself to trigger what the screen does once a page has
        // loaded.
        waitUntil(() -> shadowOf(page).getWebChromeClient() != null);
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100); // the page has loaded
        return story;
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() runs create, start and resume. The intent's class is set to the screen here, so
        // callers only need to supply extras.
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** Runs the main looper (where the server's answers arrive) until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
        waitUntil(condition, "timed out");
    }

    private static void waitUntil(BooleanSupplier condition, Object failure) {
        // 500 rounds of idle and a 20 ms sleep come to about 10 s plus idle time. The condition is
        // checked after each idle, so one that is already true returns after a single idle.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // String.valueOf calls the failure's toString only here, so waitForText builds its list of
        // texts only on timeout.
        fail(String.valueOf(failure));
    }

    /** Waits until the screen shows the text. */
    public static void waitForText(Activity screen, String text) {
        waitUntil(() -> texts(screen).contains(text), new Object() {
            public String toString() {
                return "no \"" + text + "\" in " + texts(screen);
            }
        });
    }

    /** The list row (of the outer list, or of a comment's inline replies) that shows the text. */
    public static View row(Activity screen, String text) {
        // Called for its measure and layout pass, so the tree searched below reflects the latest
        // changes.
        texts(screen);
        View view = find(screen.getWindow().getDecorView(), text);
        if (view == null) {
            fail("no row shows " + text);
        }
        // Climbs to the child of the nearest RecyclerView, which is the row's item view; for a
        // reply inside a comment, that is the row of the inner list.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static View find(View view, String text) {
        // contentEquals compares the CharSequence as it is, so spanned text matches its plain
        // string.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // Depth first with children in order, and the first match wins, so when a text appears
        // twice the earlier one in tree order is returned.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The like count a row shows, "" when hidden. */
    public static String likes(View row) {
        TextView count = row.findViewById(R.id.tv_good_count);
        // isShown is false if the view or any of its ancestors is not visible, so a hidden count
        // reads as an empty string.
        return count.isShown() ? count.getText().toString() : "";
    }

    /** Whether the row's like icon is the liked one. */
    public static boolean liked(View row) {
        ImageView icon = row.findViewById(R.id.iv_good);
        // Compares the resource the drawable was created from with the blue icon; any other icon
        // counts as not liked.
        return shadowOf(icon.getDrawable()).getCreatedFromResId() == R.mipmap.icon_comment_good_blue;
    }

    public static List<String> texts(Activity screen) {
        View root = screen.getWindow().getDecorView();
        // Measures the decor view at exactly its current size and lays it out again, so changes
        // made since the last pass apply before StartApp.visibleTexts reads the tree.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        return StartApp.visibleTexts(root);
    }
}
