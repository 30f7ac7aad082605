/*
 * Builds the bottom-sheet share menus for three kinds of content (stories, e-paper newsletter
 * entries and columns) and carries out the share the user picks. Each showShareDialog overload
 * inflates the same share layout, stretches it to the screen width at the bottom of the window,
 * localizes three labels from App.getInstance().isEn(), and wires one click listener per target:
 * email, Facebook, WhatsApp, WeChat chat, WeChat Moments, the system chooser and, for stories and
 * columns, a poster screen. WeChat clicks go through the getBitmap overloads, which load a
 * thumbnail with Glide and hand it, or a bundled icon, to WxShareUtils. isAppInstall gates the
 * WhatsApp and WeChat targets, and sendEmail builds a chooser limited to mail apps. The class has
 * no fields, so every call works only from its arguments.
 */
package cn.com.cynerex.tools.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Parcelable;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.belrovio.utils.CustomToast;
import cn.com.cynerex.App;
import cn.com.cynerex.R;
import cn.com.cynerex.main.SharePosterActivity;
import cn.com.cynerex.obj.ColumnObj;
import cn.com.cynerex.obj.CoverImageObj;
import cn.com.cynerex.obj.NewsLetterDetailsObj;
import cn.com.cynerex.obj.StoryObj;
import cn.com.cynerex.tools.manager.RequestUrl;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers only; with no fields, nothing is carried from one dialog to the next.
 */
public class DialogUtils {

    /**
     * Shows the share menu for a story. The optional currentProcess value is read only by the
     * poster entry: passing nothing, or 100 as the first value, lets the poster open, while a call
     * such as showShareDialog(activity, story, 60) makes that entry show a "not loaded yet" toast
     * instead. After the dialog is shown, the method fires the author CiCustom events with the
     * story's editor and, when title, id and column id are all non-empty, the reprint events.
     */
    public static void showShareDialog(final Activity context, final StoryObj obj, int... currentProcess) {
        // The BottomDialog theme, together with the BOTTOM gravity set below, pins the menu to the
        // lower edge of the screen.
        Dialog dialog = new Dialog(context, R.style.BottomDialog);
        View layout = LayoutInflater.from(context).inflate(R.layout.layout_share_item, null);
        dialog.setContentView(layout);
        // The view was inflated without a parent, so it has no layout params until setContentView
        // attaches it; reading them before that call would give null and the width change below
        // would fail.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layout.getLayoutParams();
        // The full display width in pixels, so the sheet spans edge to edge whatever width the
        // theme would otherwise give the dialog window.
        params.width = context.getResources().getDisplayMetrics().widthPixels;
        layout.setLayoutParams(params);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Alpha 1.0 keeps the dialog window fully opaque.
        lp.alpha = 1.0f;
        window.setAttributes(lp);

        TextView ll_email_txt = dialog.findViewById(R.id.ll_email_txt);
        // Only these three labels are switched in code. The other entries keep the text from the
        // layout.
        if (App.getInstance().isEn()) {
            ll_email_txt.setText("Mail");
        } else {
            ll_email_txt.setText("郵件");
        }

        LinearLayout ll_email = dialog.findViewById(R.id.ll_email);

        // The share URL becomes the mail body and the title the subject. The report call runs even
        // when sendEmail finds no mail app and returns early with a toast.
        ll_email.setOnClickListener(v -> {
            sendEmail(context, obj.getShareUrl(), obj.getTitle());
            NewCIUtils.miniCiReport(context, "share", obj.getId(), "{}", NewCIUtils.TRACE_ID.traceId);
            dialog.dismiss();
        });
        LinearLayout ll_facebook = dialog.findViewById(R.id.ll_facebook);
        ll_facebook.setOnClickListener(v -> {
            // The Facebook SDK share dialog gets only the link; Mode.AUTOMATIC lets the SDK pick
            // how to present it.
            ShareLinkContent content = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(obj.getShareUrl()))
                    .build();
            ShareDialog shareDialog = new ShareDialog(context);
            shareDialog.show(content, ShareDialog.Mode.AUTOMATIC);
            dialog.dismiss();
            NewCIUtils.miniCiReport(context, "share", obj.getId(), "{}", NewCIUtils.TRACE_ID.traceId);
        });
        LinearLayout ll_whatsApp = dialog.findViewById(R.id.ll_whatsApp);
        ll_whatsApp.setOnClickListener(v -> {
            // The install check decides between launching and a toast. setPackage limits the send
            // intent to that one app, and the share is reported only when the app is present.
            boolean isInstall = isAppInstall(context, "com.whatsapp");
            if (isInstall) {
                Intent textIntent = new Intent();
                textIntent.setAction(Intent.ACTION_SEND);
                textIntent.putExtra(Intent.EXTRA_TEXT, obj.getShareUrl());
                textIntent.setType("text/html");
                textIntent.setPackage("com.whatsapp");
                context.startActivity(textIntent);
                NewCIUtils.miniCiReport(context, "share", obj.getId(), "{}", NewCIUtils.TRACE_ID.traceId);
            } else {
                CustomToast.INSTANCE.showToast(App.getInstance().isEn() ? "Unable to open WhatsApp, please confirm whether WhatsApp is installed" : "無法打開WhatsApp，請確定是否安裝了WhatsApp");
            }
            dialog.dismiss();
        });

        LinearLayout ll_weChat = dialog.findViewById(R.id.ll_weChat);
        ll_weChat.setOnClickListener(v -> {
            boolean isInstall = isAppInstall(context, "com.tencent.mm");
            if (isInstall) {
                // With at least one thumbnail, getBitmap loads the first one asynchronously.
                // Without one, shareNullBitmap shares at once with the bundled icon. The dialog is
                // dismissed right after either call, while the Glide load keeps going, because
                // that load is tied to the activity, not to the dialog.
                if (null != obj.getThumbnails() && obj.getThumbnails().size() > 0) {
                    getBitmap(context, obj, "wx_share");
                } else {
                    shareNullBitmap(context,obj, "wx_share");
                }
                NewCIUtils.miniCiReport(context, "share", obj.getId(), "{}", NewCIUtils.TRACE_ID.traceId);
            } else {
                CustomToast.INSTANCE.showToast(App.getInstance().isEn() ? "Unable to open WeChat, please confirm whether WeChat is installed" : "無法打開微信，請確定是否安裝了微信");
            }
            dialog.dismiss();
        });


        TextView ll_moments_txt = dialog.findViewById(R.id.ll_moments_txt);
        if (App.getInstance().isEn()) {
            ll_moments_txt.setText("Moments");
        } else {
            ll_moments_txt.setText("朋友圈");
        }
        LinearLayout ll_moments = dialog.findViewById(R.id.ll_moments);
        ll_moments.setOnClickListener(v -> {
            // Same flow as the chat entry, but the "wx_time_line_share" type sends the share to
            // the timeline method of WxShareUtils.
            boolean isInstall = isAppInstall(context, "com.tencent.mm");
            if (isInstall) {
                if (null != obj.getThumbnails() && obj.getThumbnails().size() > 0) {
                    getBitmap(context, obj, "wx_time_line_share");
                } else {
                    shareNullBitmap(context,obj, "wx_time_line_share");
                }
                NewCIUtils.miniCiReport(context, "share", obj.getId(), "{}", NewCIUtils.TRACE_ID.traceId);
            } else {
                CustomToast.INSTANCE.showToast(App.getInstance().isEn() ? "Unable to open Moments, please confirm whether WeChat is installed" : "無法打開朋友圈，請確定是否安裝了微信");
            }
            dialog.dismiss();
        });
        LinearLayout ll_system = dialog.findViewById(R.id.ll_system);
        TextView ll_system_txt = dialog.findViewById(R.id.ll_system_txt);
        if (App.getInstance().isEn()) {
            ll_system_txt.setText("SystemShare");
        } else {
            ll_system_txt.setText("系統分享");
        }

        ll_system.setOnClickListener(v -> {

            // Installs a VM policy built from a fresh builder, which replaces any VM policy set
            // earlier in the process with one that has no detections, so sending stream URIs below
            // raises no file-URI exposure error.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();

            List<Intent> shareList = new ArrayList<>();
            PackageManager pm;
            List<ResolveInfo> resInfo;

            // Lists every activity that accepts a plain-text ACTION_SEND. One explicit intent is
            // then built per activity, so the chooser shows each one with content tailored to it.
            Intent txtIntent = new Intent();
            txtIntent.setAction(Intent.ACTION_SEND);
            txtIntent.setType("text/plain");
            pm = context.getPackageManager();
            resInfo = pm.queryIntentActivities(txtIntent, 0);

            if (resInfo != null && resInfo.size() > 0) {
                for (ResolveInfo ri : resInfo) {
                    // One specific package gets an image-typed intent with a subject line and,
                    // when the story has a thumbnail, the first thumbnail's URL as EXTRA_STREAM.
                    if ("com.dotdotnews.bdzh".equals(ri.activityInfo.packageName)) {
                        Intent shareMsgIntent = new Intent(Intent.ACTION_SEND);
                        shareMsgIntent.setType("image/*");
                        shareMsgIntent.putExtra(Intent.EXTRA_TEXT, obj.getShareUrl());
                        shareMsgIntent.putExtra(Intent.EXTRA_SUBJECT, obj.getTitle() + "-" + context.getResources().getString(R.string.app_name));
                        if (null != obj.getThumbnails() && obj.getThumbnails().size() > 0) {
                            shareMsgIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(obj.getThumbnails().get(0).getUrl()));
                        }
                        shareMsgIntent.setComponent(new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name));
                        shareList.add(shareMsgIntent);
                    } else {
                        // Every other handler gets plain text made of title, a dash, the app name,
                        // a newline and the share URL, for example "Budget-" followed by the app
                        // name, then the link on the next line.
                        Intent shareMsgIntent = new Intent(Intent.ACTION_SEND);
                        shareMsgIntent.setType("text/plain");
                        shareMsgIntent.putExtra(Intent.EXTRA_TEXT, obj.getTitle() + "-" + context.getResources().getString(R.string.app_name) + "\n" + obj.getShareUrl());
                        shareMsgIntent.setComponent(new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name));
                        shareList.add(shareMsgIntent);
                    }
                }
            }
            // The first collected intent becomes the chooser's main target, and the remaining ones
            // are passed as EXTRA_INITIAL_INTENTS so they appear as extra entries in the same
            // chooser.
            Intent shareIntent = Intent.createChooser(shareList.remove(0), "To:示例資訊");
            shareIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, shareList.toArray(new Parcelable[]{}));
            ActivityUtils.startActivity(shareIntent);

            dialog.dismiss();
            NewCIUtils.miniCiReport(context, "share", obj.getId(), "{}", NewCIUtils.TRACE_ID.traceId);

        });

        LinearLayout ll_poster = dialog.findViewById(R.id.ll_poster);
        ll_poster.setVisibility(View.VISIBLE);
        // Opens SharePosterActivity with the story's details, unless the caller's progress value
        // says the page is still loading.
        ll_poster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks only when a progress value was passed and it differs from 100. Omitting
                // the argument always lets the poster through.
                if (currentProcess != null && currentProcess.length > 0 && 100 != currentProcess[0]) {
                    CustomToast.INSTANCE.showToast("頁面內容未加載完成，請稍後分享!");
                    dialog.dismiss();
                    return;
                }

                // Stays null when there are no thumbnails or the first entry is null, so the
                // poster screen then receives a null picUrl extra.
                String pictureUrl = null;
                List<CoverImageObj> thumbnails = obj.getThumbnails();
                if (null != thumbnails && thumbnails.size() > 0) {
                    CoverImageObj coverImageObj = thumbnails.get(0);
                    if (null != coverImageObj) {
                        pictureUrl = coverImageObj.getUrl();
                    }
                }

                Intent intent = new Intent();
                intent.setClass(context, SharePosterActivity.class);
                intent.putExtra("picUrl", pictureUrl);
                // The current page URL is preferred when it is set; otherwise the share URL is
                // used as the poster's LogoUrl.
                intent.putExtra("LogoUrl", TextUtils.isEmpty(obj.getCurrentUrl()) ? obj.getShareUrl() : obj.getCurrentUrl());
                // The articleId extra carries the current date-time string from DateUtil, not the
                // story id.
                intent.putExtra("articleId", DateUtil.getStringCurrentDateTimeSS());
                intent.putExtra("title", obj.getTitle());
                intent.putExtra("publishTime", obj.getPublishTime());
                context.startActivity(intent);
                dialog.dismiss();
                NewCIUtils.miniCiReport(context, "share", obj.getId(), "{}", NewCIUtils.TRACE_ID.traceId);
            }
        });
        RelativeLayout btn_back = dialog.findViewById(R.id.btn_back);
        btn_back.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
        // These two events get the editor value whatever it is, before any emptiness check.
        CiCustom.CIWithType(CiCustom.CIType.CITypeIsAuthorActive,obj.getEditor());
        CiCustom.CIWithType(CiCustom.CIType.CITypeIsAuthorReprint,obj.getEditor());

        // All three fields must be non-empty. For example, title "Budget", id "42" and column "7"
        // serialize to ["Budget","STORY_42","COLUMN_7"], which is the payload of the reprint
        // event.
        if (!TextUtils.isEmpty(obj.getTitle()) && !TextUtils.isEmpty(obj.getId()) && !TextUtils.isEmpty(obj.getColumnId())) {
            JsonArray ja =  new JsonArray();
            ja.add(obj.getTitle());
            ja.add("STORY_" + obj.getId());
            ja.add("COLUMN_" +obj.getColumnId());
            CiCustom.CIWithType(CiCustom.CIType.CITypeIsArticleReprint, ja.toString());
            // An original category of 1 sends the same payload a second time under the
            // original-reprint type.
            if (obj.getOriginalCategory() == 1) {
                CiCustom.CIWithType(CiCustom.CIType.CITypeIsArticleOriginalReprint, ja.toString());
            }
        }
    }


    /**
     * 电子报分享
     */
    public static void showShareDialog(final Activity context, final NewsLetterDetailsObj obj) {
        // The newsletter link is derived from the uuid. A uuid "abc" gives
        // RequestUrl.createUrl("/epaper/view/newsDetail/abc.html"), and every target below shares
        // this link rather than a URL taken from obj.
        final String shareUrl = RequestUrl.createUrl("/epaper/view/newsDetail/" + obj.getUuid() + ".html");
        // Remains an empty string when no file has a path. The WeChat targets then use the bundled
        // icon, and the system share leaves out the stream.
        String imageUrl = "";
        // the first file with a path is used as the share image
        for (NewsLetterDetailsObj.FilesBean filesObj : obj.getFiles()) {
            if (TextUtils.isEmpty(filesObj.getPath())) {
                continue;
            }
            imageUrl = filesObj.getPath();
            break;
        }

        // The lambdas below need an effectively final variable, and imageUrl is reassigned inside
        // the loop, so a final copy is made.
        final String finalImageUrl = imageUrl;
        Dialog dialog = new Dialog(context, R.style.BottomDialog);
        View layout = LayoutInflater.from(context).inflate(R.layout.layout_share_item, null);
        dialog.setContentView(layout);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layout.getLayoutParams();
        params.width = context.getResources().getDisplayMetrics().widthPixels;
        layout.setLayoutParams(params);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 1.0f;
        window.setAttributes(lp);

        TextView ll_email_txt = (TextView) dialog.findViewById(R.id.ll_email_txt);
        if (App.getInstance().isEn()) {
            ll_email_txt.setText("Mail");
        } else {
            ll_email_txt.setText("郵件");
        }

        LinearLayout ll_email = (LinearLayout) dialog.findViewById(R.id.ll_email);
        // Newsletter shares are reported under getNewsId(), not the uuid used in the link.
        ll_email.setOnClickListener(v -> {
            sendEmail(context, shareUrl, obj.getTitle());
            dialog.dismiss();
            NewCIUtils.miniCiReport(context, "share", obj.getNewsId(), "{}", NewCIUtils.TRACE_ID.traceId);
        });

        LinearLayout ll_facebook = (LinearLayout) dialog.findViewById(R.id.ll_facebook);
        ll_facebook.setOnClickListener(v -> {
            ShareLinkContent content = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(shareUrl))
                    .build();
            ShareDialog shareDialog = new ShareDialog(context);
            shareDialog.show(content, ShareDialog.Mode.AUTOMATIC);
            dialog.dismiss();
            NewCIUtils.miniCiReport(context, "share", obj.getNewsId(), "{}", NewCIUtils.TRACE_ID.traceId);
        });

        LinearLayout ll_whatsApp = (LinearLayout) dialog.findViewById(R.id.ll_whatsApp);
        ll_whatsApp.setOnClickListener(v -> {
            boolean isInstall = isAppInstall(context, "com.whatsapp");
            if (isInstall) {
                Intent textIntent = new Intent();
                textIntent.setAction(Intent.ACTION_SEND);
                textIntent.putExtra(Intent.EXTRA_TEXT, shareUrl);
                textIntent.setType("text/html");
                textIntent.setPackage("com.whatsapp");
                context.startActivity(textIntent);
                NewCIUtils.miniCiReport(context, "share", obj.getNewsId(), "{}", NewCIUtils.TRACE_ID.traceId);
            } else {
                CustomToast.INSTANCE.showToast(App.getInstance().isEn() ? "Unable to open WhatsApp, please confirm whether WhatsApp is installed" : "無法打開WhatsApp，請確定是否安裝了WhatsApp");
            }
            dialog.dismiss();
        });

        LinearLayout ll_weChat = (LinearLayout) dialog.findViewById(R.id.ll_weChat);
        ll_weChat.setOnClickListener(v -> {
            boolean isInstall = isAppInstall(context, "com.tencent.mm");
            if (isInstall) {
                // The private newsletter overload of getBitmap gets the built link and the chosen
                // image URL, because neither can be derived again from obj alone.
                getBitmap(context, shareUrl, finalImageUrl, obj, "wx_share");
                NewCIUtils.miniCiReport(context, "share", obj.getNewsId(), "{}", NewCIUtils.TRACE_ID.traceId);
            } else {
                CustomToast.INSTANCE.showToast(App.getInstance().isEn() ? "Unable to open WeChat, please confirm whether WeChat is installed" : "無法打開微信，請確定是否安裝了微信");
            }
            dialog.dismiss();
        });

        TextView ll_moments_txt = (TextView) dialog.findViewById(R.id.ll_moments_txt);
        if (App.getInstance().isEn()) {
            ll_moments_txt.setText("Moments");
        } else {
            ll_moments_txt.setText("朋友圈");
        }
        LinearLayout ll_moments = (LinearLayout) dialog.findViewById(R.id.ll_moments);
        ll_moments.setOnClickListener(v -> {
            boolean isInstall = isAppInstall(context, "com.tencent.mm");
            if (isInstall) {
                getBitmap(context, shareUrl, finalImageUrl, obj, "wx_time_line_share");
                NewCIUtils.miniCiReport(context, "share", obj.getNewsId(), "{}", NewCIUtils.TRACE_ID.traceId);
            } else {
                CustomToast.INSTANCE.showToast(App.getInstance().isEn() ? "Unable to open Moments, please confirm whether WeChat is installed" : "無法打開朋友圈，請確定是否安裝了微信");
            }
            dialog.dismiss();
        });

        LinearLayout ll_system = (LinearLayout) dialog.findViewById(R.id.ll_system);
        TextView ll_system_txt = (TextView) dialog.findViewById(R.id.ll_system_txt);
        if (App.getInstance().isEn()) {
            ll_system_txt.setText("SystemShare");
        } else {
            ll_system_txt.setText("系統分享");
        }
        ll_system.setOnClickListener(v -> {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();

            List<Intent> shareList = new ArrayList<>();
            PackageManager pm;
            List<ResolveInfo> resInfo;

            Intent txtIntent = new Intent();
            txtIntent.setAction(Intent.ACTION_SEND);
            txtIntent.setType("text/plain");
            pm = context.getPackageManager();
            resInfo = pm.queryIntentActivities(txtIntent, 0);

            if (resInfo != null && resInfo.size() > 0) {
                for (ResolveInfo ri : resInfo) {
                    if ("com.dotdotnews.bdzh".equals(ri.activityInfo.packageName)) {
                        Intent shareMsgIntent = new Intent(Intent.ACTION_SEND);
                        shareMsgIntent.setType("image/*");
                        shareMsgIntent.putExtra(Intent.EXTRA_TEXT, shareUrl);
                        shareMsgIntent.putExtra(Intent.EXTRA_SUBJECT, obj.getTitle() + "-" + context.getResources().getString(R.string.app_name));
                        // The stream extra is added only for a non-empty image URL, so an entry
                        // without file paths sends text and subject only.
                        if (!TextUtils.isEmpty(finalImageUrl)) {
                            shareMsgIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(finalImageUrl));
                        }
                        shareMsgIntent.setComponent(new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name));
                        shareList.add(shareMsgIntent);
                    } else {
                        Intent shareMsgIntent = new Intent(Intent.ACTION_SEND);
                        shareMsgIntent.setType("text/plain");
                        shareMsgIntent.putExtra(Intent.EXTRA_TEXT, obj.getTitle() + "-" + context.getResources().getString(R.string.app_name) + "\n" + shareUrl);
                        shareMsgIntent.setComponent(new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name));
                        shareList.add(shareMsgIntent);
                    }
                }
            }
            Intent shareIntent = Intent.createChooser(shareList.remove(0), "To:示例資訊");
            shareIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, shareList.toArray(new Parcelable[]{}));
            ActivityUtils.startActivity(shareIntent);

            dialog.dismiss();
            NewCIUtils.miniCiReport(context, "share", obj.getNewsId(), "{}", NewCIUtils.TRACE_ID.traceId);
        });

        // This menu wires no poster listener and does not change the poster entry's visibility, so
        // that entry keeps whatever the layout gives it.
        RelativeLayout btn_back = dialog.findViewById(R.id.btn_back);
        btn_back.setOnClickListener(view -> {
            dialog.dismiss();
        });

        dialog.show();
        // Author events use getAuthor(). This overload sends no reprint events.
        CiCustom.CIWithType(CiCustom.CIType.CITypeIsAuthorActive,obj.getAuthor());
        CiCustom.CIWithType(CiCustom.CIType.CITypeIsAuthorReprint,obj.getAuthor());
    }

    /**
     * 频道分享
     */
    public static void showShareDialog(final Activity context, final ColumnObj obj, int... currentProcess) {
        // Column share menu: links come from getUrl() and text from getName(). Unlike the story
        // and newsletter menus, none of these listeners calls NewCIUtils.miniCiReport.
        Dialog dialog = new Dialog(context, R.style.BottomDialog);
        View layout = LayoutInflater.from(context).inflate(R.layout.layout_share_item, null);
        dialog.setContentView(layout);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layout.getLayoutParams();
        params.width = context.getResources().getDisplayMetrics().widthPixels;
        layout.setLayoutParams(params);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 1.0f;
        window.setAttributes(lp);

        TextView ll_email_txt = (TextView) dialog.findViewById(R.id.ll_email_txt);
        if (App.getInstance().isEn()) {
            ll_email_txt.setText("Mail");
        } else {
            ll_email_txt.setText("郵件");
        }

        LinearLayout ll_email = (LinearLayout) dialog.findViewById(R.id.ll_email);
        ll_email.setOnClickListener(v -> {
            // The column name serves as the mail subject and the column URL as the body.
            sendEmail(context, obj.getUrl(), obj.getName());
            dialog.dismiss();
        });

        LinearLayout ll_facebook = (LinearLayout) dialog.findViewById(R.id.ll_facebook);
        ll_facebook.setOnClickListener(v -> {
            ShareLinkContent content = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(obj.getUrl()))
                    .build();
            ShareDialog shareDialog = new ShareDialog(context);
            shareDialog.show(content, ShareDialog.Mode.AUTOMATIC);
            dialog.dismiss();
        });

        LinearLayout ll_whatsApp = (LinearLayout) dialog.findViewById(R.id.ll_whatsApp);
        ll_whatsApp.setOnClickListener(v -> {
            boolean isInstall = isAppInstall(context, "com.whatsapp");
            if (isInstall) {
                Intent textIntent = new Intent();
                textIntent.setAction(Intent.ACTION_SEND);
                textIntent.putExtra(Intent.EXTRA_TEXT, obj.getUrl());
                textIntent.setType("text/html");
                textIntent.setPackage("com.whatsapp");
                context.startActivity(textIntent);
            } else {
                CustomToast.INSTANCE.showToast(App.getInstance().isEn() ? "Unable to open WhatsApp, please confirm whether WhatsApp is installed" : "無法打開WhatsApp，請確定是否安裝了WhatsApp");
            }
            dialog.dismiss();
        });

        LinearLayout ll_weChat = (LinearLayout) dialog.findViewById(R.id.ll_weChat);
        ll_weChat.setOnClickListener(v -> {
            boolean isInstall = isAppInstall(context, "com.tencent.mm");
            if (isInstall) {
                // The emptiness of getThumbnail1Url() picks the path. An empty URL goes to the
                // ColumnObj shareNullBitmap, which passes a null bitmap, not the bundled icon used
                // for stories.
                if (!obj.getThumbnail1Url().isEmpty()) {
                    getBitmap(context, obj, "wx_share");
                } else {
                    shareNullBitmap(obj, "wx_share");
                }
            } else {
                CustomToast.INSTANCE.showToast(App.getInstance().isEn() ? "Unable to open WeChat, please confirm whether WeChat is installed" : "無法打開微信，請確定是否安裝了微信");
            }
            dialog.dismiss();
        });

        TextView ll_moments_txt = (TextView) dialog.findViewById(R.id.ll_moments_txt);
        if (App.getInstance().isEn()) {
            ll_moments_txt.setText("Moments");
        } else {
            ll_moments_txt.setText("朋友圈");
        }
        LinearLayout ll_moments = (LinearLayout) dialog.findViewById(R.id.ll_moments);
        ll_moments.setOnClickListener(v -> {
            boolean isInstall = isAppInstall(context, "com.tencent.mm");
            if (isInstall) {
                if (!obj.getThumbnail1Url().isEmpty()) {
                    getBitmap(context, obj, "wx_time_line_share");
                } else {
                    shareNullBitmap(obj, "wx_time_line_share");
                }
            } else {
                CustomToast.INSTANCE.showToast(App.getInstance().isEn() ? "Unable to open Moments, please confirm whether WeChat is installed" : "無法打開朋友圈，請確定是否安裝了微信");
            }
            dialog.dismiss();
        });

        LinearLayout ll_system = (LinearLayout) dialog.findViewById(R.id.ll_system);
        TextView ll_system_txt = (TextView) dialog.findViewById(R.id.ll_system_txt);
        if (App.getInstance().isEn()) {
            ll_system_txt.setText("SystemShare");
        } else {
            ll_system_txt.setText("系統分享");
        }
        ll_system.setOnClickListener(v -> {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();

            List<Intent> shareList = new ArrayList<>();
            PackageManager pm;
            List<ResolveInfo> resInfo;

            Intent txtIntent = new Intent();
            txtIntent.setAction(Intent.ACTION_SEND);
            txtIntent.setType("text/plain");
            pm = context.getPackageManager();
            resInfo = pm.queryIntentActivities(txtIntent, 0);

            if (resInfo != null && resInfo.size() > 0) {
                for (ResolveInfo ri : resInfo) {
                    if ("com.dotdotnews.bdzh".equals(ri.activityInfo.packageName)) {
                        Intent shareMsgIntent = new Intent(Intent.ACTION_SEND);
                        shareMsgIntent.setType("image/*");
                        shareMsgIntent.putExtra(Intent.EXTRA_TEXT, obj.getUrl());
                        shareMsgIntent.putExtra(Intent.EXTRA_SUBJECT, obj.getName() + "-" + context.getResources().getString(R.string.app_name));
                        // Unlike the story menu, the stream extra is always added here, even when
                        // the thumbnail URL is empty.
                        shareMsgIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(obj.getThumbnail1Url()));
                        shareMsgIntent.setComponent(new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name));
                        shareList.add(shareMsgIntent);
                    } else {
                        Intent shareMsgIntent = new Intent(Intent.ACTION_SEND);
                        shareMsgIntent.setType("text/plain");
                        shareMsgIntent.putExtra(Intent.EXTRA_TEXT, obj.getName() + "-" + context.getResources().getString(R.string.app_name) + "\n" + obj.getUrl());
                        shareMsgIntent.setComponent(new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name));
                        shareList.add(shareMsgIntent);
                    }
                }
            }
            Intent shareIntent = Intent.createChooser(shareList.remove(0), "To:示例資訊");
            shareIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, shareList.toArray(new Parcelable[]{}));
            ActivityUtils.startActivity(shareIntent);
            dialog.dismiss();
        });

        LinearLayout ll_poster = (LinearLayout) dialog.findViewById(R.id.ll_poster);
        ll_poster.setVisibility(View.VISIBLE);
        ll_poster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same progress rule as the story poster: only a passed value other than 100
                // blocks the poster.
                if (currentProcess != null && currentProcess.length > 0 && 100 != currentProcess[0]) {
                    CustomToast.INSTANCE.showToast("頁面內容未加載完成，請稍後分享!");
                    dialog.dismiss();
                    return;
                }
                // The thumbnail URL is passed as it is, with no null check, and this poster intent
                // carries no publishTime extra.
                String pictureUrl = obj.getThumbnail1Url();
                Intent intent = new Intent();
                intent.setClass(context, SharePosterActivity.class);
                intent.putExtra("picUrl", pictureUrl);
                intent.putExtra("LogoUrl", TextUtils.isEmpty(obj.getCurrentUrl()) ? obj.getUrl() : obj.getCurrentUrl());
                intent.putExtra("articleId", DateUtil.getStringCurrentDateTimeSS());
                intent.putExtra("title", obj.getName());
                context.startActivity(intent);
                dialog.dismiss();
            }
        });

        RelativeLayout btn_back = dialog.findViewById(R.id.btn_back);
        btn_back.setOnClickListener(view -> {
            dialog.dismiss();
        });
        dialog.show();
        // Column author events are sent with an empty string, since no author value is read from
        // the column.
        CiCustom.CIWithType(CiCustom.CIType.CITypeIsAuthorActive,"");
        CiCustom.CIWithType(CiCustom.CIType.CITypeIsAuthorReprint,"");

        // Adding an empty string turns the id into text, so that check passes whatever the id
        // holds. Only an empty name or uuid stops the reprint event. Column ids are tagged
        // "STORY_" and the uuid "COLUMN_".
        if (!TextUtils.isEmpty(obj.getName()) && !TextUtils.isEmpty("" + obj.getId()) && !TextUtils.isEmpty(obj.getUuid())) {
            JsonArray ja =  new JsonArray();
            ja.add(obj.getName());
            ja.add("STORY_" + obj.getId());
            ja.add("COLUMN_" +obj.getUuid());
            CiCustom.CIWithType(CiCustom.CIType.CITypeIsArticleReprint, ja.toString());
        }
    }

    /**
     * Shares a story to WeChat with a thumbnail bitmap. type "wx_share" goes to a chat and
     * "wx_time_line_share" to the timeline; any other value loads the image and shares nothing.
     * The description is the summary, or the story URL when the summary is empty.
     */
    public static void getBitmap(Activity context, final StoryObj obj, final String type) {
        if (null != obj.getThumbnails() && obj.getThumbnails().size() > 0) {
            // The Glide request is tied to the activity's lifecycle, so if the activity is
            // destroyed before the image arrives, neither callback runs and nothing is shared.
            Glide.with(context)
                    .asBitmap()
                    .load(obj.getThumbnails().get(0).getUrl() + "?x-oss-process=image/resize,w_200")
                    .into(new SimpleTarget<Bitmap>() {
                        // Runs once the bitmap is decoded and shares it together with the story's
                        // link, title and description.
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            if (type.equals("wx_share")) {//分享給朋友
                                WxShareUtils.shareWebSession(obj.getShareUrl(), obj.getTitle(), TextUtils.isEmpty(obj.getSummary()) ? obj.getUrl() : obj.getSummary(), resource);
                            } else if (type.equals("wx_time_line_share")) {//分享到朋友圈
                                WxShareUtils.shareWebTimeline(obj.getShareUrl(), obj.getTitle(), TextUtils.isEmpty(obj.getSummary()) ? obj.getUrl() : obj.getSummary(), resource);
                            }
                        }

                        // A failed load still ends in a share, with the bundled ic_icon drawable
                        // as the picture, so the user's tap is never silently lost.
                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            Bitmap resource = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_icon);
                            if (type.equals("wx_share")) {//分享給朋友
                                WxShareUtils.shareWebSession(obj.getShareUrl(), obj.getTitle(), TextUtils.isEmpty(obj.getSummary()) ? obj.getUrl() : obj.getSummary(), resource);
                            } else if (type.equals("wx_time_line_share")) {//分享到朋友圈
                                WxShareUtils.shareWebTimeline(obj.getShareUrl(), obj.getTitle(), TextUtils.isEmpty(obj.getSummary()) ? obj.getUrl() : obj.getSummary(), resource);
                            }
                        }
                    });
        } else {
            // Reached only when the story has no thumbnails. In this branch alone the timeline
            // title gets "-" and the app name appended; the chat title stays the plain story
            // title.
            Bitmap resource = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_icon);
            if (type.equals("wx_share")) {//分享給朋友
                WxShareUtils.shareWebSession(obj.getShareUrl(), obj.getTitle(), TextUtils.isEmpty(obj.getSummary()) ? obj.getUrl() : obj.getSummary(), resource);
            } else if (type.equals("wx_time_line_share")) {//分享到朋友圈
                WxShareUtils.shareWebTimeline(obj.getShareUrl(), obj.getTitle() + "-" + context.getResources().getString(R.string.app_name), TextUtils.isEmpty(obj.getSummary()) ? obj.getUrl() : obj.getSummary(), resource);
            }
        }

    }

    /**
     * Column version of the WeChat share. Link and title are the column URL and name, and the
     * description is the alias, or the URL when the alias is empty. A non-empty thumbnail URL
     * triggers a Glide load; an empty one shares at once with the bundled icon.
     */
    public static void getBitmap(Activity context, final ColumnObj obj, final String type) {
        if (!obj.getThumbnail1Url().isEmpty()) {
            Glide.with(context)
                    .asBitmap()
                    .load(obj.getThumbnail1Url() + "?x-oss-process=image/resize,w_200")
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            if (type.equals("wx_share")) {//分享給朋友
                                WxShareUtils.shareWebSession(obj.getUrl(), obj.getName(), TextUtils.isEmpty(obj.getAlias()) ? obj.getUrl() : obj.getAlias(), resource);
                            } else if (type.equals("wx_time_line_share")) {//分享到朋友圈
                                WxShareUtils.shareWebTimeline(obj.getUrl(), obj.getName(), TextUtils.isEmpty(obj.getAlias()) ? obj.getUrl() : obj.getAlias(), resource);
                            }
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // On a failed load the bundled icon is decoded so the share still goes
                            // out with the same link, title and description.
                            Bitmap resource = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_icon);
                            if (type.equals("wx_share")) {//分享給朋友
                                WxShareUtils.shareWebSession(obj.getUrl(), obj.getName(), TextUtils.isEmpty(obj.getAlias()) ? obj.getUrl() : obj.getAlias(), resource);
                            } else if (type.equals("wx_time_line_share")) {//分享到朋友圈
                                WxShareUtils.shareWebTimeline(obj.getUrl(), obj.getName(), TextUtils.isEmpty(obj.getAlias()) ? obj.getUrl() : obj.getAlias(), resource);
                            }
                        }
                    });
        } else {
            // Reached only for an empty thumbnail URL. The showShareDialog for columns never gets
            // here, because it calls shareNullBitmap in that case.
            Bitmap resource = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_icon);
            if (type.equals("wx_share")) {//分享給朋友
                WxShareUtils.shareWebSession(obj.getUrl(), obj.getName(), TextUtils.isEmpty(obj.getAlias()) ? obj.getUrl() : obj.getAlias(), resource);
            } else if (type.equals("wx_time_line_share")) {//分享到朋友圈
                WxShareUtils.shareWebTimeline(obj.getUrl(), obj.getName(), TextUtils.isEmpty(obj.getAlias()) ? obj.getUrl() : obj.getAlias(), resource);
            }
        }

    }

    /**
     * Newsletter version of the WeChat share, using the prebuilt shareUrl and image URL. Only a
     * successful chat share keeps the bare title and falls back to getDetailUrl() for the
     * description. Every other case appends "-" plus the app name to the title and uses a fixed
     * non-English prompt when the content is empty.
     */
    private static void getBitmap(Activity context, final String shareUrl, String finalImageUrl, final NewsLetterDetailsObj obj, final String type) {
        if (!TextUtils.isEmpty(finalImageUrl)) {
            Glide.with(context)
                    .asBitmap()
                    .load(finalImageUrl + "?x-oss-process=image/resize,w_200")
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            if (type.equals("wx_share")) {//分享給朋友
                                // A successful chat share sends the plain title; an empty content
                                // gives the detail URL as the description.
                                WxShareUtils.shareWebSession(shareUrl, obj.getTitle(), TextUtils.isEmpty(obj.getContent()) ? obj.getDetailUrl() : obj.getContent(), resource);
                            } else if (type.equals("wx_time_line_share")) {//分享到朋友圈
                                // The timeline share adds the app name to the title even on
                                // success, and an empty content falls back to the fixed prompt
                                // text.
                                WxShareUtils.shareWebTimeline(shareUrl, obj.getTitle() + "-" + context.getResources().getString(R.string.app_name), TextUtils.isEmpty(obj.getContent()) ? "點擊可查看更多" : obj.getContent(), resource);
                            }
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // On a failed load the bundled icon replaces the picture, and both
                            // share types use the suffixed title and the prompt fallback.
                            Bitmap resource = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_icon);
                            if (type.equals("wx_share")) {//分享給朋友
                                WxShareUtils.shareWebSession(shareUrl, obj.getTitle() + "-" + context.getResources().getString(R.string.app_name), TextUtils.isEmpty(obj.getContent()) ? "點擊可查看更多" : obj.getContent(), resource);
                            } else if (type.equals("wx_time_line_share")) {//分享到朋友圈
                                WxShareUtils.shareWebTimeline(shareUrl, obj.getTitle() + "-" + context.getResources().getString(R.string.app_name), TextUtils.isEmpty(obj.getContent()) ? "點擊可查看更多" : obj.getContent(), resource);
                            }
                        }
                    });
        } else {
            // With no image URL, no load is attempted and the bundled icon is decoded at once.
            Bitmap resource = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_icon);
            if (type.equals("wx_share")) {//分享給朋友
                WxShareUtils.shareWebSession(shareUrl, obj.getTitle() + "-" + context.getResources().getString(R.string.app_name), TextUtils.isEmpty(obj.getContent()) ? "點擊可查看更多" : obj.getContent(), resource);
            } else if (type.equals("wx_time_line_share")) {//分享到朋友圈
                WxShareUtils.shareWebTimeline(shareUrl, obj.getTitle() + "-" + context.getResources().getString(R.string.app_name), TextUtils.isEmpty(obj.getContent()) ? "點擊可查看更多" : obj.getContent(), resource);
            }
        }

    }

    /**
     * Shares a story with a null bitmap and the summary passed as it is, with no URL fallback. How
     * a null image is drawn is left to WxShareUtils.
     */
    private static void shareNullBitmap(StoryObj obj, String type) {
        if (type.equals("wx_share")) {//分享給朋友
            WxShareUtils.shareWebSession(obj.getShareUrl(), obj.getTitle(), obj.getSummary(), null);
        } else if (type.equals("wx_time_line_share")) {//分享到朋友圈
            WxShareUtils.shareWebTimeline(obj.getShareUrl(), obj.getTitle(), obj.getSummary(), null);
        }
    }

    /**
     * The story dialog uses this version: same text as the overload above, but with the bundled
     * ic_icon decoded as the picture. The bitmap is decoded only in the branch that matches type.
     */
    private static void shareNullBitmap(Activity context, StoryObj obj, String type) {
        if (type.equals("wx_share")) {//分享給朋友
            WxShareUtils.shareWebSession(obj.getShareUrl(), obj.getTitle(), obj.getSummary(), BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_icon));
        } else if (type.equals("wx_time_line_share")) {//分享到朋友圈
            WxShareUtils.shareWebTimeline(obj.getShareUrl(), obj.getTitle(), obj.getSummary(), BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_icon));
        }
    }

    /**
     * Column counterpart that passes a null bitmap and the alias as it is; the column dialog calls
     * this when the thumbnail URL is empty.
     */
    private static void shareNullBitmap(ColumnObj obj, String type) {
        if (type.equals("wx_share")) {//分享給朋友
            WxShareUtils.shareWebSession(obj.getUrl(), obj.getName(), obj.getAlias(), null);
        } else if (type.equals("wx_time_line_share")) {//分享到朋友圈
            WxShareUtils.shareWebTimeline(obj.getUrl(), obj.getName(), obj.getAlias(), null);
        }
    }

    /**
     * Returns true only when the package manager has package info for the given package name. A
     * null or empty name returns false without a lookup.
     */
    public static boolean isAppInstall(Context context, String uri) {
        boolean result = false;

        if (uri != null && !uri.isEmpty()) {
            try {
                // getPackageInfo throws NameNotFoundException for an unknown package; the catch
                // leaves result false, so a missing app is reported as false, not as an error.
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(uri, 0);
                if (packageInfo != null) {
                    result = true;
                }

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

        }
        return result;
    }

    /**
     * Opens a chooser of mail apps with content as the body and title as both the subject and the
     * chooser title. With no mail app it shows a localized toast and starts nothing.
     */
    public static void sendEmail(Activity context, String content, String title) {

        String subject = title;

        Intent emailIntent = new Intent(Intent.ACTION_SEND);

        // The wildcard type keeps mail apps that accept any content, and the explicit components
        // set below keep non-mail apps out.
        emailIntent.setType("*/*");

        emailIntent.putExtra(Intent.EXTRA_TEXT, content);

        emailIntent.putExtra(Intent.EXTRA_EMAIL, "");

        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);

        // This mailto: intent is used only to find mail clients. A plain ACTION_SEND query would
        // also match messaging and other share targets.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));

        PackageManager packageManager = context.getPackageManager();

        // MATCH_DEFAULT_ONLY keeps activities that accept the default category and can be launched
        // by an implicit intent; GET_RESOLVED_FILTER asks for the matching filter of each result.
        List activities = packageManager.queryIntentActivities(intent,

                PackageManager.MATCH_DEFAULT_ONLY | PackageManager.GET_RESOLVED_FILTER);

        // Returning here when nothing was found also means the list below always has at least one
        // entry to remove.
        if (activities.size() == 0) {

            CustomToast.INSTANCE.showToast(App.getInstance().isEn() ? "Unable to open E-mail app" : "未找到可用的郵件客戶端");
            return;
        }

        ArrayList<Intent> targetedShareIntents = new ArrayList<Intent>();

        for (Object resolveInfoObj : activities) {

            ResolveInfo resolveInfo = (ResolveInfo) resolveInfoObj;

            ActivityInfo info = resolveInfo.activityInfo;

            // Each mail app gets its own copy of the send intent, so giving one copy a package and
            // component does not change the others.
            Intent target = new Intent(emailIntent);

            target.setPackage(info.packageName);

            ComponentName comp = new ComponentName(info.packageName, info.name);

            target.setComponent(comp);

            targetedShareIntents.add(target);

        }

        // The first mail app's intent is the chooser's main target; the rest are added as initial
        // intents, so only mail apps appear in the chooser.
        Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), title);

        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,

                targetedShareIntents.toArray(new Parcelable[]{}));

        context.startActivity(chooserIntent);

    }

}
