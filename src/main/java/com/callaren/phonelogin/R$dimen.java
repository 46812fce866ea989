/*
 * Holds int IDs of dimension resources, one per field. The number in each name is only a label and
 * is not the size. A size comes from resolving the ID with Resources.getDimension,
 * getDimensionPixelSize or getDimensionPixelOffset, which convert it to pixels for the current
 * display.
 */
package com.callaren.phonelogin;

public final class R$dimen {
    /**
     * For fractional sizes the read method matters. getDimensionPixelSize rounds and returns at
     * least 1 pixel for any non-zero value, while getDimensionPixelOffset truncates, so a
     * half-pixel result gives 1 and 0 respectively. getDimension keeps the float.
     */
    public static final int pl_dp_0_5 = 2131100251;
    public static final int pl_dp_1 = 2131100252;
    /**
     * Entries are ordered by name character by character, not numerically. So pl_dp_10 comes right
     * after pl_dp_1 and before pl_dp_100, and pl_dp_2 follows pl_dp_1_5 much further down.
     */
    public static final int pl_dp_10 = 2131100253;
    public static final int pl_dp_100 = 2131100254;
    public static final int pl_dp_104 = 2131100255;
    public static final int pl_dp_106 = 2131100256;
    public static final int pl_dp_107 = 2131100257;
    public static final int pl_dp_11 = 2131100258;
    public static final int pl_dp_110 = 2131100259;
    public static final int pl_dp_112 = 2131100260;
    public static final int pl_dp_114 = 2131100261;
    public static final int pl_dp_118 = 2131100262;
    public static final int pl_dp_12 = 2131100263;
    public static final int pl_dp_120 = 2131100264;
    public static final int pl_dp_122 = 2131100265;
    public static final int pl_dp_124 = 2131100266;
    public static final int pl_dp_13 = 2131100267;
    public static final int pl_dp_130 = 2131100268;
    public static final int pl_dp_133 = 2131100269;
    public static final int pl_dp_136 = 2131100270;
    public static final int pl_dp_14 = 2131100271;
    public static final int pl_dp_140 = 2131100272;
    public static final int pl_dp_146 = 2131100273;
    public static final int pl_dp_15 = 2131100274;
    public static final int pl_dp_152 = 2131100275;
    public static final int pl_dp_16 = 2131100276;
    public static final int pl_dp_160 = 2131100277;
    public static final int pl_dp_168 = 2131100278;
    public static final int pl_dp_17 = 2131100279;
    public static final int pl_dp_18 = 2131100280;
    public static final int pl_dp_180 = 2131100281;
    public static final int pl_dp_182 = 2131100282;
    public static final int pl_dp_188 = 2131100283;
    public static final int pl_dp_194 = 2131100284;
    /**
     * pl_dp_1_5 lands after pl_dp_194 because the underscore's character code, 95, is above every
     * digit's, which run from 48 to 57.
     */
    public static final int pl_dp_1_5 = 2131100285;
    public static final int pl_dp_2 = 2131100286;
    public static final int pl_dp_20 = 2131100287;
    public static final int pl_dp_200 = 2131100288;
    public static final int pl_dp_21 = 2131100289;
    public static final int pl_dp_211 = 2131100290;
    public static final int pl_dp_213 = 2131100291;
    public static final int pl_dp_22 = 2131100292;
    public static final int pl_dp_23 = 2131100293;
    public static final int pl_dp_235 = 2131100294;
    public static final int pl_dp_24 = 2131100295;
    public static final int pl_dp_25 = 2131100296;
    public static final int pl_dp_250 = 2131100297;
    /**
     * The same ordering rule applies here: pl_dp_25_5 follows pl_dp_250 because an underscore
     * sorts after the digit 0.
     */
    public static final int pl_dp_25_5 = 2131100298;
    public static final int pl_dp_26 = 2131100299;
    public static final int pl_dp_260 = 2131100300;
    public static final int pl_dp_27 = 2131100301;
    public static final int pl_dp_28 = 2131100302;
    public static final int pl_dp_280 = 2131100303;
    public static final int pl_dp_282 = 2131100304;
    public static final int pl_dp_29 = 2131100305;
    public static final int pl_dp_290 = 2131100306;
    public static final int pl_dp_295 = 2131100307;
    public static final int pl_dp_2_5 = 2131100308;
    public static final int pl_dp_3 = 2131100309;
    public static final int pl_dp_30 = 2131100310;
    public static final int pl_dp_304 = 2131100311;
    public static final int pl_dp_31 = 2131100312;
    public static final int pl_dp_313 = 2131100313;
    public static final int pl_dp_32 = 2131100314;
    public static final int pl_dp_320 = 2131100315;
    public static final int pl_dp_33 = 2131100316;
    public static final int pl_dp_34 = 2131100317;
    public static final int pl_dp_36 = 2131100318;
    public static final int pl_dp_374 = 2131100319;
    public static final int pl_dp_38 = 2131100320;
    public static final int pl_dp_381 = 2131100321;
    public static final int pl_dp_39 = 2131100322;
    public static final int pl_dp_390 = 2131100323;
    public static final int pl_dp_4 = 2131100324;
    public static final int pl_dp_40 = 2131100325;
    public static final int pl_dp_413 = 2131100326;
    public static final int pl_dp_42 = 2131100327;
    public static final int pl_dp_44 = 2131100328;
    public static final int pl_dp_45 = 2131100329;
    public static final int pl_dp_458 = 2131100330;
    public static final int pl_dp_46 = 2131100331;
    public static final int pl_dp_460 = 2131100332;
    public static final int pl_dp_47 = 2131100333;
    public static final int pl_dp_48 = 2131100334;
    public static final int pl_dp_49 = 2131100335;
    /**
     * Because these are IDs, comparing two fields compares only their positions, not the sizes
     * they name. For example, pl_dp_5 has a larger value than pl_dp_458 here, yet that says
     * nothing about which size is larger.
     */
    public static final int pl_dp_5 = 2131100336;
    public static final int pl_dp_50 = 2131100337;
    public static final int pl_dp_51 = 2131100338;
    public static final int pl_dp_52 = 2131100339;
    public static final int pl_dp_53 = 2131100340;
    public static final int pl_dp_54 = 2131100341;
    public static final int pl_dp_56 = 2131100342;
    public static final int pl_dp_57 = 2131100343;
    public static final int pl_dp_58 = 2131100344;
    public static final int pl_dp_6 = 2131100345;
    public static final int pl_dp_60 = 2131100346;
    public static final int pl_dp_61 = 2131100347;
    public static final int pl_dp_64 = 2131100348;
    public static final int pl_dp_65 = 2131100349;
    public static final int pl_dp_66 = 2131100350;
    public static final int pl_dp_67 = 2131100351;
    public static final int pl_dp_7 = 2131100352;
    public static final int pl_dp_70 = 2131100353;
    public static final int pl_dp_74 = 2131100354;
    public static final int pl_dp_79 = 2131100355;
    public static final int pl_dp_8 = 2131100356;
    public static final int pl_dp_80 = 2131100357;
    public static final int pl_dp_83 = 2131100358;
    public static final int pl_dp_89 = 2131100359;
    public static final int pl_dp_9 = 2131100360;
    public static final int pl_dp_94 = 2131100361;
    /**
     * These two sort last because the letter f comes after every digit. The sign and size of what
     * they name are only known after the ID is resolved.
     */
    public static final int pl_dp_fu_2 = 2131100362;
    /**
     * This is the last field. Its value is 112 above the first (2131100363 minus 2131100251),
     * which matches 113 entries running without gaps.
     */
    public static final int pl_dp_fu_50 = 2131100363;
}
