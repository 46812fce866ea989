/*
 * Declares eleven groups of constants, each an int array of attribute resource IDs plus one index
 * constant per array slot, named Group_attribute. Index constants run from 0 in array order. Each
 * array is sorted by ascending ID, and its constants follow alphabetical attribute names. Code
 * reading styled attributes passes an array to Android's obtainStyledAttributes and reads the
 * returned TypedArray at the matching index constants. Many IDs recur across arrays at different
 * positions, so an index is valid only with its own array.
 */
package com.base.subscribe;

/**
 * Holds no instance state; every member is a static final constant read as R$styleable.Name.
 */
public final class R$styleable {
    /**
     * Each constant in this group equals the position of its attribute in the array below, so
     * background at 0 reads the first ID and titleColor at 4 reads the fifth.
     */
    public static final int AutoRenewalNoticeDialog_background = 0x00000000;
    public static final int AutoRenewalNoticeDialog_buttonBackground = 0x00000001;
    public static final int AutoRenewalNoticeDialog_buttonTextColor = 0x00000002;
    public static final int AutoRenewalNoticeDialog_contentColor = 0x00000003;
    public static final int AutoRenewalNoticeDialog_titleColor = 0x00000004;
    /**
     * Five IDs in ascending order, one per index constant above; 2130903117 and 2130904382 also
     * appear in ProtocolDialogTheme, at positions 0 and 6, so the same attribute is read with a
     * different index depending on which array obtained it.
     */
    public static final int[] AutoRenewalNoticeDialog = {
            2130903117,
            2130903210,
            2130903223,
            2130903362,
            2130904382
    };

    /**
     * Shares buttonBackground, buttonTextColor and contentColor with AutoRenewalNoticeDialog at
     * the same indexes 1 to 3, because both arrays hold the same three IDs in the same slots; only
     * the first and last slots differ.
     */
    public static final int CancelRenewalDialog_bottomTextColor = 0x00000000;
    public static final int CancelRenewalDialog_buttonBackground = 0x00000001;
    public static final int CancelRenewalDialog_buttonTextColor = 0x00000002;
    public static final int CancelRenewalDialog_contentColor = 0x00000003;
    public static final int CancelRenewalDialog_topBackground = 0x00000004;
    /**
     * The last ID, 2130904403, is also SubExitDialogTheme_topBackground at index 29, the same
     * attribute name placed deeper in a larger group.
     */
    public static final int[] CancelRenewalDialog = {
            2130903163,
            2130903210,
            2130903223,
            2130903362,
            2130904403
    };

    /**
     * Nine index constants, 0 to 8, alphabetical by attribute name, matching the nine-element
     * array below.
     */
    public static final int DotsIndicator_dotsClickable = 0x00000000;
    public static final int DotsIndicator_dotsColor = 0x00000001;
    public static final int DotsIndicator_dotsCornerRadius = 0x00000002;
    public static final int DotsIndicator_dotsElevation = 0x00000003;
    public static final int DotsIndicator_dotsSize = 0x00000004;
    public static final int DotsIndicator_dotsSpacing = 0x00000005;
    public static final int DotsIndicator_dotsWidthFactor = 0x00000006;
    public static final int DotsIndicator_progressMode = 0x00000007;
    public static final int DotsIndicator_selectedDotColor = 0x00000008;
    /**
     * dotsElevation (2130903443) and dotsWidthFactor (2130903448) appear in no other dots group.
     * The extra dotsElevation pushes dotsSize to index 4 here, while WormDotsIndicator, lacking
     * it, reads the same ID 2130903444 at index 3.
     */
    public static final int[] DotsIndicator = {
            2130903440,
            2130903441,
            2130903442,
            2130903443,
            2130903444,
            2130903445,
            2130903448,
            2130904064,
            2130904115
    };

    /**
     * Three slots: fontRes at 0, fontType at 1 and type at 2, pointing into the three-ID array
     * below.
     */
    public static final int FontTextview_fontRes = 0x00000000;
    public static final int FontTextview_fontType = 0x00000001;
    public static final int FontTextview_type = 0x00000002;
    public static final int[] FontTextview = {
            2130903572,
            2130903574,
            2130904427
    };

    /**
     * Indexes 0 to 8 cover nine attributes; closeIcon at 3 reads 2130903292, the same ID that is
     * closeIcon at 7 in SubscribeTheme and at 8 in SubExitDialogTheme.
     */
    public static final int ProtocolDialogTheme_background = 0x00000000;
    public static final int ProtocolDialogTheme_buttonBackground = 0x00000001;
    public static final int ProtocolDialogTheme_buttonTextColor = 0x00000002;
    public static final int ProtocolDialogTheme_closeIcon = 0x00000003;
    public static final int ProtocolDialogTheme_subLinkSpanColor = 0x00000004;
    public static final int ProtocolDialogTheme_subProtocolTextColor = 0x00000005;
    public static final int ProtocolDialogTheme_titleColor = 0x00000006;
    public static final int ProtocolDialogTheme_vipRenewalProtocol = 0x00000007;
    public static final int ProtocolDialogTheme_vipServiceProtocol = 0x00000008;
    /**
     * vipRenewalProtocol and vipServiceProtocol take the two highest IDs, 2130904442 and
     * 2130904443, at indexes 7 and 8, as they also do at the tail of SubExitDialogTheme and
     * SubscribeTheme.
     */
    public static final int[] ProtocolDialogTheme = {
            2130903117,
            2130903210,
            2130903223,
            2130903292,
            2130904236,
            2130904239,
            2130904382,
            2130904442,
            2130904443
    };

    /**
     * dampingRatio sorts first by name and has the lowest ID, 2130903413, so it takes index 0 and
     * shifts the shared dots attributes up by one compared with DotsIndicator: dotsColor is 1
     * there but 2 here.
     */
    public static final int SpringDotsIndicator_dampingRatio = 0x00000000;
    public static final int SpringDotsIndicator_dotsClickable = 0x00000001;
    public static final int SpringDotsIndicator_dotsColor = 0x00000002;
    public static final int SpringDotsIndicator_dotsCornerRadius = 0x00000003;
    public static final int SpringDotsIndicator_dotsSize = 0x00000004;
    public static final int SpringDotsIndicator_dotsSpacing = 0x00000005;
    public static final int SpringDotsIndicator_dotsStrokeColor = 0x00000006;
    public static final int SpringDotsIndicator_dotsStrokeWidth = 0x00000007;
    public static final int SpringDotsIndicator_stiffness = 0x00000008;
    /**
     * Nine IDs: the dots attributes shared with the other indicators, plus stiffness last at index
     * 8 with 2130904230.
     */
    public static final int[] SpringDotsIndicator = {
            2130903413,
            2130903440,
            2130903441,
            2130903442,
            2130903444,
            2130903445,
            2130903446,
            2130903447,
            2130904230
    };

    /**
     * Thirty-two index constants, 0x00 to 0x1F; values above 9 continue in hex, so
     * featureItemTextColor at 0x0A is position 10 and titleColor at 0x1B is position 27.
     */
    public static final int SubExitDialogTheme_adButtonBackground = 0x00000000;
    public static final int SubExitDialogTheme_adButtonText = 0x00000001;
    public static final int SubExitDialogTheme_adButtonTextColor = 0x00000002;
    public static final int SubExitDialogTheme_adLimitText = 0x00000003;
    public static final int SubExitDialogTheme_adLimitTextColor = 0x00000004;
    public static final int SubExitDialogTheme_adSubButtonBackground = 0x00000005;
    public static final int SubExitDialogTheme_adSubButtonTextColor = 0x00000006;
    public static final int SubExitDialogTheme_agreeButton = 0x00000007;
    public static final int SubExitDialogTheme_closeIcon = 0x00000008;
    public static final int SubExitDialogTheme_contentBackground = 0x00000009;
    public static final int SubExitDialogTheme_featureItemTextColor = 0x0000000A;
    public static final int SubExitDialogTheme_featureItemTextSize = 0x0000000B;
    public static final int SubExitDialogTheme_featureLeftIcon = 0x0000000C;
    public static final int SubExitDialogTheme_featureRightIcon = 0x0000000D;
    public static final int SubExitDialogTheme_featureTitleTextColor = 0x0000000E;
    public static final int SubExitDialogTheme_isShowFeature = 0x0000000F;
    public static final int SubExitDialogTheme_originalPriceTextColor = 0x00000010;
    public static final int SubExitDialogTheme_priceBackground = 0x00000011;
    public static final int SubExitDialogTheme_priceTagTextColor = 0x00000012;
    public static final int SubExitDialogTheme_priceTextColor = 0x00000013;
    public static final int SubExitDialogTheme_protocolBackground = 0x00000014;
    public static final int SubExitDialogTheme_renewalTextColor = 0x00000015;
    public static final int SubExitDialogTheme_subButtonLottie = 0x00000016;
    public static final int SubExitDialogTheme_subLinkSpanColor = 0x00000017;
    public static final int SubExitDialogTheme_subProtocolTextColor = 0x00000018;
    public static final int SubExitDialogTheme_subTitleColor = 0x00000019;
    public static final int SubExitDialogTheme_subTitleTextSize = 0x0000001A;
    public static final int SubExitDialogTheme_titleColor = 0x0000001B;
    public static final int SubExitDialogTheme_titleTextSize = 0x0000001C;
    public static final int SubExitDialogTheme_topBackground = 0x0000001D;
    public static final int SubExitDialogTheme_vipRenewalProtocol = 0x0000001E;
    public static final int SubExitDialogTheme_vipServiceProtocol = 0x0000001F;
    /**
     * The seven ad attributes take consecutive IDs 2130903081 to 2130903087 at indexes 0 to 6.
     * agreeButton follows at 7 with 2130903088, the same ID SubscribeTheme holds at index 0.
     */
    public static final int[] SubExitDialogTheme = {
            2130903081,
            2130903082,
            2130903083,
            2130903084,
            2130903085,
            2130903086,
            2130903087,
            2130903088,
            2130903292,
            2130903361,
            2130903528,
            2130903529,
            2130903530,
            2130903531,
            2130903532,
            2130903642,
            2130903929,
            2130904049,
            2130904050,
            2130904051,
            2130904065,
            2130904096,
            2130904235,
            2130904236,
            2130904239,
            2130904240,
            2130904241,
            2130904382,
            2130904393,
            2130904403,
            2130904442,
            2130904443
    };

    /**
     * The first seven ad constants match SubExitDialogTheme exactly, 0 to 6 with the same IDs.
     * From closeIcon on the groups diverge: closeIcon is 7 here but 8 there, because agreeButton
     * is absent from this group.
     */
    public static final int SubExpireDialog_adButtonBackground = 0x00000000;
    public static final int SubExpireDialog_adButtonText = 0x00000001;
    public static final int SubExpireDialog_adButtonTextColor = 0x00000002;
    public static final int SubExpireDialog_adLimitText = 0x00000003;
    public static final int SubExpireDialog_adLimitTextColor = 0x00000004;
    public static final int SubExpireDialog_adSubButtonBackground = 0x00000005;
    public static final int SubExpireDialog_adSubButtonTextColor = 0x00000006;
    public static final int SubExpireDialog_closeIcon = 0x00000007;
    public static final int SubExpireDialog_contentBackground = 0x00000008;
    public static final int SubExpireDialog_featureFooterLineBackground = 0x00000009;
    public static final int SubExpireDialog_featureFooterTextColor = 0x0000000A;
    public static final int SubExpireDialog_featureItemTextColor = 0x0000000B;
    public static final int SubExpireDialog_featureLeftIcon = 0x0000000C;
    public static final int SubExpireDialog_featureRightIcon = 0x0000000D;
    public static final int SubExpireDialog_featureTitleTextColor = 0x0000000E;
    public static final int SubExpireDialog_titleColor = 0x0000000F;
    /**
     * Sixteen IDs. The two featureFooter attributes fill slots 9 and 10, so featureItemTextColor
     * (2130903528) is index 11 here against 10 in SubExitDialogTheme; titleColor ends the array at
     * 15 with 2130904382.
     */
    public static final int[] SubExpireDialog = {
            2130903081,
            2130903082,
            2130903083,
            2130903084,
            2130903085,
            2130903086,
            2130903087,
            2130903292,
            2130903361,
            2130903526,
            2130903527,
            2130903528,
            2130903530,
            2130903531,
            2130903532,
            2130904382
    };

    /**
     * With no background attribute in this group, buttonBackground starts at 0 here instead of 1
     * as in AutoRenewalNoticeDialog, though both read 2130903210.
     */
    public static final int SubSuccessDialog_buttonBackground = 0x00000000;
    public static final int SubSuccessDialog_buttonTextColor = 0x00000001;
    public static final int SubSuccessDialog_contentColor = 0x00000002;
    public static final int SubSuccessDialog_lottieRes = 0x00000003;
    public static final int SubSuccessDialog_openDrawable = 0x00000004;
    public static final int SubSuccessDialog_openTextColor = 0x00000005;
    public static final int SubSuccessDialog_titleColor = 0x00000006;
    /**
     * Seven ascending IDs, 2130903210 up to 2130904382, one per constant above.
     */
    public static final int[] SubSuccessDialog = {
            2130903210,
            2130903223,
            2130903362,
            2130903787,
            2130903927,
            2130903928,
            2130904382
    };

    /**
     * The largest group: 50 index constants from 0x00 to 0x31 (49), alphabetical by attribute name
     * and matched one to one with the array below.
     */
    public static final int SubscribeTheme_agreeButton = 0x00000000;
    public static final int SubscribeTheme_appName = 0x00000001;
    public static final int SubscribeTheme_autoRenewalHelpIcon = 0x00000002;
    public static final int SubscribeTheme_bannerBadge = 0x00000003;
    public static final int SubscribeTheme_bannerIndicatorColor = 0x00000004;
    public static final int SubscribeTheme_bannerIndicatorSelectColor = 0x00000005;
    public static final int SubscribeTheme_bannerTextColor = 0x00000006;
    public static final int SubscribeTheme_closeIcon = 0x00000007;
    public static final int SubscribeTheme_countdownBackground = 0x00000008;
    public static final int SubscribeTheme_countdownTextColor = 0x00000009;
    /**
     * The three is-prefixed attributes sit at 10, 11 and 12. Their IDs, 2130903641, 2130903643 and
     * 2130903644, skip 2130903642, which is SubExitDialogTheme_isShowFeature at index 15.
     */
    public static final int SubscribeTheme_isShowCloseIcon = 0x0000000A;
    public static final int SubscribeTheme_isShowSubNotice = 0x0000000B;
    public static final int SubscribeTheme_isUseDefaultLayout = 0x0000000C;
    public static final int SubscribeTheme_loginAgreeButton = 0x0000000D;
    public static final int SubscribeTheme_loginLinkSpanColor = 0x0000000E;
    public static final int SubscribeTheme_loginLogo = 0x0000000F;
    public static final int SubscribeTheme_loginProtocolTextColor = 0x00000010;
    public static final int SubscribeTheme_maskBackground = 0x00000011;
    public static final int SubscribeTheme_networkButton = 0x00000012;
    public static final int SubscribeTheme_networkButtonText = 0x00000013;
    public static final int SubscribeTheme_networkIcon = 0x00000014;
    public static final int SubscribeTheme_pageBackground = 0x00000015;
    /**
     * The seven payChannel attributes occupy consecutive indexes 22 to 28, read from consecutive
     * IDs 2130903951 to 2130903957.
     */
    public static final int SubscribeTheme_payChannelAliIcon = 0x00000016;
    public static final int SubscribeTheme_payChannelBackground = 0x00000017;
    public static final int SubscribeTheme_payChannelButton = 0x00000018;
    public static final int SubscribeTheme_payChannelHonorIcon = 0x00000019;
    public static final int SubscribeTheme_payChannelHuaWeiIcon = 0x0000001A;
    public static final int SubscribeTheme_payChannelTextColor = 0x0000001B;
    public static final int SubscribeTheme_payChannelWeChatIcon = 0x0000001C;
    /**
     * The ten product attributes run from index 29 to 38 over consecutive IDs 2130904052 to
     * 2130904061.
     */
    public static final int SubscribeTheme_productDescribeTextColor = 0x0000001D;
    public static final int SubscribeTheme_productItemBackground = 0x0000001E;
    public static final int SubscribeTheme_productItemBadge = 0x0000001F;
    public static final int SubscribeTheme_productItemBadgeGravity = 0x00000020;
    public static final int SubscribeTheme_productItemBadgeRightLottie = 0x00000021;
    public static final int SubscribeTheme_productItemBadgeRightShow = 0x00000022;
    public static final int SubscribeTheme_productItemBadgeTextColor = 0x00000023;
    public static final int SubscribeTheme_productOriginalPriceTextColor = 0x00000024;
    public static final int SubscribeTheme_productPriceTextColor = 0x00000025;
    public static final int SubscribeTheme_productTitleTextColor = 0x00000026;
    public static final int SubscribeTheme_renewalTextColor = 0x00000027;
    public static final int SubscribeTheme_subButtonBadge = 0x00000028;
    public static final int SubscribeTheme_subButtonBadgeTextColor = 0x00000029;
    public static final int SubscribeTheme_subButtonLottie = 0x0000002A;
    public static final int SubscribeTheme_subLinkSpanColor = 0x0000002B;
    public static final int SubscribeTheme_subNoticeTextColor = 0x0000002C;
    public static final int SubscribeTheme_subProtocolTextColor = 0x0000002D;
    public static final int SubscribeTheme_userPrivacyUrl = 0x0000002E;
    public static final int SubscribeTheme_userProtocolUrl = 0x0000002F;
    public static final int SubscribeTheme_vipRenewalProtocol = 0x00000030;
    public static final int SubscribeTheme_vipServiceProtocol = 0x00000031;
    /**
     * Fifty IDs. subButtonLottie (2130904235) is index 42 here but 22 in SubExitDialogTheme, and
     * renewalTextColor (2130904096) is 39 here against 21 there, so an index from one theme is not
     * valid in the other.
     */
    public static final int[] SubscribeTheme = {
            2130903088,
            2130903101,
            2130903110,
            2130903134,
            2130903135,
            2130903136,
            2130903137,
            2130903292,
            2130903392,
            2130903393,
            2130903641,
            2130903643,
            2130903644,
            2130903780,
            2130903781,
            2130903782,
            2130903783,
            2130903806,
            2130903914,
            2130903915,
            2130903916,
            2130903940,
            2130903951,
            2130903952,
            2130903953,
            2130903954,
            2130903955,
            2130903956,
            2130903957,
            2130904052,
            2130904053,
            2130904054,
            2130904055,
            2130904056,
            2130904057,
            2130904058,
            2130904059,
            2130904060,
            2130904061,
            2130904096,
            2130904233,
            2130904234,
            2130904235,
            2130904236,
            2130904238,
            2130904239,
            2130904432,
            2130904433,
            2130904442,
            2130904443
    };

    /**
     * Seven index constants, 0 to 6, with no dotsElevation, dotsWidthFactor, progressMode or
     * selectedDotColor.
     */
    public static final int WormDotsIndicator_dotsClickable = 0x00000000;
    public static final int WormDotsIndicator_dotsColor = 0x00000001;
    public static final int WormDotsIndicator_dotsCornerRadius = 0x00000002;
    public static final int WormDotsIndicator_dotsSize = 0x00000003;
    public static final int WormDotsIndicator_dotsSpacing = 0x00000004;
    public static final int WormDotsIndicator_dotsStrokeColor = 0x00000005;
    public static final int WormDotsIndicator_dotsStrokeWidth = 0x00000006;
    /**
     * dotsStrokeColor and dotsStrokeWidth (2130903446 and 2130903447) are at 5 and 6 here but at 6
     * and 7 in SpringDotsIndicator, where dampingRatio takes index 0.
     */
    public static final int[] WormDotsIndicator = {
            2130903440,
            2130903441,
            2130903442,
            2130903444,
            2130903445,
            2130903446,
            2130903447
    };
}
