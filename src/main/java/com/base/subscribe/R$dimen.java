/*
 * Names int ids for dimension entries as public static final compile-time constants, which javac
 * inlines into the classes that read them, so a caller keeps an old number until it is recompiled.
 * Values rise in the string sort order of the names, which for the sub_dp_ fields differs from the
 * order of the digits they contain.
 */
package com.base.subscribe;

public final class R$dimen {
    /**
     * dot_height (2131099794) and dot_width (2131099795) are adjacent, but line (2131099847) is 52
     * higher and product_item_width (2131100365) is another 518 higher, so an id cannot be found
     * by counting from a neighbour.
     */
    public static final int dot_height = 2131099794;
    public static final int dot_width = 2131099795;
    public static final int line = 2131099847;
    /**
     * From product_item_width at 2131100365 to sub_dp_fu_3 at 2131100477 there are 113 fields
     * holding 113 consecutive values, one per field in the order listed.
     */
    public static final int product_item_width = 2131100365;
    public static final int status_bar_default_height = 2131100366;
    /**
     * The digits after sub_dp_, including the 0_5 form here, are only part of the identifier; no
     * value is computed from them.
     */
    public static final int sub_dp_0_5 = 2131100367;
    public static final int sub_dp_1 = 2131100368;
    /**
     * sub_dp_10, sub_dp_100 and sub_dp_102 all come before sub_dp_11, because the names are
     * compared character by character.
     */
    public static final int sub_dp_10 = 2131100369;
    public static final int sub_dp_100 = 2131100370;
    public static final int sub_dp_102 = 2131100371;
    public static final int sub_dp_104 = 2131100372;
    public static final int sub_dp_105 = 2131100373;
    public static final int sub_dp_108 = 2131100374;
    public static final int sub_dp_11 = 2131100375;
    public static final int sub_dp_113 = 2131100376;
    public static final int sub_dp_118 = 2131100377;
    public static final int sub_dp_12 = 2131100378;
    public static final int sub_dp_120 = 2131100379;
    public static final int sub_dp_122 = 2131100380;
    public static final int sub_dp_13 = 2131100381;
    public static final int sub_dp_130 = 2131100382;
    public static final int sub_dp_14 = 2131100383;
    public static final int sub_dp_140 = 2131100384;
    public static final int sub_dp_142 = 2131100385;
    public static final int sub_dp_15 = 2131100386;
    public static final int sub_dp_152 = 2131100387;
    public static final int sub_dp_155 = 2131100388;
    public static final int sub_dp_16 = 2131100389;
    public static final int sub_dp_160 = 2131100390;
    public static final int sub_dp_162 = 2131100391;
    public static final int sub_dp_17 = 2131100392;
    public static final int sub_dp_170 = 2131100393;
    public static final int sub_dp_18 = 2131100394;
    public static final int sub_dp_188 = 2131100395;
    public static final int sub_dp_19 = 2131100396;
    public static final int sub_dp_194 = 2131100397;
    /**
     * For the same reason, sub_dp_2 (2131100398) follows sub_dp_194 and comes before sub_dp_20.
     */
    public static final int sub_dp_2 = 2131100398;
    public static final int sub_dp_20 = 2131100399;
    public static final int sub_dp_200 = 2131100400;
    public static final int sub_dp_204 = 2131100401;
    public static final int sub_dp_21 = 2131100402;
    public static final int sub_dp_22 = 2131100403;
    public static final int sub_dp_23 = 2131100404;
    public static final int sub_dp_230 = 2131100405;
    public static final int sub_dp_24 = 2131100406;
    public static final int sub_dp_25 = 2131100407;
    public static final int sub_dp_26 = 2131100408;
    public static final int sub_dp_27 = 2131100409;
    public static final int sub_dp_28 = 2131100410;
    public static final int sub_dp_280 = 2131100411;
    public static final int sub_dp_29 = 2131100412;
    public static final int sub_dp_295 = 2131100413;
    public static final int sub_dp_3 = 2131100414;
    public static final int sub_dp_30 = 2131100415;
    public static final int sub_dp_31 = 2131100416;
    public static final int sub_dp_32 = 2131100417;
    public static final int sub_dp_33 = 2131100418;
    public static final int sub_dp_34 = 2131100419;
    public static final int sub_dp_35 = 2131100420;
    public static final int sub_dp_36 = 2131100421;
    public static final int sub_dp_37 = 2131100422;
    public static final int sub_dp_370 = 2131100423;
    public static final int sub_dp_38 = 2131100424;
    public static final int sub_dp_39 = 2131100425;
    /**
     * sub_dp_4 (2131100426) sits between sub_dp_39 and sub_dp_40, so comparing or sorting these
     * ids never gives the numeric order of their names.
     */
    public static final int sub_dp_4 = 2131100426;
    public static final int sub_dp_40 = 2131100427;
    public static final int sub_dp_41 = 2131100428;
    public static final int sub_dp_42 = 2131100429;
    public static final int sub_dp_420 = 2131100430;
    public static final int sub_dp_43 = 2131100431;
    public static final int sub_dp_44 = 2131100432;
    public static final int sub_dp_45 = 2131100433;
    public static final int sub_dp_46 = 2131100434;
    public static final int sub_dp_47 = 2131100435;
    public static final int sub_dp_48 = 2131100436;
    public static final int sub_dp_49 = 2131100437;
    public static final int sub_dp_5 = 2131100438;
    public static final int sub_dp_50 = 2131100439;
    public static final int sub_dp_51 = 2131100440;
    public static final int sub_dp_52 = 2131100441;
    public static final int sub_dp_53 = 2131100442;
    public static final int sub_dp_54 = 2131100443;
    public static final int sub_dp_55 = 2131100444;
    public static final int sub_dp_56 = 2131100445;
    public static final int sub_dp_57 = 2131100446;
    public static final int sub_dp_58 = 2131100447;
    public static final int sub_dp_59 = 2131100448;
    public static final int sub_dp_6 = 2131100449;
    public static final int sub_dp_60 = 2131100450;
    public static final int sub_dp_61 = 2131100451;
    public static final int sub_dp_62 = 2131100452;
    public static final int sub_dp_63 = 2131100453;
    public static final int sub_dp_64 = 2131100454;
    public static final int sub_dp_65 = 2131100455;
    public static final int sub_dp_66 = 2131100456;
    public static final int sub_dp_67 = 2131100457;
    public static final int sub_dp_68 = 2131100458;
    public static final int sub_dp_69 = 2131100459;
    public static final int sub_dp_7 = 2131100460;
    public static final int sub_dp_70 = 2131100461;
    public static final int sub_dp_75 = 2131100462;
    public static final int sub_dp_76 = 2131100463;
    public static final int sub_dp_78 = 2131100464;
    public static final int sub_dp_79 = 2131100465;
    public static final int sub_dp_8 = 2131100466;
    public static final int sub_dp_80 = 2131100467;
    public static final int sub_dp_82 = 2131100468;
    public static final int sub_dp_83 = 2131100469;
    public static final int sub_dp_85 = 2131100470;
    public static final int sub_dp_88 = 2131100471;
    /**
     * sub_dp_9 (2131100472) is larger than sub_dp_100 (2131100370), a clear example of value order
     * not following the number in the name.
     */
    public static final int sub_dp_9 = 2131100472;
    public static final int sub_dp_90 = 2131100473;
    public static final int sub_dp_95 = 2131100474;
    public static final int sub_dp_98 = 2131100475;
    /**
     * sub_dp_fu_10 and sub_dp_fu_3 are separate from sub_dp_10 (2131100369) and sub_dp_3
     * (2131100414); the letter f sorts after every digit, which places them last at 2131100476 and
     * 2131100477.
     */
    public static final int sub_dp_fu_10 = 2131100476;
    public static final int sub_dp_fu_3 = 2131100477;
}
