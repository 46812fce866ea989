/*
 * Publishes six arrays of attribute IDs and, for each, named int constants giving one attribute's
 * position within that array, so GROUP[GROUP_suffix] yields that attribute's ID. The arrays are
 * blank finals filled once in the static initializer, so they are set before any constant can be
 * used to read them. Several IDs recur across groups under the same suffix, which keeps one ID per
 * shared attribute even though its index differs from group to group. The class keeps no other
 * state and defines no methods.
 */
package com.callaren.phonelogin;

public final class R$styleable {
  /**
   * Eighteen IDs, indexed by the HwLoginPage_ constants 0 through 17. The constants follow the
   * alphabetical order of their suffixes while the stored IDs rise, so the two orders line up slot
   * for slot, and inserting an entry shifts every later index.
   */
  public static final int[] HwLoginPage;
  
  /**
   * Slot 0 holds 2130903991, the same ID that PhonePage and VerifyPage hold at their own index 0
   * for pn_back_icon.
   */
  public static final int HwLoginPage_pn_back_icon = 0;
  
  public static final int HwLoginPage_pn_button_bg = 1;
  
  public static final int HwLoginPage_pn_button_logo = 2;
  
  public static final int HwLoginPage_pn_button_text = 3;
  
  public static final int HwLoginPage_pn_button_text_color = 4;
  
  public static final int HwLoginPage_pn_button_text_size = 5;
  
  /**
   * A shared attribute traced through the groups: HwLoginPage[6] is 2130904008, and PhonePage[8],
   * PnDialog[8] and PnLoginWarnDialog[6] hold that same ID under the same suffix.
   */
  public static final int HwLoginPage_pn_deal_text_custom_color = 6;
  
  public static final int HwLoginPage_pn_deal_text_size = 7;
  
  public static final int HwLoginPage_pn_deal_text_url_area_color = 8;
  
  public static final int HwLoginPage_pn_page_logo = 9;
  
  public static final int HwLoginPage_pn_privacy_policy_text = 10;
  
  public static final int HwLoginPage_pn_privacy_policy_url = 11;
  
  public static final int HwLoginPage_pn_sel_img_state = 12;
  
  public static final int HwLoginPage_pn_title_color = 13;
  
  public static final int HwLoginPage_pn_title_name = 14;
  
  public static final int HwLoginPage_pn_title_size = 15;
  
  public static final int HwLoginPage_pn_user_agreement_text = 16;
  
  public static final int HwLoginPage_pn_user_agreement_url = 17;
  
  /**
   * Twenty-eight IDs at indices 0 through 27. The group shares most HwLoginPage suffixes and adds
   * input, prefix and bottom-button ones, so shared suffixes often sit at larger indices here;
   * pn_button_text is at 4 rather than 3, both reading 2130904004.
   */
  public static final int[] PhonePage;
  
  public static final int PhonePage_pn_back_icon = 0;
  
  public static final int PhonePage_pn_bottom_btn_img = 1;
  
  public static final int PhonePage_pn_bottom_btn_text = 2;
  
  public static final int PhonePage_pn_button_bg = 3;
  
  public static final int PhonePage_pn_button_text = 4;
  
  public static final int PhonePage_pn_button_text_color = 5;
  
  public static final int PhonePage_pn_button_text_size = 6;
  
  public static final int PhonePage_pn_clear_input_icon = 7;
  
  public static final int PhonePage_pn_deal_text_custom_color = 8;
  
  public static final int PhonePage_pn_deal_text_size = 9;
  
  public static final int PhonePage_pn_deal_text_url_area_color = 10;
  
  public static final int PhonePage_pn_input_area_bg = 11;
  
  public static final int PhonePage_pn_input_text_color = 12;
  
  public static final int PhonePage_pn_input_text_hint_color = 13;
  
  public static final int PhonePage_pn_input_text_hint_info = 14;
  
  public static final int PhonePage_pn_input_text_size = 15;
  
  public static final int PhonePage_pn_no_sms_title_name = 16;
  
  public static final int PhonePage_pn_phone_prefix_text = 17;
  
  public static final int PhonePage_pn_phone_prefix_text_color = 18;
  
  public static final int PhonePage_pn_privacy_policy_text = 19;
  
  public static final int PhonePage_pn_privacy_policy_url = 20;
  
  public static final int PhonePage_pn_sel_img_state = 21;
  
  public static final int PhonePage_pn_title_color = 22;
  
  public static final int PhonePage_pn_title_info_color = 23;
  
  public static final int PhonePage_pn_title_info_text = 24;
  
  public static final int PhonePage_pn_title_name = 25;
  
  public static final int PhonePage_pn_user_agreement_text = 26;
  
  public static final int PhonePage_pn_user_agreement_url = 27;
  
  /**
   * Seventeen IDs at indices 0 through 16. The cancel and confirm button entries carry the lowest
   * IDs in the group, so they fill indices 0 to 7 before the shared text, title and link entries.
   */
  public static final int[] PnDialog;
  
  public static final int PnDialog_pn_button_cancel_bg = 0;
  
  public static final int PnDialog_pn_button_cancel_text = 1;
  
  public static final int PnDialog_pn_button_cancel_text_color = 2;
  
  public static final int PnDialog_pn_button_cancel_text_size = 3;
  
  public static final int PnDialog_pn_button_confirm_bg = 4;
  
  public static final int PnDialog_pn_button_confirm_text = 5;
  
  public static final int PnDialog_pn_button_confirm_text_color = 6;
  
  public static final int PnDialog_pn_button_confirm_text_size = 7;
  
  public static final int PnDialog_pn_deal_text_custom_color = 8;
  
  public static final int PnDialog_pn_deal_text_size = 9;
  
  public static final int PnDialog_pn_deal_text_url_area_color = 10;
  
  public static final int PnDialog_pn_privacy_policy_text = 11;
  
  public static final int PnDialog_pn_privacy_policy_url = 12;
  
  public static final int PnDialog_pn_title_color = 13;
  
  public static final int PnDialog_pn_title_name = 14;
  
  public static final int PnDialog_pn_user_agreement_text = 15;
  
  public static final int PnDialog_pn_user_agreement_url = 16;
  
  /**
   * Twelve IDs at indices 0 through 11, each also present in PnDialog in the same order. It leaves
   * out the two button backgrounds, both URL entries and the title colour, so later suffixes move
   * down; confirm_text is index 5 in PnDialog but 3 here.
   */
  public static final int[] PnLoginWarnDialog;
  
  public static final int PnLoginWarnDialog_pn_button_cancel_text = 0;
  
  public static final int PnLoginWarnDialog_pn_button_cancel_text_color = 1;
  
  public static final int PnLoginWarnDialog_pn_button_cancel_text_size = 2;
  
  public static final int PnLoginWarnDialog_pn_button_confirm_text = 3;
  
  public static final int PnLoginWarnDialog_pn_button_confirm_text_color = 4;
  
  public static final int PnLoginWarnDialog_pn_button_confirm_text_size = 5;
  
  public static final int PnLoginWarnDialog_pn_deal_text_custom_color = 6;
  
  public static final int PnLoginWarnDialog_pn_deal_text_size = 7;
  
  public static final int PnLoginWarnDialog_pn_deal_text_url_area_color = 8;
  
  public static final int PnLoginWarnDialog_pn_privacy_policy_text = 9;
  
  public static final int PnLoginWarnDialog_pn_title_name = 10;
  
  public static final int PnLoginWarnDialog_pn_user_agreement_text = 11;
  
  /**
   * Nineteen IDs at indices 0 through 18. The five pn_verify_retry entries carry the highest IDs
   * in this class, so they take the last indices, 14 to 18.
   */
  public static final int[] VerifyPage;
  
  public static final int VerifyPage_pn_back_icon = 0;
  
  public static final int VerifyPage_pn_button_bg = 1;
  
  public static final int VerifyPage_pn_button_text = 2;
  
  public static final int VerifyPage_pn_button_text_color = 3;
  
  public static final int VerifyPage_pn_button_text_size = 4;
  
  public static final int VerifyPage_pn_input_area_bg = 5;
  
  public static final int VerifyPage_pn_input_text_color = 6;
  
  public static final int VerifyPage_pn_input_text_hint_color = 7;
  
  public static final int VerifyPage_pn_input_text_hint_info = 8;
  
  public static final int VerifyPage_pn_input_text_size = 9;
  
  public static final int VerifyPage_pn_title_color = 10;
  
  public static final int VerifyPage_pn_title_info_color = 11;
  
  public static final int VerifyPage_pn_title_info_text = 12;
  
  public static final int VerifyPage_pn_title_name = 13;
  
  public static final int VerifyPage_pn_verify_retry_end_text = 14;
  
  public static final int VerifyPage_pn_verify_retry_text = 15;
  
  public static final int VerifyPage_pn_verify_retry_text_color = 16;
  
  public static final int VerifyPage_pn_verify_retry_text_size = 17;
  
  public static final int VerifyPage_pn_verify_retry_time = 18;
  
  /**
   * Twenty-three IDs at indices 0 through 22, drawn from one unbroken run of consecutive values
   * that lies below every ID in the five pn_ groups, so none of its entries matches an entry
   * there.
   */
  public static final int[] pl_oneKey_login_attr;
  
  public static final int pl_oneKey_login_attr_pl_oneKey_login_btn_background_file_path = 0;
  
  public static final int pl_oneKey_login_attr_pl_oneKey_login_btn_text = 1;
  
  public static final int pl_oneKey_login_attr_pl_oneKey_login_btn_text_color = 2;
  
  public static final int pl_oneKey_login_attr_pl_oneKey_phone_auth_color = 3;
  
  public static final int pl_oneKey_login_attr_pl_oneKey_phone_number_color = 4;
  
  public static final int pl_oneKey_login_attr_pl_oneKey_protocol_content_color = 5;
  
  public static final int pl_oneKey_login_attr_pl_oneKey_protocol_selected_icon_file_path = 6;
  
  public static final int pl_oneKey_login_attr_pl_oneKey_protocol_unselect_icon_file_path = 7;
  
  public static final int pl_oneKey_login_attr_pl_oneKey_second_dialog_btn_cancel_background = 8;
  
  public static final int pl_oneKey_login_attr_pl_oneKey_second_dialog_btn_cancel_text = 9;
  
  public static final int pl_oneKey_login_attr_pl_oneKey_second_dialog_btn_cancel_text_color = 10;
  
  public static final int pl_oneKey_login_attr_pl_oneKey_second_dialog_btn_done_background_file_path = 11;
  
  public static final int pl_oneKey_login_attr_pl_oneKey_second_dialog_btn_done_text = 12;
  
  public static final int pl_oneKey_login_attr_pl_oneKey_second_dialog_btn_done_text_color = 13;
  
  public static final int pl_oneKey_login_attr_pl_oneKey_second_dialog_content_color = 14;
  
  public static final int pl_oneKey_login_attr_pl_oneKey_second_dialog_title_color = 15;
  
  public static final int pl_oneKey_login_attr_pl_oneKey_second_dialog_title_text = 16;
  
  public static final int pl_oneKey_login_attr_pl_oneKey_sms_icon = 17;
  
  public static final int pl_oneKey_login_attr_pl_oneKey_sms_login_content_color = 18;
  
  public static final int pl_oneKey_login_attr_pl_oneKey_sms_login_content_text = 19;
  
  public static final int pl_oneKey_login_attr_pl_privacy_protocol_name = 20;
  
  public static final int pl_oneKey_login_attr_pl_protocol_color = 21;
  
  /**
   * Highest index of this group; it has to stay one below the length, 23, of the last array built
   * in the static block.
   */
  public static final int pl_oneKey_login_attr_pl_user_protocol_name = 22;
  
  static {
    // One local variable is reused: each new int[n] is filled and then handed to its field before
    // the next allocation, so every field keeps its own array. Each n must equal the count of that
    // group's index constants, or reading with the highest constant throws
    // ArrayIndexOutOfBoundsException.
    int[] attrs = new int[18];
    attrs[0] = 2130903991;
    attrs[1] = 2130903994;
    attrs[2] = 2130904003;
    attrs[3] = 2130904004;
    attrs[4] = 2130904005;
    attrs[5] = 2130904006;
    attrs[6] = 2130904008;
    attrs[7] = 2130904009;
    attrs[8] = 2130904010;
    attrs[9] = 2130904017;
    attrs[10] = 2130904020;
    attrs[11] = 2130904021;
    attrs[12] = 2130904022;
    attrs[13] = 2130904023;
    attrs[14] = 2130904026;
    attrs[15] = 2130904027;
    attrs[16] = 2130904028;
    attrs[17] = 2130904029;
    // This is the only write to the blank final HwLoginPage; Java demands exactly one assignment
    // to it within the static initializer.
    HwLoginPage = attrs;
    // Size 28 matches the PhonePage_ constants 0 through 27.
    attrs = new int[28];
    attrs[0] = 2130903991;
    attrs[1] = 2130903992;
    attrs[2] = 2130903993;
    attrs[3] = 2130903994;
    attrs[4] = 2130904004;
    attrs[5] = 2130904005;
    attrs[6] = 2130904006;
    attrs[7] = 2130904007;
    attrs[8] = 2130904008;
    attrs[9] = 2130904009;
    attrs[10] = 2130904010;
    attrs[11] = 2130904011;
    attrs[12] = 2130904012;
    attrs[13] = 2130904013;
    attrs[14] = 2130904014;
    attrs[15] = 2130904015;
    attrs[16] = 2130904016;
    attrs[17] = 2130904018;
    attrs[18] = 2130904019;
    attrs[19] = 2130904020;
    attrs[20] = 2130904021;
    attrs[21] = 2130904022;
    attrs[22] = 2130904023;
    attrs[23] = 2130904024;
    attrs[24] = 2130904025;
    attrs[25] = 2130904026;
    attrs[26] = 2130904028;
    attrs[27] = 2130904029;
    PhonePage = attrs;
    // Size 17 matches the PnDialog_ constants 0 through 16.
    attrs = new int[17];
    attrs[0] = 2130903995;
    attrs[1] = 2130903996;
    attrs[2] = 2130903997;
    attrs[3] = 2130903998;
    attrs[4] = 2130903999;
    attrs[5] = 2130904000;
    attrs[6] = 2130904001;
    attrs[7] = 2130904002;
    attrs[8] = 2130904008;
    attrs[9] = 2130904009;
    attrs[10] = 2130904010;
    attrs[11] = 2130904020;
    attrs[12] = 2130904021;
    attrs[13] = 2130904023;
    attrs[14] = 2130904026;
    attrs[15] = 2130904028;
    attrs[16] = 2130904029;
    PnDialog = attrs;
    // Size 12 for the PnLoginWarnDialog_ constants 0 through 11; the values are picked from
    // PnDialog's list in the same rising order.
    attrs = new int[12];
    attrs[0] = 2130903996;
    attrs[1] = 2130903997;
    attrs[2] = 2130903998;
    attrs[3] = 2130904000;
    attrs[4] = 2130904001;
    attrs[5] = 2130904002;
    attrs[6] = 2130904008;
    attrs[7] = 2130904009;
    attrs[8] = 2130904010;
    attrs[9] = 2130904020;
    attrs[10] = 2130904026;
    attrs[11] = 2130904028;
    PnLoginWarnDialog = attrs;
    // Size 19 for the VerifyPage_ constants. Entries 0 to 4 repeat HwLoginPage's back icon, button
    // background and three button text IDs, skipping the button logo ID 2130904003.
    attrs = new int[19];
    attrs[0] = 2130903991;
    attrs[1] = 2130903994;
    attrs[2] = 2130904004;
    attrs[3] = 2130904005;
    attrs[4] = 2130904006;
    attrs[5] = 2130904011;
    attrs[6] = 2130904012;
    attrs[7] = 2130904013;
    attrs[8] = 2130904014;
    attrs[9] = 2130904015;
    attrs[10] = 2130904023;
    attrs[11] = 2130904024;
    attrs[12] = 2130904025;
    attrs[13] = 2130904026;
    attrs[14] = 2130904030;
    attrs[15] = 2130904031;
    attrs[16] = 2130904032;
    attrs[17] = 2130904033;
    attrs[18] = 2130904034;
    VerifyPage = attrs;
    // Each slot holds one more than the slot before, so slot i holds 2130903964 + i; for i = 22
    // that gives 2130903986.
    attrs = new int[23];
    attrs[0] = 2130903964;
    attrs[1] = 2130903965;
    attrs[2] = 2130903966;
    attrs[3] = 2130903967;
    attrs[4] = 2130903968;
    attrs[5] = 2130903969;
    attrs[6] = 2130903970;
    attrs[7] = 2130903971;
    attrs[8] = 2130903972;
    attrs[9] = 2130903973;
    attrs[10] = 2130903974;
    attrs[11] = 2130903975;
    attrs[12] = 2130903976;
    attrs[13] = 2130903977;
    attrs[14] = 2130903978;
    attrs[15] = 2130903979;
    attrs[16] = 2130903980;
    attrs[17] = 2130903981;
    attrs[18] = 2130903982;
    attrs[19] = 2130903983;
    attrs[20] = 2130903984;
    attrs[21] = 2130903985;
    attrs[22] = 2130903986;
    // Last assignment in the block; after it every array field is non-null and each index constant
    // falls within its own array.
    pl_oneKey_login_attr = attrs;
  }
}
