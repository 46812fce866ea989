/*
 * Resolves data-binding objects for this package's layouts: given a layout resource id and the
 * view or views inflated from it, it returns the matching ViewDataBinding subclass. Both
 * getDataBinder overloads first translate the resource id through INTERNAL_LAYOUT_ID_LOOKUP into a
 * local number from 1 to 59. They switch on that number and build the binding only if the root
 * view's tag equals that layout's "layout/<name>_0" string. getLayoutId runs the other way, from
 * tag to resource id through InnerLayoutIdLookup, and convertBrIdToString reads variable names
 * from InnerBrLookup. All three tables are static, filled once in static initializers, and the
 * methods here only read them.
 */
package com.raltevo.simple;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 59 with no gaps, and each is unique. They start at 1 rather
   * than 0 because SparseIntArray.get returns 0 for an absent key, and both getDataBinder
   * overloads treat 0 as "not one of these layouts", so a constant of 0 would make its layout
   * unreachable. Adding a layout means adding four things together: a new positive constant here,
   * a put in the static block, a case in the single-view switch, and a tag entry in
   * InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYBINDACCOUNT = 2;

  private static final int LAYOUT_ACTIVITYCAMERARESULT = 3;

  private static final int LAYOUT_ACTIVITYCAMERATRANSLATION = 4;

  private static final int LAYOUT_ACTIVITYCOLLECTANDHISTORYRESULT = 5;

  private static final int LAYOUT_ACTIVITYCOMPLAINT = 6;

  private static final int LAYOUT_ACTIVITYDEBUG = 7;

  private static final int LAYOUT_ACTIVITYDOCUMENTTRANS = 8;

  private static final int LAYOUT_ACTIVITYDOCUMENTTRANSRESULT = 9;

  private static final int LAYOUT_ACTIVITYDOCUMENTTRANSLATIONHISTORYLAYOUT = 10;

  private static final int LAYOUT_ACTIVITYEDITRESULT = 11;

  private static final int LAYOUT_ACTIVITYEXPERIENCEPLAN = 12;

  private static final int LAYOUT_ACTIVITYFULLSCREENSHOW = 13;

  private static final int LAYOUT_ACTIVITYLOGOUTLAYOUT = 14;

  private static final int LAYOUT_ACTIVITYMAIN = 15;

  private static final int LAYOUT_ACTIVITYMANAGEAUTORENEWAL = 16;

  private static final int LAYOUT_ACTIVITYMSGDETAIL = 17;

  private static final int LAYOUT_ACTIVITYMULTIPLEPRODUCT = 18;

  private static final int LAYOUT_ACTIVITYNOTICECENTER = 19;

  private static final int LAYOUT_ACTIVITYRENEWALMANAGER = 20;

  private static final int LAYOUT_ACTIVITYSIMULTANEOUS = 21;

  private static final int LAYOUT_ACTIVITYSPLASH = 22;

  private static final int LAYOUT_ACTIVITYSUBMULTIPRODUCTESLAYOUT = 23;

  private static final int LAYOUT_ACTIVITYTEXTTRANSLATIONHISTORYLAYOUT = 24;

  private static final int LAYOUT_ACTIVITYVIPNOTICES = 25;

  private static final int LAYOUT_ACTIVITYVIPSINGLEITEM = 26;

  private static final int LAYOUT_ACTIVITYVIPSTATUS = 27;

  private static final int LAYOUT_ACTIVITYVOICETRANSLATION = 28;

  private static final int LAYOUT_ACTIVITYWEBCLIENT = 29;

  private static final int LAYOUT_ACTIVITYWXLOGIN = 30;

  /**
   * Within this file the switch statements and the static block refer to these constants only by
   * name. Their exact values therefore matter only in being positive and distinct from one
   * another, not in their order or grouping.
   */
  private static final int LAYOUT_DIALOGACCBINDLAYOUT = 31;

  private static final int LAYOUT_DIALOGCANCELAUTORENEWALLAYOUT = 32;

  private static final int LAYOUT_DIALOGLANGUAGELAYOUT = 33;

  private static final int LAYOUT_DIALOGLOGINBIND = 34;

  private static final int LAYOUT_DIALOGLOGOUTLAYOUT = 35;

  private static final int LAYOUT_DIALOGONLINECUSTOMLAYOUT = 36;

  private static final int LAYOUT_DIALOGPERMISSIONCUSTOMLAYOUT = 37;

  private static final int LAYOUT_DIALOGWARNLAYOUT = 38;

  private static final int LAYOUT_DIALOGWXLOGINLAYOUT = 39;

  private static final int LAYOUT_FRAGMENTAUTORENEWALLAYOUT = 40;

  private static final int LAYOUT_FRAGMENTCAMERATRANSLATIONLAYOUT = 41;

  private static final int LAYOUT_FRAGMENTCOMPLAINT = 42;

  private static final int LAYOUT_FRAGMENTDOCUMENTTRANSLATIONLAYOUT = 43;

  private static final int LAYOUT_FRAGMENTHOMECOLLECTLAYOUT = 44;

  private static final int LAYOUT_FRAGMENTHOMELAYOUT = 45;

  private static final int LAYOUT_FRAGMENTOPENRECORDLAYOUT = 46;

  private static final int LAYOUT_FRAGMENTSETTING = 47;

  private static final int LAYOUT_FRAGMENTSIMULTANEOUSTRANSLATIONLAYOUT = 48;

  private static final int LAYOUT_FRAGMENTTEXTTRANSLATIONLAYOUT = 49;

  private static final int LAYOUT_FRAGMENTVOICETRANSLATIONLAYOUT = 50;

  private static final int LAYOUT_ITEMOPENRECORDLAYOUT = 51;

  private static final int LAYOUT_ITEMPAYWAYLAYOUT = 52;

  private static final int LAYOUT_LAYOUTCAMERATRANSLATORPREVIEW = 53;

  private static final int LAYOUT_LAYOUTCAMERATRANSLATORRESULT = 54;

  private static final int LAYOUT_LAYOUTHOMEVIPCOUNTTIMEEND = 55;

  private static final int LAYOUT_LAYOUTHOMEVIPTIMING = 56;

  private static final int LAYOUT_LAYOUTMIRRORNETERR = 57;

  private static final int LAYOUT_LAYOUTSIMEDITBOTTOM = 58;

  /**
   * The highest number, 59, equals the count of layouts and the initial capacity given to both
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys. This is also one of the two layouts
   * whose binding constructor takes a View array.
   */
  private static final int LAYOUT_VOICESPEECHTRANSEMPTYVIEW = 59;

  /**
   * Maps each R.layout resource id to its local number above. It is read with get(layoutId), and
   * that method's default of 0 for a missing key is what lets the getDataBinder overloads tell
   * foreign layout ids apart from known ones. For example, get(R.layout.activity_main) yields 15
   * and selects the LAYOUT_ACTIVITYMAIN case, while an id not put here yields 0 and leads straight
   * to a null result. The field is public and the array is mutable, so a change made through it
   * anywhere also changes which bindings are produced.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(59);

  static {
    // Fills the table once when the class is initialised, so it is complete before either
    // getDataBinder overload can run. Each put pairs one resource id with its constant. A layout
    // missing here is never bound by this mapper, even if its case exists in the switch. If the
    // same resource id were put twice, only the last value would remain.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_account, LAYOUT_ACTIVITYBINDACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_result, LAYOUT_ACTIVITYCAMERARESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_translation, LAYOUT_ACTIVITYCAMERATRANSLATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collect_and_history_result, LAYOUT_ACTIVITYCOLLECTANDHISTORYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complaint, LAYOUT_ACTIVITYCOMPLAINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_debug, LAYOUT_ACTIVITYDEBUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_document_trans, LAYOUT_ACTIVITYDOCUMENTTRANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_document_trans_result, LAYOUT_ACTIVITYDOCUMENTTRANSRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_document_translation_history_layout, LAYOUT_ACTIVITYDOCUMENTTRANSLATIONHISTORYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_result, LAYOUT_ACTIVITYEDITRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_experience_plan, LAYOUT_ACTIVITYEXPERIENCEPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_full_screen_show, LAYOUT_ACTIVITYFULLSCREENSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logout_layout, LAYOUT_ACTIVITYLOGOUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_auto_renewal, LAYOUT_ACTIVITYMANAGEAUTORENEWAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_msg_detail, LAYOUT_ACTIVITYMSGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_multiple_product, LAYOUT_ACTIVITYMULTIPLEPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice_center, LAYOUT_ACTIVITYNOTICECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_renewal_manager, LAYOUT_ACTIVITYRENEWALMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_simultaneous, LAYOUT_ACTIVITYSIMULTANEOUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sub_multi_productes_layout, LAYOUT_ACTIVITYSUBMULTIPRODUCTESLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_text_translation_history_layout, LAYOUT_ACTIVITYTEXTTRANSLATIONHISTORYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_notices, LAYOUT_ACTIVITYVIPNOTICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_single_item, LAYOUT_ACTIVITYVIPSINGLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_status, LAYOUT_ACTIVITYVIPSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_voice_translation, LAYOUT_ACTIVITYVOICETRANSLATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_client, LAYOUT_ACTIVITYWEBCLIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wx_login, LAYOUT_ACTIVITYWXLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_acc_bind_layout, LAYOUT_DIALOGACCBINDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cancel_auto_renewal_layout, LAYOUT_DIALOGCANCELAUTORENEWALLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_language_layout, LAYOUT_DIALOGLANGUAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_login_bind, LAYOUT_DIALOGLOGINBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_logout_layout, LAYOUT_DIALOGLOGOUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_online_custom_layout, LAYOUT_DIALOGONLINECUSTOMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission_custom_layout, LAYOUT_DIALOGPERMISSIONCUSTOMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_warn_layout, LAYOUT_DIALOGWARNLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wx_login_layout, LAYOUT_DIALOGWXLOGINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auto_renewal_layout, LAYOUT_FRAGMENTAUTORENEWALLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_translation_layout, LAYOUT_FRAGMENTCAMERATRANSLATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_complaint, LAYOUT_FRAGMENTCOMPLAINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_document_translation_layout, LAYOUT_FRAGMENTDOCUMENTTRANSLATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_collect_layout, LAYOUT_FRAGMENTHOMECOLLECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_layout, LAYOUT_FRAGMENTHOMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_open_record_layout, LAYOUT_FRAGMENTOPENRECORDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_simultaneous_translation_layout, LAYOUT_FRAGMENTSIMULTANEOUSTRANSLATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_text_translation_layout, LAYOUT_FRAGMENTTEXTTRANSLATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_voice_translation_layout, LAYOUT_FRAGMENTVOICETRANSLATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_open_record_layout, LAYOUT_ITEMOPENRECORDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay_way_layout, LAYOUT_ITEMPAYWAYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_camera_translator_preview, LAYOUT_LAYOUTCAMERATRANSLATORPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_camera_translator_result, LAYOUT_LAYOUTCAMERATRANSLATORRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_vip_count_time_end, LAYOUT_LAYOUTHOMEVIPCOUNTTIMEEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_vip_timing, LAYOUT_LAYOUTHOMEVIPTIMING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mirror_net_err, LAYOUT_LAYOUTMIRRORNETERR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sim_edit_bottom, LAYOUT_LAYOUTSIMEDITBOTTOM);
    // This entry and the LAYOUT_LAYOUTSIMEDITBOTTOM entry are the only two layouts that the
    // View-array overload of getDataBinder can bind as well.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.voice_speech_trans_empty_view, LAYOUT_VOICESPEECHTRANSEMPTYVIEW);
  }

  /**
   * Builds the binding for a layout whose inflated root is a single view. The path is: translate
   * layoutId to a local number, require a non-null tag on the root view, switch on the local
   * number, then compare the tag against the one string accepted for that layout. A known layout
   * with a wrong tag throws IllegalArgumentException naming the layout and the received tag. An
   * unknown layout id returns null without reading the tag at all, so a null view paired with an
   * unknown id returns null rather than failing.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Zero here means the id is not in the table; every entry put by the static block lies between
    // 1 and 59.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this table, so views of other
      // layouts are never checked for a tag. A null tag on a known layout is a hard failure with
      // RuntimeException rather than a null return, so the caller sees an error instead of a
      // missing binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag: the layout's file name with "layout/" in front and "_0"
      // at the end. Calling equals on the string literal means a null or non-String tag simply
      // fails the match. For example, with R.layout.activity_splash the local number is 22, the
      // LAYOUT_ACTIVITYSPLASH case runs, and a tag of "layout/activity_splash_0" produces an
      // ActivitySplashBinding, whereas "layout/activity_splash_1" throws. Every case either
      // returns or throws, so none falls through to the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBinding(component, view);
          }
          // The message is built by string concatenation, so whatever object the tag is appears
          // through its toString.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDACCOUNT: {
          if ("layout/activity_bind_account_0".equals(tag)) {
            return new ActivityBindAccountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCAMERARESULT: {
          if ("layout/activity_camera_result_0".equals(tag)) {
            // The class built for a layout does not always carry a name derived from that layout;
            // here activity_camera_result yields ActivityCameraResultBinding2. Renaming either the
            // layout or the class means editing this case, the constant, the static-block put and
            // the tag table together.
            return new ActivityCameraResultBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_camera_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCAMERATRANSLATION: {
          if ("layout/activity_camera_translation_0".equals(tag)) {
            // activity_camera_translation is bound with FragmentContainerBinding, while
            // activity_document_trans below uses FragmentContainerBinding2. These are separate
            // classes, and each case names its own, so the two must not be swapped.
            return new FragmentContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_camera_translation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECTANDHISTORYRESULT: {
          if ("layout/activity_collect_and_history_result_0".equals(tag)) {
            return new ActivityCollectAndHistoryResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collect_and_history_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPLAINT: {
          if ("layout/activity_complaint_0".equals(tag)) {
            return new ActivityComplaintBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_complaint is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEBUG: {
          if ("layout/activity_debug_0".equals(tag)) {
            // activity_debug maps to RadioGroupLayoutBinding. Because the layout name and the
            // binding name differ, searching the code for one will not find the other.
            return new RadioGroupLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_debug is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOCUMENTTRANS: {
          if ("layout/activity_document_trans_0".equals(tag)) {
            // The tag check still uses the layout's own name, activity_document_trans, not any
            // part of the class name FragmentContainerBinding2.
            return new FragmentContainerBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_document_trans is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOCUMENTTRANSRESULT: {
          if ("layout/activity_document_trans_result_0".equals(tag)) {
            return new ActivityDocumentTransResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_document_trans_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOCUMENTTRANSLATIONHISTORYLAYOUT: {
          if ("layout/activity_document_translation_history_layout_0".equals(tag)) {
            return new ActivityDocumentTranslationHistoryLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_document_translation_history_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITRESULT: {
          if ("layout/activity_edit_result_0".equals(tag)) {
            return new ActivityEditResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXPERIENCEPLAN: {
          if ("layout/activity_experience_plan_0".equals(tag)) {
            return new ActivityExperiencePlanBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_experience_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFULLSCREENSHOW: {
          if ("layout/activity_full_screen_show_0".equals(tag)) {
            return new ActivityFullScreenShowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_full_screen_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGOUTLAYOUT: {
          if ("layout/activity_logout_layout_0".equals(tag)) {
            return new ActivityLogoutLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_logout_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANAGEAUTORENEWAL: {
          if ("layout/activity_manage_auto_renewal_0".equals(tag)) {
            // activity_manage_auto_renewal is bound with ToolbarBinding, another case where the
            // binding class name does not follow the layout name.
            return new ToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manage_auto_renewal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMSGDETAIL: {
          if ("layout/activity_msg_detail_0".equals(tag)) {
            return new ActivityMsgDetailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_msg_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMULTIPLEPRODUCT: {
          if ("layout/activity_multiple_product_0".equals(tag)) {
            return new ActivityMultipleProductBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_multiple_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTICECENTER: {
          if ("layout/activity_notice_center_0".equals(tag)) {
            return new ActivityNoticeCenterBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRENEWALMANAGER: {
          if ("layout/activity_renewal_manager_0".equals(tag)) {
            return new ActivityRenewalManagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_renewal_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIMULTANEOUS: {
          if ("layout/activity_simultaneous_0".equals(tag)) {
            return new ActivitySimultaneousBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_simultaneous is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBMULTIPRODUCTESLAYOUT: {
          if ("layout/activity_sub_multi_productes_layout_0".equals(tag)) {
            return new ActivitySubMultiProductesLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sub_multi_productes_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEXTTRANSLATIONHISTORYLAYOUT: {
          if ("layout/activity_text_translation_history_layout_0".equals(tag)) {
            return new ActivityTextTranslationHistoryLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_text_translation_history_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIPNOTICES: {
          if ("layout/activity_vip_notices_0".equals(tag)) {
            return new ActivityVipNoticesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip_notices is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIPSINGLEITEM: {
          if ("layout/activity_vip_single_item_0".equals(tag)) {
            return new ActivityVipSingleItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip_single_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIPSTATUS: {
          if ("layout/activity_vip_status_0".equals(tag)) {
            return new ActivityVipStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip_status is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOICETRANSLATION: {
          if ("layout/activity_voice_translation_0".equals(tag)) {
            return new ActivityVoiceTranslationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_voice_translation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBCLIENT: {
          if ("layout/activity_web_client_0".equals(tag)) {
            return new ActivityWebClientBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_client is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWXLOGIN: {
          if ("layout/activity_wx_login_0".equals(tag)) {
            // activity_wx_login yields ConstraintLayoutBinding, again a class name unrelated to
            // the layout's own name.
            return new ConstraintLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wx_login is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGACCBINDLAYOUT: {
          if ("layout/dialog_acc_bind_layout_0".equals(tag)) {
            return new DialogAccBindLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_acc_bind_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCANCELAUTORENEWALLAYOUT: {
          if ("layout/dialog_cancel_auto_renewal_layout_0".equals(tag)) {
            return new DialogCancelAutoRenewalLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cancel_auto_renewal_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLANGUAGELAYOUT: {
          if ("layout/dialog_language_layout_0".equals(tag)) {
            return new DialogLanguageLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_language_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOGINBIND: {
          if ("layout/dialog_login_bind_0".equals(tag)) {
            return new DialogLoginBindBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_login_bind is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOGOUTLAYOUT: {
          if ("layout/dialog_logout_layout_0".equals(tag)) {
            return new DialogLogoutLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_logout_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGONLINECUSTOMLAYOUT: {
          if ("layout/dialog_online_custom_layout_0".equals(tag)) {
            return new DialogOnlineCustomLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_online_custom_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERMISSIONCUSTOMLAYOUT: {
          if ("layout/dialog_permission_custom_layout_0".equals(tag)) {
            return new DialogPermissionCustomLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission_custom_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWARNLAYOUT: {
          if ("layout/dialog_warn_layout_0".equals(tag)) {
            return new DialogWarnLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_warn_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWXLOGINLAYOUT: {
          if ("layout/dialog_wx_login_layout_0".equals(tag)) {
            return new DialogWxLoginLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_wx_login_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTORENEWALLAYOUT: {
          if ("layout/fragment_auto_renewal_layout_0".equals(tag)) {
            return new FragmentAutoRenewalLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auto_renewal_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAMERATRANSLATIONLAYOUT: {
          if ("layout/fragment_camera_translation_layout_0".equals(tag)) {
            // fragment_camera_translation_layout yields CameraTranslatorBinding. The tag is still
            // checked against the layout's own name, not the class name.
            return new CameraTranslatorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera_translation_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPLAINT: {
          if ("layout/fragment_complaint_0".equals(tag)) {
            return new FragmentComplaintBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_complaint is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOCUMENTTRANSLATIONLAYOUT: {
          if ("layout/fragment_document_translation_layout_0".equals(tag)) {
            return new FragmentDocumentTranslationLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_document_translation_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMECOLLECTLAYOUT: {
          if ("layout/fragment_home_collect_layout_0".equals(tag)) {
            return new FragmentHomeCollectLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_collect_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMELAYOUT: {
          if ("layout/fragment_home_layout_0".equals(tag)) {
            return new FragmentHomeLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOPENRECORDLAYOUT: {
          if ("layout/fragment_open_record_layout_0".equals(tag)) {
            return new FragmentOpenRecordLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_open_record_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIMULTANEOUSTRANSLATIONLAYOUT: {
          if ("layout/fragment_simultaneous_translation_layout_0".equals(tag)) {
            return new FragmentSimultaneousTranslationLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_simultaneous_translation_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEXTTRANSLATIONLAYOUT: {
          if ("layout/fragment_text_translation_layout_0".equals(tag)) {
            return new FragmentTextTranslationLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_text_translation_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVOICETRANSLATIONLAYOUT: {
          if ("layout/fragment_voice_translation_layout_0".equals(tag)) {
            return new FragmentVoiceTranslationLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_voice_translation_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOPENRECORDLAYOUT: {
          if ("layout/item_open_record_layout_0".equals(tag)) {
            return new ItemOpenRecordLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_open_record_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAYWAYLAYOUT: {
          if ("layout/item_pay_way_layout_0".equals(tag)) {
            return new ItemPayWayLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pay_way_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCAMERATRANSLATORPREVIEW: {
          if ("layout/layout_camera_translator_preview_0".equals(tag)) {
            return new LayoutCameraTranslatorPreviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_camera_translator_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCAMERATRANSLATORRESULT: {
          if ("layout/layout_camera_translator_result_0".equals(tag)) {
            return new LayoutCameraTranslatorResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_camera_translator_result is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEVIPCOUNTTIMEEND: {
          if ("layout/layout_home_vip_count_time_end_0".equals(tag)) {
            return new LayoutHomeVipCountTimeEndBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_vip_count_time_end is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEVIPTIMING: {
          if ("layout/layout_home_vip_timing_0".equals(tag)) {
            return new LayoutHomeVipTimingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_vip_timing is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMIRRORNETERR: {
          if ("layout/layout_mirror_net_err_0".equals(tag)) {
            return new LayoutMirrorNetErrBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mirror_net_err is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSIMEDITBOTTOM: {
          if ("layout/layout_sim_edit_bottom_0".equals(tag)) {
            // This binding's constructor takes a View array, so the single root is wrapped in a
            // one-element array. The same layout is also handled by the View-array overload below,
            // which passes the caller's array through unchanged.
            return new LayoutSimEditBottomBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_sim_edit_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_VOICESPEECHTRANSEMPTYVIEW: {
          if ("layout/voice_speech_trans_empty_view_0".equals(tag)) {
            // Same pattern as layout_sim_edit_bottom: the single root is wrapped in a one-element
            // array to reach the array constructor of VoiceSpeechTransEmptyViewBinding.
            return new VoiceSpeechTransEmptyViewBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for voice_speech_trans_empty_view is invalid. Received: " + tag);
        }
      }
    }
    // With the table as filled by the static block, this is reached only when the layout id is not
    // in INTERNAL_LAYOUT_ID_LOOKUP, since every number from 1 to 59 has a case that returns or
    // throws. The null result means this mapper has no binding for that id.
    return null;
  }

  /**
   * Builds the binding for a layout whose inflated content is several root views. Only
   * layout_sim_edit_bottom and voice_speech_trans_empty_view have cases here. Any other known
   * layout passes the tag check and then falls out of the switch to return null, and an unknown
   * layout id returns null as well.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup. This check also keeps views[0] below
    // from throwing an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload: 0 means the id is not in this table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the remaining views are passed to the binding with
      // no tag check here. Even for a known layout that has no case below, a null tag on views[0]
      // still throws, because the check comes before the switch.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // The whole array, not just views[0], is passed on, so the binding receives every root
        // view the caller supplied.
        case  LAYOUT_LAYOUTSIMEDITBOTTOM: {
          if ("layout/layout_sim_edit_bottom_0".equals(tag)) {
            return new LayoutSimEditBottomBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_sim_edit_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_VOICESPEECHTRANSEMPTYVIEW: {
          if ("layout/voice_speech_trans_empty_view_0".equals(tag)) {
            return new VoiceSpeechTransEmptyViewBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for voice_speech_trans_empty_view is invalid. Received: " + tag);
        }
      }
    }
    // Returned for an unknown layout id and also for known layouts other than the two handled
    // above. For example, R.layout.activity_main with a correctly tagged views[0] ends here with
    // null.
    return null;
  }

  /**
   * Inverse of the tag check: takes a tag such as "layout/activity_main_0" and returns the
   * R.layout id registered for it, or 0 when the tag is null or not in the table. The lookup is an
   * exact string match, so a tag that differs in case, in the "layout/" prefix or in the trailing
   * "_0" returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null test; unboxing a missing value would throw
    // NullPointerException instead of returning 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name by reading InnerBrLookup. Only id 0 is registered,
   * mapping to "_all". SparseArray.get returns null for an absent key, so convertBrIdToString(3)
   * returns null and the caller gets no name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other mappers to consult beyond this one: a single androidx base adapters mapper,
   * in a list sized for that one element. Every call creates a new list and a new mapper instance
   * rather than reusing earlier ones.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table behind convertBrIdToString. It holds one entry, key 0 for "_all", which matches its
   * initial capacity of 1. The field is public and the SparseArray is mutable, so entries added
   * elsewhere become visible to convertBrIdToString.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Table behind getLayoutId, keyed by the same tag strings that the single-view getDataBinder
   * cases compare against. For each layout, the key here and the literal in its case must match
   * exactly. If they drift apart, getLayoutId would resolve a tag that getDataBinder then rejects,
   * or the reverse.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(59);

    static {
      // Values use the fully qualified com.raltevo.simple.R. This is the same class that the
      // unqualified R in INTERNAL_LAYOUT_ID_LOOKUP resolves to inside this package, so the two
      // tables agree on resource ids.
      sKeys.put("layout/activity_about_us_0", com.raltevo.simple.R.layout.activity_about_us);
      sKeys.put("layout/activity_bind_account_0", com.raltevo.simple.R.layout.activity_bind_account);
      sKeys.put("layout/activity_camera_result_0", com.raltevo.simple.R.layout.activity_camera_result);
      sKeys.put("layout/activity_camera_translation_0", com.raltevo.simple.R.layout.activity_camera_translation);
      sKeys.put("layout/activity_collect_and_history_result_0", com.raltevo.simple.R.layout.activity_collect_and_history_result);
      sKeys.put("layout/activity_complaint_0", com.raltevo.simple.R.layout.activity_complaint);
      sKeys.put("layout/activity_debug_0", com.raltevo.simple.R.layout.activity_debug);
      sKeys.put("layout/activity_document_trans_0", com.raltevo.simple.R.layout.activity_document_trans);
      sKeys.put("layout/activity_document_trans_result_0", com.raltevo.simple.R.layout.activity_document_trans_result);
      sKeys.put("layout/activity_document_translation_history_layout_0", com.raltevo.simple.R.layout.activity_document_translation_history_layout);
      sKeys.put("layout/activity_edit_result_0", com.raltevo.simple.R.layout.activity_edit_result);
      sKeys.put("layout/activity_experience_plan_0", com.raltevo.simple.R.layout.activity_experience_plan);
      sKeys.put("layout/activity_full_screen_show_0", com.raltevo.simple.R.layout.activity_full_screen_show);
      sKeys.put("layout/activity_logout_layout_0", com.raltevo.simple.R.layout.activity_logout_layout);
      sKeys.put("layout/activity_main_0", com.raltevo.simple.R.layout.activity_main);
      sKeys.put("layout/activity_manage_auto_renewal_0", com.raltevo.simple.R.layout.activity_manage_auto_renewal);
      sKeys.put("layout/activity_msg_detail_0", com.raltevo.simple.R.layout.activity_msg_detail);
      sKeys.put("layout/activity_multiple_product_0", com.raltevo.simple.R.layout.activity_multiple_product);
      sKeys.put("layout/activity_notice_center_0", com.raltevo.simple.R.layout.activity_notice_center);
      sKeys.put("layout/activity_renewal_manager_0", com.raltevo.simple.R.layout.activity_renewal_manager);
      sKeys.put("layout/activity_simultaneous_0", com.raltevo.simple.R.layout.activity_simultaneous);
      sKeys.put("layout/activity_splash_0", com.raltevo.simple.R.layout.activity_splash);
      sKeys.put("layout/activity_sub_multi_productes_layout_0", com.raltevo.simple.R.layout.activity_sub_multi_productes_layout);
      sKeys.put("layout/activity_text_translation_history_layout_0", com.raltevo.simple.R.layout.activity_text_translation_history_layout);
      sKeys.put("layout/activity_vip_notices_0", com.raltevo.simple.R.layout.activity_vip_notices);
      sKeys.put("layout/activity_vip_single_item_0", com.raltevo.simple.R.layout.activity_vip_single_item);
      sKeys.put("layout/activity_vip_status_0", com.raltevo.simple.R.layout.activity_vip_status);
      sKeys.put("layout/activity_voice_translation_0", com.raltevo.simple.R.layout.activity_voice_translation);
      sKeys.put("layout/activity_web_client_0", com.raltevo.simple.R.layout.activity_web_client);
      sKeys.put("layout/activity_wx_login_0", com.raltevo.simple.R.layout.activity_wx_login);
      sKeys.put("layout/dialog_acc_bind_layout_0", com.raltevo.simple.R.layout.dialog_acc_bind_layout);
      sKeys.put("layout/dialog_cancel_auto_renewal_layout_0", com.raltevo.simple.R.layout.dialog_cancel_auto_renewal_layout);
      sKeys.put("layout/dialog_language_layout_0", com.raltevo.simple.R.layout.dialog_language_layout);
      sKeys.put("layout/dialog_login_bind_0", com.raltevo.simple.R.layout.dialog_login_bind);
      sKeys.put("layout/dialog_logout_layout_0", com.raltevo.simple.R.layout.dialog_logout_layout);
      sKeys.put("layout/dialog_online_custom_layout_0", com.raltevo.simple.R.layout.dialog_online_custom_layout);
      sKeys.put("layout/dialog_permission_custom_layout_0", com.raltevo.simple.R.layout.dialog_permission_custom_layout);
      sKeys.put("layout/dialog_warn_layout_0", com.raltevo.simple.R.layout.dialog_warn_layout);
      sKeys.put("layout/dialog_wx_login_layout_0", com.raltevo.simple.R.layout.dialog_wx_login_layout);
      sKeys.put("layout/fragment_auto_renewal_layout_0", com.raltevo.simple.R.layout.fragment_auto_renewal_layout);
      sKeys.put("layout/fragment_camera_translation_layout_0", com.raltevo.simple.R.layout.fragment_camera_translation_layout);
      sKeys.put("layout/fragment_complaint_0", com.raltevo.simple.R.layout.fragment_complaint);
      sKeys.put("layout/fragment_document_translation_layout_0", com.raltevo.simple.R.layout.fragment_document_translation_layout);
      sKeys.put("layout/fragment_home_collect_layout_0", com.raltevo.simple.R.layout.fragment_home_collect_layout);
      sKeys.put("layout/fragment_home_layout_0", com.raltevo.simple.R.layout.fragment_home_layout);
      sKeys.put("layout/fragment_open_record_layout_0", com.raltevo.simple.R.layout.fragment_open_record_layout);
      sKeys.put("layout/fragment_setting_0", com.raltevo.simple.R.layout.fragment_setting);
      sKeys.put("layout/fragment_simultaneous_translation_layout_0", com.raltevo.simple.R.layout.fragment_simultaneous_translation_layout);
      sKeys.put("layout/fragment_text_translation_layout_0", com.raltevo.simple.R.layout.fragment_text_translation_layout);
      sKeys.put("layout/fragment_voice_translation_layout_0", com.raltevo.simple.R.layout.fragment_voice_translation_layout);
      sKeys.put("layout/item_open_record_layout_0", com.raltevo.simple.R.layout.item_open_record_layout);
      sKeys.put("layout/item_pay_way_layout_0", com.raltevo.simple.R.layout.item_pay_way_layout);
      sKeys.put("layout/layout_camera_translator_preview_0", com.raltevo.simple.R.layout.layout_camera_translator_preview);
      sKeys.put("layout/layout_camera_translator_result_0", com.raltevo.simple.R.layout.layout_camera_translator_result);
      sKeys.put("layout/layout_home_vip_count_time_end_0", com.raltevo.simple.R.layout.layout_home_vip_count_time_end);
      sKeys.put("layout/layout_home_vip_timing_0", com.raltevo.simple.R.layout.layout_home_vip_timing);
      sKeys.put("layout/layout_mirror_net_err_0", com.raltevo.simple.R.layout.layout_mirror_net_err);
      sKeys.put("layout/layout_sim_edit_bottom_0", com.raltevo.simple.R.layout.layout_sim_edit_bottom);
      // This is the last of 59 entries, one for each layout put in INTERNAL_LAYOUT_ID_LOOKUP, so
      // every resource id bindable here can also be reached from its tag.
      sKeys.put("layout/voice_speech_trans_empty_view_0", com.raltevo.simple.R.layout.voice_speech_trans_empty_view);
    }
  }
}
