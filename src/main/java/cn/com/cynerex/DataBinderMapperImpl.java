/*
 * Maps Android layout resource ids and view tags to generated binding classes, so the data binding
 * runtime can build a ViewDataBinding for an inflated layout. A static SparseIntArray turns each
 * R.layout id into a dense internal id from 1 to 73. getDataBinder uses that id to pick one of two
 * switch methods, which check the root view's tag against the expected "layout/<name>_0" string
 * before constructing the matching binding. getLayoutId goes the other way, from tag string to
 * R.layout id, through a lazily loaded HashMap, and convertBrIdToString resolves property ids
 * through a one-entry table. collectDependencies hands the runtime one further mapper from the
 * library's base adapters package.
 */
package cn.com.cynerex;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import cn.com.cynerex.databinding.ActivityChangePasswordBindingImpl;
import cn.com.cynerex.databinding.ActivityChannelSelectedBindingImpl;
import cn.com.cynerex.databinding.ActivityCommentDetailsBindingImpl;
import cn.com.cynerex.databinding.ActivityDayNewsBindingImpl;
import cn.com.cynerex.databinding.ActivityEPaperBindingImpl;
import cn.com.cynerex.databinding.ActivityEmailFindbackInputPasswordBindingImpl;
import cn.com.cynerex.databinding.ActivityEmailFindbackPasswordBindingImpl;
import cn.com.cynerex.databinding.ActivityEmailRegisterBindingImpl;
import cn.com.cynerex.databinding.ActivityEmailRegisterCheckBindingImpl;
import cn.com.cynerex.databinding.ActivityEpaperShareBindingImpl;
import cn.com.cynerex.databinding.ActivityFeedbackBindingImpl;
import cn.com.cynerex.databinding.ActivityGalleryBindingImpl;
import cn.com.cynerex.databinding.ActivityHistoryBindingImpl;
import cn.com.cynerex.databinding.ActivityInstagramLoginBindingImpl;
import cn.com.cynerex.databinding.ActivityLoginBindingImpl;
import cn.com.cynerex.databinding.ActivityMemberMessageBindingImpl;
import cn.com.cynerex.databinding.ActivityMenuBindingImpl;
import cn.com.cynerex.databinding.ActivityMenuMediaBindingImpl;
import cn.com.cynerex.databinding.ActivityMoreNewsBindingImpl;
import cn.com.cynerex.databinding.ActivityMyBannedBindingImpl;
import cn.com.cynerex.databinding.ActivityMyFavoriteBindingImpl;
import cn.com.cynerex.databinding.ActivityMyMessageBindingImpl;
import cn.com.cynerex.databinding.ActivityMyScoreBindingImpl;
import cn.com.cynerex.databinding.ActivityMyZanBindingImpl;
import cn.com.cynerex.databinding.ActivityNewsDetailsBindingImpl;
import cn.com.cynerex.databinding.ActivityNewsLetterFloatDetailsBindingImpl;
import cn.com.cynerex.databinding.ActivityNewsSloganBindingImpl;
import cn.com.cynerex.databinding.ActivityPhoneCheckLoginBindingImpl;
import cn.com.cynerex.databinding.ActivityPhoneFindbackPasswordBindingImpl;
import cn.com.cynerex.databinding.ActivityPhoneRegisterBindingImpl;
import cn.com.cynerex.databinding.ActivityPhoneRegisterCheckBindingImpl;
import cn.com.cynerex.databinding.ActivityPlayerDetailsBindingImpl;
import cn.com.cynerex.databinding.ActivityRegisterInputPasswordBindingImpl;
import cn.com.cynerex.databinding.ActivityRelativeAccountBindingImpl;
import cn.com.cynerex.databinding.ActivityReportCommentBindingImpl;
import cn.com.cynerex.databinding.ActivitySearchBindingImpl;
import cn.com.cynerex.databinding.ActivitySearchResultBindingImpl;
import cn.com.cynerex.databinding.ActivitySearchTagsBindingImpl;
import cn.com.cynerex.databinding.ActivitySelectAreaCodeBindingImpl;
import cn.com.cynerex.databinding.ActivitySimpleWebviewBindingImpl;
import cn.com.cynerex.databinding.ActivitySpecialBindingImpl;
import cn.com.cynerex.databinding.ActivitySystemSettingBindingImpl;
import cn.com.cynerex.databinding.ActivityTabBindingImpl;
import cn.com.cynerex.databinding.ActivityVideoDetailsBindingImpl;
import cn.com.cynerex.databinding.ActivityWelcomeBindingImpl;
import cn.com.cynerex.databinding.CommentLiveLayoutBindingImpl;
import cn.com.cynerex.databinding.CommentNewsLayoutBindingImpl;
import cn.com.cynerex.databinding.FragmentAboutCompanyBindingImpl;
import cn.com.cynerex.databinding.FragmentEPaperBindingImpl;
import cn.com.cynerex.databinding.FragmentIntroBindingImpl;
import cn.com.cynerex.databinding.FragmentMessageBindingImpl;
import cn.com.cynerex.databinding.FragmentMyBindingImpl;
import cn.com.cynerex.databinding.FragmentNewsBindingImpl;
import cn.com.cynerex.databinding.FragmentNewsHealthListBindingImpl;
import cn.com.cynerex.databinding.FragmentNewsLineBindingImpl;
import cn.com.cynerex.databinding.FragmentNewsListBindingImpl;
import cn.com.cynerex.databinding.FragmentServiceListBindingImpl;
import cn.com.cynerex.databinding.FragmentVideoListBindingImpl;
import cn.com.cynerex.databinding.HotNewsPageLayoutBindingImpl;
import cn.com.cynerex.databinding.ItemMyMessageBindingImpl;
import cn.com.cynerex.databinding.LayoutBarBindingImpl;
import cn.com.cynerex.databinding.LayoutBarMyBindingImpl;
import cn.com.cynerex.databinding.LayoutBarNewBindingImpl;
import cn.com.cynerex.databinding.LayoutLiveBarBindingImpl;
import cn.com.cynerex.databinding.LayoutMainBarBindingImpl;
import cn.com.cynerex.databinding.LayoutMenuItemBindingImpl;
import cn.com.cynerex.databinding.LayoutNewsListenBindingImpl;
import cn.com.cynerex.databinding.LayoutServiceCellBindingImpl;
import cn.com.cynerex.databinding.LayoutServiceRowBindingImpl;
import cn.com.cynerex.databinding.LayoutShareItemBindingImpl;
import cn.com.cynerex.databinding.LayoutVideoBarBindingImpl;
import cn.com.cynerex.databinding.NewFragmentServiceListBindingImpl;
import cn.com.cynerex.databinding.TabBottomBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and filled once when its class is initialized, so
 * all instances share the same lookups. Four pieces must stay in step for a layout to resolve end
 * to end: its internal constant, its entry in INTERNAL_LAYOUT_ID_LOOKUP, a case in the block
 * method its id selects, and its tag in InnerLayoutIdLookup. A layout missing from
 * INTERNAL_LAYOUT_ID_LOOKUP yields null from getDataBinder without any tag check.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  
  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold. getDataBinder treats any value above 0 as a hit, so an id of 0 here could not be told
   * apart from an unknown layout. The ids run without gaps up to 73, and the block split in
   * getDataBinder relies on that numbering.
   */
  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 1;

  private static final int LAYOUT_ACTIVITYCHANNELSELECTED = 2;

  private static final int LAYOUT_ACTIVITYCOMMENTDETAILS = 3;

  private static final int LAYOUT_ACTIVITYDAYNEWS = 4;

  private static final int LAYOUT_ACTIVITYEPAPER = 5;

  private static final int LAYOUT_ACTIVITYEMAILFINDBACKINPUTPASSWORD = 6;

  private static final int LAYOUT_ACTIVITYEMAILFINDBACKPASSWORD = 7;

  private static final int LAYOUT_ACTIVITYEMAILREGISTER = 8;

  private static final int LAYOUT_ACTIVITYEMAILREGISTERCHECK = 9;

  private static final int LAYOUT_ACTIVITYEPAPERSHARE = 10;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 11;

  private static final int LAYOUT_ACTIVITYGALLERY = 12;

  private static final int LAYOUT_ACTIVITYHISTORY = 13;

  private static final int LAYOUT_ACTIVITYINSTAGRAMLOGIN = 14;

  private static final int LAYOUT_ACTIVITYLOGIN = 15;

  private static final int LAYOUT_ACTIVITYMEMBERMESSAGE = 16;

  private static final int LAYOUT_ACTIVITYMENU = 17;

  private static final int LAYOUT_ACTIVITYMENUMEDIA = 18;

  private static final int LAYOUT_ACTIVITYMORENEWS = 19;

  private static final int LAYOUT_ACTIVITYMYBANNED = 20;

  private static final int LAYOUT_ACTIVITYMYFAVORITE = 21;

  private static final int LAYOUT_ACTIVITYMYMESSAGE = 22;

  private static final int LAYOUT_ACTIVITYMYSCORE = 23;

  private static final int LAYOUT_ACTIVITYMYZAN = 24;

  private static final int LAYOUT_ACTIVITYNEWSDETAILS = 25;

  private static final int LAYOUT_ACTIVITYNEWSLETTERFLOATDETAILS = 26;

  private static final int LAYOUT_ACTIVITYNEWSSLOGAN = 27;

  private static final int LAYOUT_ACTIVITYPHONECHECKLOGIN = 28;

  private static final int LAYOUT_ACTIVITYPHONEFINDBACKPASSWORD = 29;

  private static final int LAYOUT_ACTIVITYPHONEREGISTER = 30;

  private static final int LAYOUT_ACTIVITYPHONEREGISTERCHECK = 31;

  private static final int LAYOUT_ACTIVITYPLAYERDETAILS = 32;

  private static final int LAYOUT_ACTIVITYREGISTERINPUTPASSWORD = 33;

  private static final int LAYOUT_ACTIVITYRELATIVEACCOUNT = 34;

  private static final int LAYOUT_ACTIVITYREPORTCOMMENT = 35;

  private static final int LAYOUT_ACTIVITYSEARCH = 36;

  private static final int LAYOUT_ACTIVITYSEARCHRESULT = 37;

  private static final int LAYOUT_ACTIVITYSEARCHTAGS = 38;

  private static final int LAYOUT_ACTIVITYSELECTAREACODE = 39;

  private static final int LAYOUT_ACTIVITYSIMPLEWEBVIEW = 40;

  private static final int LAYOUT_ACTIVITYSPECIAL = 41;

  private static final int LAYOUT_ACTIVITYSYSTEMSETTING = 42;

  private static final int LAYOUT_ACTIVITYTAB = 43;

  private static final int LAYOUT_ACTIVITYVIDEODETAILS = 44;

  private static final int LAYOUT_ACTIVITYWELCOME = 45;

  /**
   * The comment_, fragment_ and other layouts share one numbering with the activity layouts;
   * dispatch depends only on the number, not on the kind of layout.
   */
  private static final int LAYOUT_COMMENTLIVELAYOUT = 46;

  private static final int LAYOUT_COMMENTNEWSLAYOUT = 47;

  private static final int LAYOUT_FRAGMENTABOUTCOMPANY = 48;

  private static final int LAYOUT_FRAGMENTEPAPER = 49;

  /**
   * Id 50 is the last id of block 0: (50 - 1) / 50 = 0, so it is handled in
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_FRAGMENTINTRO = 50;

  /**
   * Id 51 is the first id of block 1: (51 - 1) / 50 = 1, so this constant and every later one
   * through 73 are handled by internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTMESSAGE = 51;

  private static final int LAYOUT_FRAGMENTMY = 52;

  private static final int LAYOUT_FRAGMENTNEWS = 53;

  private static final int LAYOUT_FRAGMENTNEWSHEALTHLIST = 54;

  private static final int LAYOUT_FRAGMENTNEWSLINE = 55;

  private static final int LAYOUT_FRAGMENTNEWSLIST = 56;

  private static final int LAYOUT_FRAGMENTSERVICELIST = 57;

  private static final int LAYOUT_FRAGMENTVIDEOLIST = 58;

  private static final int LAYOUT_HOTNEWSPAGELAYOUT = 59;

  private static final int LAYOUT_ITEMMYMESSAGE = 60;

  private static final int LAYOUT_LAYOUTBAR = 61;

  private static final int LAYOUT_LAYOUTBARMY = 62;

  private static final int LAYOUT_LAYOUTBARNEW = 63;

  private static final int LAYOUT_LAYOUTLIVEBAR = 64;

  private static final int LAYOUT_LAYOUTMAINBAR = 65;

  private static final int LAYOUT_LAYOUTMENUITEM = 66;

  private static final int LAYOUT_LAYOUTNEWSLISTEN = 67;

  private static final int LAYOUT_LAYOUTSERVICECELL = 68;

  private static final int LAYOUT_LAYOUTSERVICEROW = 69;

  private static final int LAYOUT_LAYOUTSHAREITEM = 70;

  private static final int LAYOUT_LAYOUTVIDEOBAR = 71;

  private static final int LAYOUT_NEWFRAGMENTSERVICELIST = 72;

  /**
   * 73 is the highest internal id and equals the number of layouts mapped; the same figure sizes
   * both lookup tables. A layout added next would take 74, land in block 1 since (74 - 1) / 50 =
   * 1, and need a case in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_TABBOTTOMBAR = 73;

  /**
   * Keys are the app's R.layout resource ids and values are the internal ids above. The initial
   * capacity of 73 matches the number of puts in the static block, so the backing arrays are sized
   * for every entry up front. SparseIntArray keeps its keys sorted and finds them by binary
   * search, so the order of the puts below does not affect lookups.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(73);

  static {
    // Runs once, when the class is initialized, before any getDataBinder call can read the table.
    // Each put pairs one layout resource with its internal id. A layout left out here is never
    // bound by this mapper, even if a switch case for it exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_channel_selected, LAYOUT_ACTIVITYCHANNELSELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comment_details, LAYOUT_ACTIVITYCOMMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_day_news, LAYOUT_ACTIVITYDAYNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_e_paper, LAYOUT_ACTIVITYEPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_email_findback_input_password, LAYOUT_ACTIVITYEMAILFINDBACKINPUTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_email_findback_password, LAYOUT_ACTIVITYEMAILFINDBACKPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_email_register, LAYOUT_ACTIVITYEMAILREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_email_register_check, LAYOUT_ACTIVITYEMAILREGISTERCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_epaper_share, LAYOUT_ACTIVITYEPAPERSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gallery, LAYOUT_ACTIVITYGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_instagram_login, LAYOUT_ACTIVITYINSTAGRAMLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member_message, LAYOUT_ACTIVITYMEMBERMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_menu, LAYOUT_ACTIVITYMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_menu_media, LAYOUT_ACTIVITYMENUMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more_news, LAYOUT_ACTIVITYMORENEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_banned, LAYOUT_ACTIVITYMYBANNED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_favorite, LAYOUT_ACTIVITYMYFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_message, LAYOUT_ACTIVITYMYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_score, LAYOUT_ACTIVITYMYSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_zan, LAYOUT_ACTIVITYMYZAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_details, LAYOUT_ACTIVITYNEWSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_letter_float_details, LAYOUT_ACTIVITYNEWSLETTERFLOATDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_slogan, LAYOUT_ACTIVITYNEWSSLOGAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_check_login, LAYOUT_ACTIVITYPHONECHECKLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_findback_password, LAYOUT_ACTIVITYPHONEFINDBACKPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_register, LAYOUT_ACTIVITYPHONEREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_register_check, LAYOUT_ACTIVITYPHONEREGISTERCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_player_details, LAYOUT_ACTIVITYPLAYERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_input_password, LAYOUT_ACTIVITYREGISTERINPUTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_relative_account, LAYOUT_ACTIVITYRELATIVEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_comment, LAYOUT_ACTIVITYREPORTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_result, LAYOUT_ACTIVITYSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_tags, LAYOUT_ACTIVITYSEARCHTAGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_area_code, LAYOUT_ACTIVITYSELECTAREACODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_simple_webview, LAYOUT_ACTIVITYSIMPLEWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_special, LAYOUT_ACTIVITYSPECIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_system_setting, LAYOUT_ACTIVITYSYSTEMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tab, LAYOUT_ACTIVITYTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_details, LAYOUT_ACTIVITYVIDEODETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_live_layout, LAYOUT_COMMENTLIVELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_news_layout, LAYOUT_COMMENTNEWSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_company, LAYOUT_FRAGMENTABOUTCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_e_paper, LAYOUT_FRAGMENTEPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_intro, LAYOUT_FRAGMENTINTRO);
    // fragment_message takes id 51, the first entry routed to block 1; fragment_intro, just above,
    // is the last of block 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news, LAYOUT_FRAGMENTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_health_list, LAYOUT_FRAGMENTNEWSHEALTHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_line, LAYOUT_FRAGMENTNEWSLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_list, LAYOUT_FRAGMENTNEWSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_service_list, LAYOUT_FRAGMENTSERVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_list, LAYOUT_FRAGMENTVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hot_news_page_layout, LAYOUT_HOTNEWSPAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_message, LAYOUT_ITEMMYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bar, LAYOUT_LAYOUTBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bar_my, LAYOUT_LAYOUTBARMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bar_new, LAYOUT_LAYOUTBARNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_bar, LAYOUT_LAYOUTLIVEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_main_bar, LAYOUT_LAYOUTMAINBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_menu_item, LAYOUT_LAYOUTMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_news_listen, LAYOUT_LAYOUTNEWSLISTEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_service_cell, LAYOUT_LAYOUTSERVICECELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_service_row, LAYOUT_LAYOUTSERVICEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_share_item, LAYOUT_LAYOUTSHAREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_video_bar, LAYOUT_LAYOUTVIDEOBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_fragment_service_list, LAYOUT_NEWFRAGMENTSERVICELIST);
    // Final entry, id 73; the table now holds 73 keys, matching its initial capacity.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_bottom_bar, LAYOUT_TABBOTTOMBAR);
  }

  /**
   * Builds the binding for internal ids 1 through 50. Each case compares the view tag with the one
   * tag string expected for that layout. A match constructs the binding from the given component
   * and view; a mismatch throws IllegalArgumentException naming the layout and the tag received.
   * Calling equals on the literal rather than on tag means a null tag fails the comparison instead
   * of raising NullPointerException, though getDataBinder already rejects null tags before calling
   * here.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Covers every id from 1 to 50, one case each. Each case ends in a return or a throw, so no
    // case falls through to the next.
    switch(internalId) {
      // Case labels are the named constants, so the order of cases does not affect dispatch. What
      // matters is that each constant sits in the block method its value selects.
      case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
        // Only the "_0" form of the tag is accepted. A tag such as
        // "layout/activity_change_password_1", or any object that is not this String, makes equals
        // false and reaches the throw below.
        if ("layout/activity_change_password_0".equals(tag)) {
          return new ActivityChangePasswordBindingImpl(component, view);
        }
        // The message is built by string concatenation, which calls the tag's toString, so any tag
        // object, String or not, appears in the message as text.
        throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANNELSELECTED: {
        if ("layout/activity_channel_selected_0".equals(tag)) {
          return new ActivityChannelSelectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_channel_selected is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMENTDETAILS: {
        if ("layout/activity_comment_details_0".equals(tag)) {
          return new ActivityCommentDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_comment_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDAYNEWS: {
        if ("layout/activity_day_news_0".equals(tag)) {
          return new ActivityDayNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_day_news is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEPAPER: {
        if ("layout/activity_e_paper_0".equals(tag)) {
          return new ActivityEPaperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_e_paper is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEMAILFINDBACKINPUTPASSWORD: {
        if ("layout/activity_email_findback_input_password_0".equals(tag)) {
          return new ActivityEmailFindbackInputPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_email_findback_input_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEMAILFINDBACKPASSWORD: {
        if ("layout/activity_email_findback_password_0".equals(tag)) {
          return new ActivityEmailFindbackPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_email_findback_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEMAILREGISTER: {
        if ("layout/activity_email_register_0".equals(tag)) {
          return new ActivityEmailRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_email_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEMAILREGISTERCHECK: {
        if ("layout/activity_email_register_check_0".equals(tag)) {
          return new ActivityEmailRegisterCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_email_register_check is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEPAPERSHARE: {
        if ("layout/activity_epaper_share_0".equals(tag)) {
          return new ActivityEpaperShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_epaper_share is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new ActivityFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGALLERY: {
        if ("layout/activity_gallery_0".equals(tag)) {
          return new ActivityGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHISTORY: {
        if ("layout/activity_history_0".equals(tag)) {
          return new ActivityHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINSTAGRAMLOGIN: {
        if ("layout/activity_instagram_login_0".equals(tag)) {
          return new ActivityInstagramLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_instagram_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEMBERMESSAGE: {
        if ("layout/activity_member_message_0".equals(tag)) {
          return new ActivityMemberMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_member_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMENU: {
        if ("layout/activity_menu_0".equals(tag)) {
          return new ActivityMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMENUMEDIA: {
        if ("layout/activity_menu_media_0".equals(tag)) {
          return new ActivityMenuMediaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_menu_media is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMORENEWS: {
        if ("layout/activity_more_news_0".equals(tag)) {
          return new ActivityMoreNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_more_news is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYBANNED: {
        if ("layout/activity_my_banned_0".equals(tag)) {
          return new ActivityMyBannedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_banned is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYFAVORITE: {
        if ("layout/activity_my_favorite_0".equals(tag)) {
          return new ActivityMyFavoriteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_favorite is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYMESSAGE: {
        if ("layout/activity_my_message_0".equals(tag)) {
          return new ActivityMyMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYSCORE: {
        if ("layout/activity_my_score_0".equals(tag)) {
          return new ActivityMyScoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_score is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYZAN: {
        if ("layout/activity_my_zan_0".equals(tag)) {
          return new ActivityMyZanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_zan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWSDETAILS: {
        if ("layout/activity_news_details_0".equals(tag)) {
          return new ActivityNewsDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_news_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWSLETTERFLOATDETAILS: {
        if ("layout/activity_news_letter_float_details_0".equals(tag)) {
          return new ActivityNewsLetterFloatDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_news_letter_float_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWSSLOGAN: {
        if ("layout/activity_news_slogan_0".equals(tag)) {
          return new ActivityNewsSloganBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_news_slogan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHONECHECKLOGIN: {
        if ("layout/activity_phone_check_login_0".equals(tag)) {
          return new ActivityPhoneCheckLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_check_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHONEFINDBACKPASSWORD: {
        if ("layout/activity_phone_findback_password_0".equals(tag)) {
          return new ActivityPhoneFindbackPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_findback_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHONEREGISTER: {
        if ("layout/activity_phone_register_0".equals(tag)) {
          return new ActivityPhoneRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHONEREGISTERCHECK: {
        if ("layout/activity_phone_register_check_0".equals(tag)) {
          return new ActivityPhoneRegisterCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_register_check is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLAYERDETAILS: {
        if ("layout/activity_player_details_0".equals(tag)) {
          return new ActivityPlayerDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_player_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTERINPUTPASSWORD: {
        if ("layout/activity_register_input_password_0".equals(tag)) {
          return new ActivityRegisterInputPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register_input_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRELATIVEACCOUNT: {
        if ("layout/activity_relative_account_0".equals(tag)) {
          return new ActivityRelativeAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_relative_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPORTCOMMENT: {
        if ("layout/activity_report_comment_0".equals(tag)) {
          return new ActivityReportCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_report_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHRESULT: {
        if ("layout/activity_search_result_0".equals(tag)) {
          return new ActivitySearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHTAGS: {
        if ("layout/activity_search_tags_0".equals(tag)) {
          return new ActivitySearchTagsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_tags is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTAREACODE: {
        if ("layout/activity_select_area_code_0".equals(tag)) {
          return new ActivitySelectAreaCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_area_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIMPLEWEBVIEW: {
        if ("layout/activity_simple_webview_0".equals(tag)) {
          return new ActivitySimpleWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_simple_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPECIAL: {
        if ("layout/activity_special_0".equals(tag)) {
          return new ActivitySpecialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_special is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSYSTEMSETTING: {
        if ("layout/activity_system_setting_0".equals(tag)) {
          return new ActivitySystemSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_system_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTAB: {
        if ("layout/activity_tab_0".equals(tag)) {
          return new ActivityTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEODETAILS: {
        if ("layout/activity_video_details_0".equals(tag)) {
          return new ActivityVideoDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWELCOME: {
        if ("layout/activity_welcome_0".equals(tag)) {
          return new ActivityWelcomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
      }
      // Layouts without the activity_ prefix follow the same rule: the tag repeats the layout file
      // name between "layout/" and "_0".
      case  LAYOUT_COMMENTLIVELAYOUT: {
        if ("layout/comment_live_layout_0".equals(tag)) {
          return new CommentLiveLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for comment_live_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTNEWSLAYOUT: {
        if ("layout/comment_news_layout_0".equals(tag)) {
          return new CommentNewsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for comment_news_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTABOUTCOMPANY: {
        if ("layout/fragment_about_company_0".equals(tag)) {
          return new FragmentAboutCompanyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about_company is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEPAPER: {
        if ("layout/fragment_e_paper_0".equals(tag)) {
          return new FragmentEPaperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_e_paper is invalid. Received: " + tag);
      }
      // Id 50, the last case of this block; getDataBinder never routes ids from 51 on to this
      // method.
      case  LAYOUT_FRAGMENTINTRO: {
        if ("layout/fragment_intro_0".equals(tag)) {
          return new FragmentIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_intro is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 1 to 50. getDataBinder sends only ids 1 to 50 here, and each
    // of them has a case, so this null is not returned through that caller.
    return null;
  }

  /**
   * Applies the same check-then-construct pattern to internal ids 51 to 73, the second block. With
   * 73 ids, splitting at 50 leaves this block with 23 cases.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Cases run from LAYOUT_FRAGMENTMESSAGE (51) to LAYOUT_TABBOTTOMBAR (73), 23 in all, with no
    // gaps.
    switch(internalId) {
      case  LAYOUT_FRAGMENTMESSAGE: {
        // As in block 0, the tag must equal this exact string, and any other tag throws below.
        if ("layout/fragment_message_0".equals(tag)) {
          return new FragmentMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMY: {
        if ("layout/fragment_my_0".equals(tag)) {
          return new FragmentMyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWS: {
        if ("layout/fragment_news_0".equals(tag)) {
          return new FragmentNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWSHEALTHLIST: {
        if ("layout/fragment_news_health_list_0".equals(tag)) {
          return new FragmentNewsHealthListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news_health_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWSLINE: {
        if ("layout/fragment_news_line_0".equals(tag)) {
          return new FragmentNewsLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news_line is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWSLIST: {
        if ("layout/fragment_news_list_0".equals(tag)) {
          return new FragmentNewsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERVICELIST: {
        if ("layout/fragment_service_list_0".equals(tag)) {
          return new FragmentServiceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_service_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOLIST: {
        if ("layout/fragment_video_list_0".equals(tag)) {
          return new FragmentVideoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_list is invalid. Received: " + tag);
      }
      // The tag keeps the full file name, "_layout" suffix included. Tag strings follow the layout
      // file name, not the binding class name.
      case  LAYOUT_HOTNEWSPAGELAYOUT: {
        if ("layout/hot_news_page_layout_0".equals(tag)) {
          return new HotNewsPageLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hot_news_page_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYMESSAGE: {
        if ("layout/item_my_message_0".equals(tag)) {
          return new ItemMyMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_message is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBAR: {
        if ("layout/layout_bar_0".equals(tag)) {
          return new LayoutBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBARMY: {
        if ("layout/layout_bar_my_0".equals(tag)) {
          return new LayoutBarMyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bar_my is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBARNEW: {
        if ("layout/layout_bar_new_0".equals(tag)) {
          return new LayoutBarNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bar_new is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLIVEBAR: {
        if ("layout/layout_live_bar_0".equals(tag)) {
          return new LayoutLiveBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_live_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMAINBAR: {
        if ("layout/layout_main_bar_0".equals(tag)) {
          return new LayoutMainBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_main_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMENUITEM: {
        if ("layout/layout_menu_item_0".equals(tag)) {
          return new LayoutMenuItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_menu_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNEWSLISTEN: {
        if ("layout/layout_news_listen_0".equals(tag)) {
          return new LayoutNewsListenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_news_listen is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSERVICECELL: {
        if ("layout/layout_service_cell_0".equals(tag)) {
          return new LayoutServiceCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_service_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSERVICEROW: {
        if ("layout/layout_service_row_0".equals(tag)) {
          return new LayoutServiceRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_service_row is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHAREITEM: {
        if ("layout/layout_share_item_0".equals(tag)) {
          return new LayoutShareItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_share_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTVIDEOBAR: {
        if ("layout/layout_video_bar_0".equals(tag)) {
          return new LayoutVideoBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_video_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWFRAGMENTSERVICELIST: {
        if ("layout/new_fragment_service_list_0".equals(tag)) {
          return new NewFragmentServiceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_fragment_service_list is invalid. Received: " + tag);
      }
      // Id 73, the highest internal id. Ids up to 100 would still be routed to this method,
      // because (100 - 1) / 50 = 1. Id 101 gives (101 - 1) / 50 = 2, which has no case in
      // getDataBinder, so it would return null unless a third block method and case were added.
      case  LAYOUT_TABBOTTOMBAR: {
        if ("layout/tab_bottom_bar_0".equals(tag)) {
          return new TabBottomBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tab_bottom_bar is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 51 to 73. getDataBinder would also route ids 74 to 100 here,
    // and without a case for them they would get this null.
    return null;
  }

  /**
   * Resolves a binding for a single inflated root view. The layout id is first mapped to an
   * internal id; 0 means the layout is not one of the 73, and the method returns null. For a known
   * layout the root view must carry a tag, or a RuntimeException is thrown. The block index then
   * picks the switch method, which checks the tag string and builds the binding. Example:
   * fragment_my maps to 52, (52 - 1) / 50 = 1, so internalGetViewDataBinding1 checks for
   * "layout/fragment_my_0" and builds FragmentMyBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, which is why internal ids start at 1.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layout ids skip every check and reach the null at the end. The tag is not read at
    // all in that case.
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read; the view itself is passed unchanged to the binding
      // constructor.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag on a known layout throws here, before any block method runs, so the block
        // methods never see a null tag through this path.
        throw new RuntimeException("view must have a tag");
      }
      // internal ids are split into blocks of 50, one lookup method per block
      switch((localizedLayoutId - 1) / 50) {
        // Block 0 covers internal ids 1 to 50. Example: activity_login is id 15, and (15 - 1) / 50
        // = 0.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Block 1 covers internal ids 51 to 100, of which 51 to 73 are in use. Example:
          // tab_bottom_bar is 73, and (73 - 1) / 50 = 1.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for unknown layouts and for any block index without a case. For each of the current
    // 73 ids, the block method either returns a binding or throws, so a known layout with a valid
    // tag does not reach this line.
    return null;
  }

  /**
   * Overload for a layout given as several root views. It returns null for a null or empty array
   * and for an unknown layout. For a known layout it requires a tag on the first view only,
   * throwing RuntimeException if that tag is null. The switch that follows has no case arms, so
   * every known layout with a tag also ends in null here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // These checks come before views[0] is read, so a null or empty array gives null instead of
    // raising an exception.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; tags on the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Uses the same block formula as the single-view overload. With no case arms, control passes
      // straight to the return below.
      switch((localizedLayoutId - 1) / 50) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to the R.layout id. A null tag returns 0 without touching
   * InnerLayoutIdLookup, and an unmatched tag also returns 0. Example: "layout/activity_tab_0"
   * returns R.layout.activity_tab, while "layout/activity_tab_1" returns 0 because only "_0" keys
   * exist.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early for null also means a null tag never triggers initialization of
    // InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys initializes that class, which fills the map
    // before get runs. The JVM runs that initialization once, even across threads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so the null test must come before
    // the conversion to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding property id to its name. SparseArray.get returns null for an absent key, so
   * only 0 resolves, to "_all". Every other id yields null, which this method passes through
   * unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other mappers the runtime should also consult. Each call builds a new list holding
   * one new instance of the base adapters mapper, so callers never share an instance through this
   * method.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single add below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for property-id names, initialized on first use by convertBrIdToString. The SparseArray
   * is sized for its one entry.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only key, so convertBrIdToString(0) returns "_all".
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-layout table, used only by getLayoutId. As a nested static class it is
   * initialized on first access, so the 73 string keys are built only once getLayoutId receives a
   * non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds an initial capacity of 73 up to a 128-slot table, whose resize threshold at
     * the default 0.75 load factor is 96. All 73 entries therefore fit without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(73);

    static {
      // Each key is the tag string the block methods compare against, and each value is the layout
      // id that INTERNAL_LAYOUT_ID_LOOKUP takes as a key. So a tag found by getLayoutId leads,
      // through getDataBinder, back to the same tag check. Keys must match the switch literals
      // exactly, including the "layout/" prefix and the "_0" suffix.
      sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
      sKeys.put("layout/activity_channel_selected_0", R.layout.activity_channel_selected);
      sKeys.put("layout/activity_comment_details_0", R.layout.activity_comment_details);
      sKeys.put("layout/activity_day_news_0", R.layout.activity_day_news);
      sKeys.put("layout/activity_e_paper_0", R.layout.activity_e_paper);
      sKeys.put("layout/activity_email_findback_input_password_0", R.layout.activity_email_findback_input_password);
      sKeys.put("layout/activity_email_findback_password_0", R.layout.activity_email_findback_password);
      sKeys.put("layout/activity_email_register_0", R.layout.activity_email_register);
      sKeys.put("layout/activity_email_register_check_0", R.layout.activity_email_register_check);
      sKeys.put("layout/activity_epaper_share_0", R.layout.activity_epaper_share);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_gallery_0", R.layout.activity_gallery);
      sKeys.put("layout/activity_history_0", R.layout.activity_history);
      sKeys.put("layout/activity_instagram_login_0", R.layout.activity_instagram_login);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_member_message_0", R.layout.activity_member_message);
      sKeys.put("layout/activity_menu_0", R.layout.activity_menu);
      sKeys.put("layout/activity_menu_media_0", R.layout.activity_menu_media);
      sKeys.put("layout/activity_more_news_0", R.layout.activity_more_news);
      sKeys.put("layout/activity_my_banned_0", R.layout.activity_my_banned);
      sKeys.put("layout/activity_my_favorite_0", R.layout.activity_my_favorite);
      sKeys.put("layout/activity_my_message_0", R.layout.activity_my_message);
      sKeys.put("layout/activity_my_score_0", R.layout.activity_my_score);
      sKeys.put("layout/activity_my_zan_0", R.layout.activity_my_zan);
      sKeys.put("layout/activity_news_details_0", R.layout.activity_news_details);
      sKeys.put("layout/activity_news_letter_float_details_0", R.layout.activity_news_letter_float_details);
      sKeys.put("layout/activity_news_slogan_0", R.layout.activity_news_slogan);
      sKeys.put("layout/activity_phone_check_login_0", R.layout.activity_phone_check_login);
      sKeys.put("layout/activity_phone_findback_password_0", R.layout.activity_phone_findback_password);
      sKeys.put("layout/activity_phone_register_0", R.layout.activity_phone_register);
      sKeys.put("layout/activity_phone_register_check_0", R.layout.activity_phone_register_check);
      sKeys.put("layout/activity_player_details_0", R.layout.activity_player_details);
      sKeys.put("layout/activity_register_input_password_0", R.layout.activity_register_input_password);
      sKeys.put("layout/activity_relative_account_0", R.layout.activity_relative_account);
      sKeys.put("layout/activity_report_comment_0", R.layout.activity_report_comment);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_search_result_0", R.layout.activity_search_result);
      sKeys.put("layout/activity_search_tags_0", R.layout.activity_search_tags);
      sKeys.put("layout/activity_select_area_code_0", R.layout.activity_select_area_code);
      sKeys.put("layout/activity_simple_webview_0", R.layout.activity_simple_webview);
      sKeys.put("layout/activity_special_0", R.layout.activity_special);
      sKeys.put("layout/activity_system_setting_0", R.layout.activity_system_setting);
      sKeys.put("layout/activity_tab_0", R.layout.activity_tab);
      sKeys.put("layout/activity_video_details_0", R.layout.activity_video_details);
      sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
      sKeys.put("layout/comment_live_layout_0", R.layout.comment_live_layout);
      sKeys.put("layout/comment_news_layout_0", R.layout.comment_news_layout);
      sKeys.put("layout/fragment_about_company_0", R.layout.fragment_about_company);
      sKeys.put("layout/fragment_e_paper_0", R.layout.fragment_e_paper);
      sKeys.put("layout/fragment_intro_0", R.layout.fragment_intro);
      sKeys.put("layout/fragment_message_0", R.layout.fragment_message);
      sKeys.put("layout/fragment_my_0", R.layout.fragment_my);
      sKeys.put("layout/fragment_news_0", R.layout.fragment_news);
      sKeys.put("layout/fragment_news_health_list_0", R.layout.fragment_news_health_list);
      sKeys.put("layout/fragment_news_line_0", R.layout.fragment_news_line);
      sKeys.put("layout/fragment_news_list_0", R.layout.fragment_news_list);
      sKeys.put("layout/fragment_service_list_0", R.layout.fragment_service_list);
      sKeys.put("layout/fragment_video_list_0", R.layout.fragment_video_list);
      sKeys.put("layout/hot_news_page_layout_0", R.layout.hot_news_page_layout);
      sKeys.put("layout/item_my_message_0", R.layout.item_my_message);
      sKeys.put("layout/layout_bar_0", R.layout.layout_bar);
      sKeys.put("layout/layout_bar_my_0", R.layout.layout_bar_my);
      sKeys.put("layout/layout_bar_new_0", R.layout.layout_bar_new);
      sKeys.put("layout/layout_live_bar_0", R.layout.layout_live_bar);
      sKeys.put("layout/layout_main_bar_0", R.layout.layout_main_bar);
      sKeys.put("layout/layout_menu_item_0", R.layout.layout_menu_item);
      sKeys.put("layout/layout_news_listen_0", R.layout.layout_news_listen);
      sKeys.put("layout/layout_service_cell_0", R.layout.layout_service_cell);
      sKeys.put("layout/layout_service_row_0", R.layout.layout_service_row);
      sKeys.put("layout/layout_share_item_0", R.layout.layout_share_item);
      sKeys.put("layout/layout_video_bar_0", R.layout.layout_video_bar);
      sKeys.put("layout/new_fragment_service_list_0", R.layout.new_fragment_service_list);
      // Last of the 73 entries, matching the map's initial capacity and the entry count of
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/tab_bottom_bar_0", R.layout.tab_bottom_bar);
    }
  }
}
