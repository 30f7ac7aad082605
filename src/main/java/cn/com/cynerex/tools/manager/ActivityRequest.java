/*
 * Routes a tapped news item to the screen that shows it, building an Intent from the item's
 * content type and story type and starting it on the given Context. Each public entry point takes
 * a different item shape (StoryObj, MyFavoriteBean, MyMessageBean, or a caller-supplied Intent),
 * but each follows the same order: e-paper check, JSON-URL check with an error toast, shared url
 * and id extras, then one branch per content type. Live items are the exception. For those,
 * requestData fetches the story through HttpManager and only then picks the activity and starts
 * it, so those starts happen after the public call has returned.
 */
package cn.com.cynerex.tools.manager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.com.belrovio.utils.CustomToast;
import cn.com.cynerex.R;
import cn.com.cynerex.entity.MyFavoriteBean;
import cn.com.cynerex.entity.MyMessageBean;
import cn.com.cynerex.news.GalleryActivity;
import cn.com.cynerex.news.CyneRexDetailsActivity;
import cn.com.cynerex.news.HKSloganActivity;
import cn.com.cynerex.obj.StoryObj;
import cn.com.cynerex.paper.NewsletterFloatDetailsActivity;
import cn.com.cynerex.video.HKLiveDetailsActivity;
import cn.com.cynerex.video.HKVideoDetailsActivity;
import cn.com.miroria.okgo.callback.JsonCallback;
import cn.com.miroria.okgo.model.LzyResponse;
import com.lzy.okgo.model.Response;

public class ActivityRequest {

    /**
     * Codes compared with each item's getContentType(); a value matching none of them gets no
     * target class in the routing methods below.
     */
    public static int CONTENT_TYPE_PHOTO = 0;//图文
    public static int CONTENT_TYPE_GALLERY = 1;//图集
    public static int CONTENT_TYPE_SPECIAL = 2;//专题
    public static int CONTENT_TYPE_LIVE = 3;//直播
    public static int CONTENT_TYPE_VOICE = 4;//音频
    public static int CONTENT_TYPE_VIDEO = 5;//视频
    public static int CONTENT_TYPE_ADVERT = 6;//广告
    public static int CONTENT_TYPE_PAPER = 10086;//电子报

    /**
     * Opens a StoryObj from a list. HREF photo stories are the only non-paper items allowed
     * through without a JSON URL, because they open their web link in HKSloganActivity instead.
     */
    public static void goDetailsActivity(Context context, StoryObj item) {
        Intent intent = new Intent();

        // Checked before the JSON-URL test, so an e-paper opens from its id and paper name alone
        // even when it has no JSON URL.
        if (item.getContentType() == CONTENT_TYPE_PAPER){
            intent.setClass(context, NewsletterFloatDetailsActivity.class);
            intent.putExtra("id", item.getId());
            intent.putExtra("name", item.getPaperName());
            context.startActivity(intent);
            return;
        }

        // Example: a video (type 5) with an empty JSON URL gets the error toast and nothing
        // starts; a photo (type 0) with story type HREF and an empty JSON URL passes and opens its
        // web link.
        if (TextUtils.isEmpty(item.getJsonUrl()) && !(item.getContentType() == CONTENT_TYPE_PHOTO && "HREF".equals(item.getStoryType()))) {
            CustomToast.INSTANCE.showToast(R.string.news_open_error);
            return;
        }

        // Set before branching so the live path hands requestData an intent that already carries
        // url and id.
        intent.putExtra("url", item.getJsonUrl());
        intent.putExtra("id", item.getId());

        if (item.getContentType() == CONTENT_TYPE_PHOTO) {
            if ("HREF".equals(item.getStoryType())) {
                intent.putExtra("web_slogan_url", item.getUrl());
                // Unlike the special and advert cases, HREF photo stories also carry the whole
                // story object.
                intent.putExtra("web_slogan_obj", item);
                Log.e("zt", "ActivityRequest");
                intent.setClass(context, HKSloganActivity.class);
            } else {
                intent.setClass(context, CyneRexDetailsActivity.class);
            }
        } else if (item.getContentType() == CONTENT_TYPE_LIVE) {
            // No class is known yet: requestData sets it after fetching the story, so this returns
            // instead of reaching startActivity below.
            requestData(item.getJsonUrl(), intent, context);
            return;
        } else if (item.getContentType() == CONTENT_TYPE_VIDEO || item.getContentType() == CONTENT_TYPE_VOICE) {
            intent.setClass(context, HKVideoDetailsActivity.class);
        } else if (item.getContentType() == CONTENT_TYPE_GALLERY) {
            intent.setClass(context, GalleryActivity.class);
        } else if (item.getContentType() == CONTENT_TYPE_SPECIAL) {
            intent.putExtra("web_slogan_url", item.getUrl());
            intent.setClass(context, HKSloganActivity.class);
        } else if (item.getContentType() == CONTENT_TYPE_ADVERT) {
            intent.putExtra("web_slogan_url", item.getUrl());
            intent.setClass(context, HKSloganActivity.class);
        }

        // For a content type outside the codes handled above, the intent reaches here with extras
        // but no class set.
        context.startActivity(intent);
    }


    /**
     * Same routing and checks as the two-argument StoryObj overload, with one addition: the
     * isFromDagong flag travels to whichever activity opens, including on the live path, since the
     * extra is set before requestData is called.
     */
    public static void goDetailsActivity(Context context, StoryObj item, boolean isFromDagong) {
        Intent intent = new Intent();
        if (item.getContentType() == CONTENT_TYPE_PAPER){
            intent.setClass(context, NewsletterFloatDetailsActivity.class);
            intent.putExtra("id", item.getId());
            intent.putExtra("name", item.getPaperName());
            context.startActivity(intent);
            return;
        }
        if (TextUtils.isEmpty(item.getJsonUrl()) && !(item.getContentType() == CONTENT_TYPE_PHOTO && "HREF".equals(item.getStoryType()))) {
            CustomToast.INSTANCE.showToast(R.string.news_open_error);
            return;
        }

        intent.putExtra("url", item.getJsonUrl());
        intent.putExtra("id", item.getId());
        intent.putExtra("isFromDagong", isFromDagong);

        if (item.getContentType() == CONTENT_TYPE_PHOTO) {
            if ("HREF".equals(item.getStoryType())) {
                intent.putExtra("web_slogan_url", item.getUrl());
                intent.putExtra("web_slogan_obj", item);
                intent.setClass(context, HKSloganActivity.class);
            } else {
                intent.setClass(context, CyneRexDetailsActivity.class);
            }
        } else if (item.getContentType() == CONTENT_TYPE_LIVE) {
            requestData(item.getJsonUrl(), intent, context);
            return;
        } else if (item.getContentType() == CONTENT_TYPE_VIDEO || item.getContentType() == CONTENT_TYPE_VOICE) {
            intent.setClass(context, HKVideoDetailsActivity.class);
        } else if (item.getContentType() == CONTENT_TYPE_GALLERY) {
            intent.setClass(context, GalleryActivity.class);
        } else if (item.getContentType() == CONTENT_TYPE_SPECIAL) {
            intent.putExtra("web_slogan_url", item.getUrl());
            intent.setClass(context, HKSloganActivity.class);
        } else if (item.getContentType() == CONTENT_TYPE_ADVERT) {
            intent.putExtra("web_slogan_url", item.getUrl());
            intent.setClass(context, HKSloganActivity.class);
        }

        context.startActivity(intent);
    }


    /**
     * Routes an item opened from a notification into an intent the caller supplies, tagging it
     * with from=notification. Unlike goDetailsActivity there is no e-paper branch, and an empty
     * JSON URL is refused even for HREF photo stories.
     */
    public static void goDetailsIntent(Intent intent, Context context, StoryObj item) {
        if (TextUtils.isEmpty(item.getJsonUrl())) {
            CustomToast.INSTANCE.showToast(R.string.news_open_error);
            return;
        }

        intent.putExtra("url", item.getJsonUrl());
        intent.putExtra("id", item.getId());
        intent.putExtra("from", "notification");
        // setFlags replaces any flags already on the caller's intent; NEW_TASK lets the start
        // succeed from a non-Activity context such as a receiver or service.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (item.getContentType() == CONTENT_TYPE_PHOTO) {
            if ("HREF".equals(item.getStoryType())) {
                intent.putExtra("web_slogan_url", item.getUrl());
                intent.setClass(context, HKSloganActivity.class);
            } else {
                intent.setClass(context, CyneRexDetailsActivity.class);
            }
        } else if (item.getContentType() == CONTENT_TYPE_LIVE) {
            requestData(item.getJsonUrl(), intent, context);
            return;
        } else if (item.getContentType() == CONTENT_TYPE_VIDEO || item.getContentType() == CONTENT_TYPE_VOICE) {
            intent.setClass(context, HKVideoDetailsActivity.class);
        } else if (item.getContentType() == CONTENT_TYPE_GALLERY) {
            intent.setClass(context, GalleryActivity.class);
        } else if (item.getContentType() == CONTENT_TYPE_SPECIAL) {
            intent.putExtra("web_slogan_url", item.getUrl());
            intent.setClass(context, HKSloganActivity.class);
        } else if (item.getContentType() == CONTENT_TYPE_ADVERT) {
            intent.putExtra("web_slogan_url", item.getUrl());
            intent.setClass(context, HKSloganActivity.class);
        }

        context.startActivity(intent);
    }


    /**
     * Opens a saved favourite. The content and story types come from getTagObj(), the id from
     * getItemId(), and the web link from the bean's own getUrl(); unlike the StoryObj overloads,
     * an empty JSON URL is refused even for HREF photos.
     */
    public static void goDetailsActivity(Context context, MyFavoriteBean item) {
        Intent intent = new Intent();
        if (item.getTagObj().getContentType() == CONTENT_TYPE_PAPER){
           intent.setClass(context, NewsletterFloatDetailsActivity.class);
           intent.putExtra("id", item.getItemId());
           intent.putExtra("name", item.getTagObj().getPaperName());
           context.startActivity(intent);
            return;
        }

        if (TextUtils.isEmpty(item.getJsonUrl())) {
            CustomToast.INSTANCE.showToast(R.string.news_open_error);
            return;
        }

        intent.putExtra("url", item.getJsonUrl());
        intent.putExtra("id", item.getItemId());

        if (item.getTagObj().getContentType() == CONTENT_TYPE_PHOTO) {
            if ("HREF".equals(item.getTagObj().getStoryType())) {
                intent.putExtra("web_slogan_url", item.getUrl());
                intent.setClass(context, HKSloganActivity.class);
            } else {
                intent.setClass(context, CyneRexDetailsActivity.class);
            }
        } else if (item.getTagObj().getContentType() == CONTENT_TYPE_LIVE) {
            requestData(item.getJsonUrl(), intent, context);
            return;
        } else if (item.getTagObj().getContentType() == CONTENT_TYPE_VIDEO || item.getTagObj().getContentType() == CONTENT_TYPE_VOICE) {
            intent.setClass(context, HKVideoDetailsActivity.class);
        } else if (item.getTagObj().getContentType() == CONTENT_TYPE_GALLERY) {
            intent.setClass(context, GalleryActivity.class);
        } else if (item.getTagObj().getContentType() == CONTENT_TYPE_SPECIAL) {
            intent.putExtra("web_slogan_url", item.getUrl());
            intent.setClass(context, HKSloganActivity.class);
        } else if (item.getTagObj().getContentType() == CONTENT_TYPE_ADVERT) {
            intent.putExtra("web_slogan_url", item.getUrl());
            intent.setClass(context, HKSloganActivity.class);
        }

        context.startActivity(intent);
    }


    /**
     * Opens an item from the message list. Only the e-paper test reads the type from getTagObj();
     * every later branch reads the bean's own getContentType() and getStoryType(), and the id
     * comes from getItemId().
     */
    public static void goDetailsActivity(Context context, MyMessageBean item) {
        Intent intent = new Intent();

        if (item.getTagObj().getContentType() == CONTENT_TYPE_PAPER){
            intent.setClass(context, NewsletterFloatDetailsActivity.class);
            intent.putExtra("id", item.getItemId());
            intent.putExtra("name", item.getTagObj().getPaperName());
            context.startActivity(intent);
            return;
        }

        if (TextUtils.isEmpty(item.getJsonUrl())) {
            CustomToast.INSTANCE.showToast(R.string.news_open_error);
            return;
        }

        intent.putExtra("url", item.getJsonUrl());
        intent.putExtra("id", item.getItemId());

        if (item.getContentType() == CONTENT_TYPE_PHOTO) {
            if ("HREF".equals(item.getStoryType())) {
                intent.putExtra("web_slogan_url", item.getUrl());
                intent.setClass(context, HKSloganActivity.class);
            } else {
                intent.setClass(context, CyneRexDetailsActivity.class);
            }
        } else if (item.getContentType() == CONTENT_TYPE_LIVE) {
            requestData(item.getJsonUrl(), intent, context);
            return;
        } else if (item.getContentType() == CONTENT_TYPE_VIDEO || item.getContentType() == CONTENT_TYPE_VOICE) {
            intent.setClass(context, HKVideoDetailsActivity.class);
        } else if (item.getContentType() == CONTENT_TYPE_GALLERY) {
            intent.setClass(context, GalleryActivity.class);
        } else if (item.getContentType() == CONTENT_TYPE_SPECIAL) {
            intent.putExtra("web_slogan_url", item.getUrl());
            intent.setClass(context, HKSloganActivity.class);
        } else if (item.getContentType() == CONTENT_TYPE_ADVERT) {
            intent.putExtra("web_slogan_url", item.getUrl());
            intent.setClass(context, HKSloganActivity.class);
        }
        context.startActivity(intent);
    }


    // Live items open the live player only when the story has a playable media stream
    private static void requestData(String jsonUrl, Intent intent, Context context) {
        // Runs asynchronously: the Context and the partly built intent are captured by the
        // callback, and the activity starts only after the story info arrives, after the caller
        // has returned.
        HttpManager.getInstance().getStoryInfo(jsonUrl, new JsonCallback<LzyResponse<StoryObj>>() {

            @Override
            public void onSuccess(Response<LzyResponse<StoryObj>> response) {
                // Example: a story whose media stream is null, or has an empty URL, opens as an
                // ordinary article in CyneRexDetailsActivity; one with a non-empty stream URL
                // opens HKLiveDetailsActivity.
                if (response.body().data.getMediaStream() == null) {
                    intent.setClass(context, CyneRexDetailsActivity.class);
                } else if (TextUtils.isEmpty(response.body().data.getMediaStream().getUrl())) {
                    intent.setClass(context, CyneRexDetailsActivity.class);
                } else {
                    intent.setClass(context, HKLiveDetailsActivity.class);
                }
                context.startActivity(intent);
            }

            @Override
            public void onError(Response<LzyResponse<StoryObj>> response) {
                // On a failed request nothing starts; the user only sees a network-failure toast
                // after the callback's default error handling.
                super.onError(response);
                CustomToast.INSTANCE.showToast("網絡連接失敗");
            }
        });
    }
}
