/*
 * Gives each named attribute a fixed int id, held in public static final fields of a final class
 * that has no instance state. Each field is a compile-time constant, so javac copies its value
 * into every class that reads it, and a changed value reaches those callers only after they are
 * recompiled. Values rise in the same order as the field names sort as strings, and no two fields
 * share a value.
 */
package com.base.subscribe;

public final class R$attr {
    /**
     * The ad* fields and agreeButton run without a gap from 2130903081 to 2130903088, but a run
     * like this is not a rule for the whole class.
     */
    public static final int adButtonBackground = 2130903081;
    public static final int adButtonText = 2130903082;
    public static final int adButtonTextColor = 2130903083;
    public static final int adLimitText = 2130903084;
    public static final int adLimitTextColor = 2130903085;
    public static final int adSubButtonBackground = 2130903086;
    public static final int adSubButtonTextColor = 2130903087;
    public static final int agreeButton = 2130903088;
    /**
     * appName is 2130903101, 13 above agreeButton at 2130903088 with no field between them, so no
     * id here can be worked out by adding an offset to a neighbour; callers must name the field.
     */
    public static final int appName = 2130903101;
    public static final int autoRenewalHelpIcon = 2130903110;
    public static final int background = 2130903117;
    public static final int bannerBadge = 2130903134;
    public static final int bannerIndicatorColor = 2130903135;
    public static final int bannerIndicatorSelectColor = 2130903136;
    public static final int bannerTextColor = 2130903137;
    public static final int bottomTextColor = 2130903163;
    public static final int buttonBackground = 2130903210;
    public static final int buttonTextColor = 2130903223;
    public static final int closeIcon = 2130903292;
    public static final int contentBackground = 2130903361;
    public static final int contentColor = 2130903362;
    public static final int countdownBackground = 2130903392;
    public static final int countdownTextColor = 2130903393;
    public static final int dampingRatio = 2130903413;
    /**
     * The nine dots* fields hold consecutive values from 2130903440 to 2130903448, ordered by name
     * spelling (dotsClickable before dotsColor) rather than by any grouping the code records.
     */
    public static final int dotsClickable = 2130903440;
    public static final int dotsColor = 2130903441;
    public static final int dotsCornerRadius = 2130903442;
    public static final int dotsElevation = 2130903443;
    public static final int dotsSize = 2130903444;
    public static final int dotsSpacing = 2130903445;
    public static final int dotsStrokeColor = 2130903446;
    public static final int dotsStrokeWidth = 2130903447;
    public static final int dotsWidthFactor = 2130903448;
    public static final int featureFooterLineBackground = 2130903526;
    public static final int featureFooterTextColor = 2130903527;
    public static final int featureItemTextColor = 2130903528;
    public static final int featureItemTextSize = 2130903529;
    public static final int featureLeftIcon = 2130903530;
    public static final int featureRightIcon = 2130903531;
    public static final int featureTitleTextColor = 2130903532;
    public static final int fontRes = 2130903572;
    public static final int fontType = 2130903574;
    public static final int isShowCloseIcon = 2130903641;
    public static final int isShowFeature = 2130903642;
    public static final int isShowSubNotice = 2130903643;
    public static final int isUseDefaultLayout = 2130903644;
    public static final int loginAgreeButton = 2130903780;
    public static final int loginLinkSpanColor = 2130903781;
    public static final int loginLogo = 2130903782;
    public static final int loginProtocolTextColor = 2130903783;
    public static final int lottieRes = 2130903787;
    public static final int maskBackground = 2130903806;
    public static final int networkButton = 2130903914;
    public static final int networkButtonText = 2130903915;
    public static final int networkIcon = 2130903916;
    public static final int openDrawable = 2130903927;
    public static final int openTextColor = 2130903928;
    public static final int originalPriceTextColor = 2130903929;
    public static final int pageBackground = 2130903940;
    /**
     * Callers reach a value only through a field name spelled exactly as here, so renaming one,
     * such as payChannelHuaWeiIcon, breaks each use of the old name at compile time while the
     * value itself stays the same.
     */
    public static final int payChannelAliIcon = 2130903951;
    public static final int payChannelBackground = 2130903952;
    public static final int payChannelButton = 2130903953;
    public static final int payChannelHonorIcon = 2130903954;
    public static final int payChannelHuaWeiIcon = 2130903955;
    public static final int payChannelTextColor = 2130903956;
    public static final int payChannelWeChatIcon = 2130903957;
    public static final int priceBackground = 2130904049;
    public static final int priceTagTextColor = 2130904050;
    public static final int priceTextColor = 2130904051;
    /**
     * productDescribeTextColor through productTitleTextColor fill ten consecutive values,
     * 2130904052 to 2130904061; fields such as productItemBadgeGravity and
     * productItemBadgeRightShow are stored the same way as the rest, and nothing here records what
     * kind of value each attribute takes.
     */
    public static final int productDescribeTextColor = 2130904052;
    public static final int productItemBackground = 2130904053;
    public static final int productItemBadge = 2130904054;
    public static final int productItemBadgeGravity = 2130904055;
    public static final int productItemBadgeRightLottie = 2130904056;
    public static final int productItemBadgeRightShow = 2130904057;
    public static final int productItemBadgeTextColor = 2130904058;
    public static final int productOriginalPriceTextColor = 2130904059;
    public static final int productPriceTextColor = 2130904060;
    public static final int productTitleTextColor = 2130904061;
    public static final int progressMode = 2130904064;
    public static final int protocolBackground = 2130904065;
    public static final int renewalTextColor = 2130904096;
    public static final int selectedDotColor = 2130904115;
    public static final int stiffness = 2130904230;
    public static final int subButtonBadge = 2130904233;
    public static final int subButtonBadgeTextColor = 2130904234;
    public static final int subButtonLottie = 2130904235;
    public static final int subLinkSpanColor = 2130904236;
    public static final int subNoticeTextColor = 2130904238;
    public static final int subProtocolTextColor = 2130904239;
    public static final int subTitleColor = 2130904240;
    public static final int subTitleTextSize = 2130904241;
    public static final int titleColor = 2130904382;
    public static final int titleTextSize = 2130904393;
    public static final int topBackground = 2130904403;
    /**
     * userPrivacyUrl and userProtocolUrl hold the adjacent values 2130904432 and 2130904433.
     */
    public static final int userPrivacyUrl = 2130904432;
    public static final int userProtocolUrl = 2130904433;
    public static final int vipRenewalProtocol = 2130904442;
    /**
     * vipServiceProtocol at 2130904443 is the highest value in the class and is still below
     * Integer.MAX_VALUE (2147483647), so every id here is a positive int.
     */
    public static final int vipServiceProtocol = 2130904443;
}
