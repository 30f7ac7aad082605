/*
 * Gathers static notification helpers that share no fields. One path builds a local notification
 * that reopens HKTabActivity with a story's details. Another keeps a launcher badge count in
 * persistent storage. checkNotificationPermission runs the start-up flow: it reads two persisted
 * flags, shows the permission and privacy dialogs under their conditions, then writes the flags
 * back and re-toggles the listener service. A separate path geocodes the device's last known
 * location into a text string and tests it for country markers to pick the default message area.
 */
package cn.com.cynerex.tools.utils;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import cn.com.belrovio.utils.SPUtil;
import cn.com.cynerex.R;
import cn.com.cynerex.login.activity.HKSimpleWebViewActivity;
import cn.com.cynerex.main.HKTabActivity;
import cn.com.cynerex.obj.StoryObj;
import cn.com.cynerex.service.NotificationMonitorService;
import cn.com.cynerex.tools.manager.RequestUrl;
import cn.com.miroria.utils.SPUtilHttpLibrary;

import com.umeng.commonsdk.UMConfigure;

import java.io.IOException;
import java.util.List;
import java.util.Set;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * Holds only static methods with no fields, so all remembered state lives in SPUtil and
 * SPUtilHttpLibrary storage.
 */
public class NotificationUtils {

    /**
     * storyObj must be non-null, since five of its getters are read before anything is shown; the
     * title and message go to the builder unchanged.
     */
    public static void showNotification(Context context, String messageTitle, String message, StoryObj storyObj) {
        // The story goes as a push's plain extras, which HKTabActivity opens.
        Intent resultIntent = new Intent(context, HKTabActivity.class);
        resultIntent.putExtra("storyId", storyObj.getId());
        resultIntent.putExtra("contentType", storyObj.getContentType());
        resultIntent.putExtra("storyType", storyObj.getStoryType());
        resultIntent.putExtra("jsonUrl", storyObj.getJsonUrl());
        resultIntent.putExtra("url", storyObj.getUrl());
        // With CLEAR_TOP, if HKTabActivity is already in the task, the activities above it are
        // closed and that instance receives the story.
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets this PendingIntent fire only once; FLAG_UPDATE_CURRENT puts the
        // latest story into one that is still pending.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        // The same id is given to the builder and to the channel created below, so the
        // notification lands in that channel on Oreo and later.
        String channelId = context.getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_icon)
                .setContentTitle(messageTitle)
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(resultPendingIntent);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists keeps that channel, and the user's
            // settings for it, so repeating this on every call is harmless.
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // The fixed id 0 makes each new notification replace the one before it instead of
        // stacking.
        notificationManager.notify(0, notificationBuilder.build());
    }

    /**
     * Reads the count under "badgeCount", the key removeShortCutBadger also uses, adds one, saves
     * it and pushes it to the launcher; a stored 2 becomes 3.
     */
    public static void addShortCutBadger(Context context) {
        int currentCout = SPUtilHttpLibrary.getIntShareData("badgeCount", 0);
        currentCout++;
        SPUtilHttpLibrary.setIntShareData("badgeCount", currentCout);
        ShortcutBadger.applyCount(context, currentCout);
    }

    /**
     * Lowers the stored count but never below zero: 0 stays 0 and is still applied to the
     * launcher; a stored 3 becomes 2.
     */
    public static void removeShortCutBadger(Context context) {
        int currentCount = SPUtilHttpLibrary.getIntShareData("badgeCount", 0);
        if (currentCount > 0) {
            currentCount--;
            SPUtilHttpLibrary.setIntShareData("badgeCount", currentCount);
        }
        ShortcutBadger.applyCount(context, currentCount);
    }

    public static void checkNotificationPermission(final Activity activity) {
        // The Boolean cast relies on SPUtil returning a value of the same type as the default
        // passed in.
        if ((Boolean) SPUtil.get(activity, "app_first_open", true) && !isEnabled(activity)) {
            showReadNotificationDialog(activity);
        }
        // Show the privacy policy again whenever the stored version code differs from the current one
        if ((int) SPUtil.get(activity, "version_code", 0) != 63) {
            showProtocolRuleDialog(activity);
        }
        // Runs on every call, whatever the dialogs did, and before the flags are written.
        toggleNotificationListenerService(activity);
        SPUtil.put(activity, "app_first_open", false);
        SPUtil.put(activity, "version_code", 63);
    }

    /**
     * Returns true only when this app's own package name is in the set of packages granted
     * notification listener access.
     */
    private static boolean isEnabled(Context context) {
        String pkgName = context.getPackageName();
        final Set<String> flat = NotificationManagerCompat.getEnabledListenerPackages(context);
        if (flat.contains(pkgName)) {
            return true;
        }
        return false;
    }

    private static void toggleNotificationListenerService(Context context) {
        PackageManager pm = context.getPackageManager();
        ComponentName componentName = new ComponentName(context, NotificationMonitorService.class);
        // Disabling and then enabling the component leaves NotificationMonitorService enabled;
        // DONT_KILL_APP keeps the running process alive through both changes.
        pm.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        componentName = new ComponentName(context, NotificationMonitorService.class);
        pm.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    /**
     * The dialog cannot be closed by back or an outside touch, so the user has to press one of the
     * two buttons; the negative button does nothing else.
     */
    private static void showReadNotificationDialog(final Activity activity) {
        CommonDialog dialog = new CommonDialog(activity, new CommonDialog.OnBtnClickListener() {
            @Override
            public void onPositiveClicked(CommonDialog dialog) {
                // The auto-start settings screen is started first and the listener settings
                // second, so the listener screen is the one that opens on top.
                toAppBackgroundSetting(activity);
                openNotificationListenSettings(activity);
            }

            @Override
            public void onNegativeClicked(CommonDialog dialog) {

            }
        }).setTitle("權限申請")
                .setMessage("· 開啟App通知訪問權限\n     獲得更准確的通知數量提醒\n\n·" +
                        " 開啟“後臺活動/自启动”權限\n     獲得更稳定的通知送達效率")
                .setNegtiveText("不，謝謝")
                .setPositiveText("去開啟通知");
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Public, so it can also be shown outside the start-up check; it does not write the version
     * flag itself.
     */
    public static void showProtocolRuleDialog(final Activity activity) {
        CommonDialog dialog = new CommonDialog(activity, new CommonDialog.OnBtnClickListener() {
            @Override
            public void onPositiveClicked(CommonDialog dialog) {
                // Only agreeing starts the SDK; browsing only leaves it uninitialised.
                UMConfigure.init(activity, ConstantsUtil.UM_APPKEY, "",
                        UMConfigure.DEVICE_TYPE_PHONE, "");
            }

            @Override
            public void onNegativeClicked(CommonDialog dialog) {
            }
        }).setTitle("用戶私隱政策")
                .setNegtiveText("僅瀏覽")
                .setPositiveText("同意并繼續");

        // The spans below are placed by counting back from the end of this text, so editing its
        // last lines without recounting moves the links onto the wrong characters.
        SpannableStringBuilder friendBuilder = new SpannableStringBuilder();
        friendBuilder.append("本應用尊重並保護所有使用服務用戶的個人隱私權。為了給您提供更準確、更有個性化的服務，本應用會按照本隱私權政策的規定使用和披露您的個人信息。但本應用將以高度的勤勉、審慎義務對待這些信息。除本隱私權政策另有規定外，在未徵得您事先許可的情況下，本應用不會將這些信息對外披露或向第三方提供。本應用會不時更新本隱私權政策。您在同意本應用服務使用協議之時，即視為您已經同意本隱私權政策全部內容(包括更新的內容)。本隱私權政策屬於本應用服務使用協議不可分割的一部分。\n" +
                "1. 適用範圍\n" +
                "(a) 在您註冊本應用帳號時，您根據本應用要求提供的個人註冊信息；\n" +
                "(b) 在您使用本應用服務時，本應用自動接收並記錄的您的信息，包括但不限於您的IP地址、手機類型、手機號碼、使用的語言、訪問日期和時間、軟硬件特徵信息及您訪問記錄等數據；\n" +
                "2. 信息使用\n" +
                "(a)本應用不會向任何無關第三方提供、出售、出租、分享或交易您的個人信息，除非事先得到您的許可，或該第三方和本應用（含本應用關聯公司）單獨或共同為您提供服務，且在該服務結束後，其將被禁止訪問包括其以前能夠訪問的所有這些資料。\n" +
                "(b) 為服務用戶的目的，本應用可能通過使用您的個人信息，向您提供您感興趣的信息，包括但不限於向您發出產品和服務信息，或者與本應用合作夥伴共享信息以便他們向您發送有關其產品和服務的信息。\n" +
                "3. 信息用途\n" +
                "示例媒體嚴格遵守法律法規的規定，將信息按照本隱私政策用於以下用途：\n" +
                "（a）為用户開發、打造和提供服務，以及維護、優化和改進服務。\n" +
                "（b）為保障信息及服務的安全，而進行的檢測、評估及設置安全保障等。\n" +
                "（c）遵從和執行相關法律法規、行業規範或示例媒體的政策。\n" +
                "（d）開展審計、信息分析和研究等。\n" +
                "（e）與您溝通、聯繫和送達。\n" +
                "（f）其它為向您提供服務而需要使用的情形。\n" +
                "4. 信息披露\n" +
                "在如下情況下，本應用將依據您的個人意願或法律的規定全部或部分的披露您的個人信息：\n" +
                "(a) 經您事先同意，向第三方披露；\n" +
                "(b)為提供您所要求的產品和服務，而必須和第三方分享您的個人信息；\n" +
                "(c) 根據法律的有關規定，或者行政或司法機構的要求，向第三方或者行政、司法機構披露；\n" +
                "(d) 如您出現違反中國有關法律、法規或者本應用服務協議或相關規則的情況，需要向第三方披露；\n" +
                "(e) 如您是適格的知識產權投訴人並已提起投訴，應被投訴人要求，向被投訴人披露，以便雙方處理可能的權利糾紛；\n" +
                "(f) 在本應用平台上創建的某一交易中，如交易任何一方履行或部分履行了交易義務並提出信息披露請求的，本應用有權決定向該用戶提供其交易對方的聯絡方式等必要信息，以促成交易的完成或糾紛的解決。\n" +
                "(g) 其它本應用根據法律、法規或者網站政策認為合適的披露。\n" +
                "(h) SDK 名稱：極光推送 SDK 服務類型：消息推送服務， SDK 收集個人信息類型：\n" +
                "設備信息（IMEI/MAC/Android ID/IDFA/OAID/OpenUDID/GUID/SIM 卡 IMSI 信息等）：用於識別唯一用戶，保證消息推送的精準送達；優化推送通道資源，我們會根據設備上不同APP的活躍情況，整合消息推送的通道資源，為開發者提高消息送達率；為開發者提供智能標籤以及展示業務統計信息的服務； \n" +
                "網絡信息與位置信息（IP地址，WiFi信息，基站信息等相關信息）：優化 SDK 與極光服務器的網絡連接請求，保證服務的穩定性和連續性；實現區域推送的功能。 \n" +
                "APP 安裝列表信息：我們為向您提供智能推送功能，通過該信息推薦更符合您用戶需要的推送內容，減少無用推送信息對您用戶的打擾，您可以選擇開啟或關閉這項服務。\n" +
                "5. 信息存儲和交換\n" +
                "本應用收集的有關您的信息和資料將保存在本應用及（或）其關聯公司的服務器上，這些信息和資料可能傳送至您所在國家、地區或本應用收集信息和資料所在地的境外並在境外被訪問、存儲和展示。\n" +
                "6. Cookie的使用\n" +
                "(a) 在您未拒絕接受cookies的情況下，本應用會在您的手機上設定或取用cookies ，以便您能登錄或使用依賴於cookies的本應用平台服務或功能。本應用使用cookies可為您提供更加周到的個性化服務，包括推廣服務。\n" +
                "(b) 您有權選擇接受或拒絕接受cookies。您可以通過修改設置的方式拒絕接受cookies。但如果您選擇拒絕接受cookies，則您可能無法登錄或使用依賴於cookies的本應用網絡服務或功能。\n" +
                "(c) 通過本應用所設cookies所取得的有關信息，將適用本政策。\n" +
                "7. 信息安全\n" +
                "(a)本應用帳號均有安全保護功能，請妥善保管您的用戶名及密碼信息。本應用將通過對用戶密碼進行加密等安全措施確保您的信息不丟失，不被濫用和變造。儘管有前述安全措施，但同時也請您注意在信息網絡上保障信息傳輸路徑安全,並請自行備份自己的數據。\n" +
                "8.本隱私政策的更改\n" +
                "(a)如果決定更改隱私政策，我們會在本政策中、本公司網站中以及我們認為適當的位置發佈這些更改，以便您瞭解我們如何收集、使用您的個人信息，哪些人可以訪問這些信息，以及在什麼情況下我們會透露這些信息。\n" +
                "(b)本應用保留隨時修改本政策的權利，因此請經常查看。如對本政策作出重大更改，本app會通過app隱私政策中顯示。\n" +
                "(c)我們的產品集成友盟+SDK，友盟+SDK需要收集您的設備Mac地址、唯一設備識別碼（IMEI/android ID/IDFA/OPENUDID/GUID、SIM卡IMSI信息）以提供統計分析服務，並通過地理位置校準報表數據的準確性，提供基礎反作弊能力。前往查看《友盟隱私政策》。\n" +
                "\n" +
                "前往查看《用戶協議》和《私隱政策》"
        );
        // Opens the terms page in HKSimpleWebViewActivity, passing a URL that RequestUrl builds
        // from a relative path.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(activity, HKSimpleWebViewActivity.class);
                intent.putExtra("web_view_title", activity.getResources().getString(R.string.agreement2));
                intent.putExtra("web_view_url", RequestUrl.createUrl("/agreement/terms_conditions_tkww.html"));
                activity.startActivity(intent);
            }
        };
        // Same as above, but for the privacy statement page and its own title string.
        ClickableSpan clickableSpannable = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(activity, HKSimpleWebViewActivity.class);
                intent.putExtra("web_view_title", activity.getResources().getString(R.string.agreement3));
                intent.putExtra("web_view_url", RequestUrl.createUrl("/agreement/privacy_statement-dgwh_tkww.html"));
                activity.startActivity(intent);
            }
        };
        // Unlike the other two links, this one passes a fixed absolute URL and a literal title.
        ClickableSpan umengClickableSpannable = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(activity, HKSimpleWebViewActivity.class);
                intent.putExtra("web_view_title", "友盟隱私政策");
                intent.putExtra("web_view_url", "https://www.umeng.com/page/policy");
                activity.startActivity(intent);
            }
        };
        // Offsets count back from the end of the text: 《用戶協議》, 《私隱政策》 and 《友盟隱私政策》。
        friendBuilder.setSpan(clickableSpan, friendBuilder.length() - 13, friendBuilder.length() - 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The closing line 前往查看《用戶協議》和《私隱政策》 has 17 characters, so its last 6 are 《私隱政策》 and the
        // range from length−13 to length−7 is 《用戶協議》.
        friendBuilder.setSpan(clickableSpannable, friendBuilder.length() - 6, friendBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The 17-character closing line plus the two newlines before it give 19, so length−28 to
        // length−19 covers the 9 characters 《友盟隱私政策》。, the full stop included.
        friendBuilder.setSpan(umengClickableSpannable, friendBuilder.length() - 28, friendBuilder.length() - 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Each blue colour span repeats the range of one clickable span, because a ClickableSpan
        // alone does not give the text this colour.
        friendBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#0000FF")),
                friendBuilder.length() - 13, friendBuilder.length() - 7,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#0000FF"));
        friendBuilder.setSpan(foregroundColorSpan, friendBuilder.length() - 6, friendBuilder.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        friendBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#0000FF")), friendBuilder.length() - 28, friendBuilder.length() - 19,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans, and
        // the three links would do nothing.
        dialog.getMessageTv().setMovementMethod(LinkMovementMethod.getInstance());
        // This replaces any message text on the dialog with the styled policy text.
        dialog.getMessageTv().setText(friendBuilder);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private static void openNotificationListenSettings(Context context) {
        try {
            Intent intent;
            // The settings constant exists only from API 22; older releases get the same action as
            // a literal string.
            if (Build.VERSION.SDK_INT >= 22) {
                intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
            } else {
                intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
            }
            // NEW_TASK is needed because the Context passed in may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {

            // Any failure, such as a device with no matching settings screen, is only logged and
            // the dialog flow carries on.
            e.printStackTrace();
        }
    }

    private static void toAppBackgroundSetting(Context context) {
        ModelUtils.startToAutoStartSetting(context);
    }

    /**
     * Starts at true and turns false only when the geocoded address reads as mainland China; with
     * no location service, no enabled provider or no last location, the result stays true.
     */
    public static boolean isDefaultMessageArea(Context context) {
        boolean isDefaultMessageArea = true;
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm != null) {
            //獲取所有可用的位置提供
            List<String> providers = lm.getProviders(true);
            if (providers.contains(LocationManager.GPS_PROVIDER)) {
                Location location = lm.getLastKnownLocation
                        (LocationManager.GPS_PROVIDER);
                if (location != null) {
                    String message = getAddressByLocation(context, location);
                    if (message.contains("中国") || message.contains("CountryCode:CN")) {
                        isDefaultMessageArea = false;
                    }
                    if (message.contains("香港") || message.contains("台湾") || message.contains("澳门")) {
                        isDefaultMessageArea = true;
                    }
                    return isDefaultMessageArea;
                }
            }
            // Reached only when GPS is not enabled or has no last known location; it applies the
            // same two checks.
            if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                Location location = lm.getLastKnownLocation
                        (LocationManager.NETWORK_PROVIDER);
                if (location != null) {
                    String message = getAddressByLocation(context, location);
                    if (message.contains("中国") || message.contains("CountryCode:CN")) {
                        isDefaultMessageArea = false;
                    }
                    if (message.contains("香港") || message.contains("台湾") || message.contains("澳门")) {
                        isDefaultMessageArea = true;
                    }
                }
            }
        }
        return isDefaultMessageArea;
    }

    /**
     * Returns an empty string when the Geocoder throws or finds nothing. Since at most one result
     * is requested, the loop runs once at most, and a null field is appended as the text "null".
     */
    private static String getAddressByLocation(Context context, Location location) {
        StringBuilder builder = new StringBuilder();
        Geocoder gc = new Geocoder(context);
        List<Address> locationList = null;
        try {
            locationList = gc.getFromLocation(
                    location.getLatitude(), location.getLongitude(), 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (locationList != null && locationList.size() > 0) {
            for (int i = 0; i < locationList.size(); i++) {
                Address address = locationList.get(i);
                builder.append(address.getCountryName());
                builder.append(address.getAdminArea());
                builder.append(address.getLocality());
                builder.append("CountryCode:");
                // The "CountryCode:" prefix makes a country code of CN appear as "CountryCode:CN",
                // the exact text isDefaultMessageArea searches for.
                builder.append(address.getCountryCode());
            }
        }
        return builder.toString();
    }
}
