/*
 * Generated styleable tables: each int array lists attribute ids for one view type, and each
 * View_attr int constant is a position in that view's array. The constants must match the array
 * order. Reordering an array without renumbering its constants makes an index select the wrong
 * attribute.
 */
package com.raltevo.simple;

public final class R$styleable {
  /**
   * BubbleSeekBar constants run from 0 to 34, one for each entry of the 35-element BubbleSeekBar
   * array declared at the end of the class.
   */
  public static final int BubbleSeekBar_android_enabled = 0;
  
  public static final int BubbleSeekBar_bsb_always_show_bubble = 1;
  
  public static final int BubbleSeekBar_bsb_always_show_bubble_delay = 2;
  
  public static final int BubbleSeekBar_bsb_anim_duration = 3;
  
  public static final int BubbleSeekBar_bsb_auto_adjust_section_mark = 4;
  
  public static final int BubbleSeekBar_bsb_bubble_color = 5;
  
  public static final int BubbleSeekBar_bsb_bubble_text_color = 6;
  
  public static final int BubbleSeekBar_bsb_bubble_text_size = 7;
  
  public static final int BubbleSeekBar_bsb_hide_bubble = 8;
  
  public static final int BubbleSeekBar_bsb_is_float_type = 9;
  
  /**
   * After the first entry the indices follow alphabetical attribute-name order; e.g. bsb_max is
   * 10, the eleventh array entry, and bsb_min is 11, the twelfth.
   */
  public static final int BubbleSeekBar_bsb_max = 10;
  
  public static final int BubbleSeekBar_bsb_min = 11;
  
  public static final int BubbleSeekBar_bsb_progress = 12;
  
  public static final int BubbleSeekBar_bsb_rtl = 13;
  
  public static final int BubbleSeekBar_bsb_second_track_color = 14;
  
  public static final int BubbleSeekBar_bsb_second_track_size = 15;
  
  public static final int BubbleSeekBar_bsb_section_count = 16;
  
  public static final int BubbleSeekBar_bsb_section_text_color = 17;
  
  public static final int BubbleSeekBar_bsb_section_text_interval = 18;
  
  public static final int BubbleSeekBar_bsb_section_text_position = 19;
  
  public static final int BubbleSeekBar_bsb_section_text_size = 20;
  
  public static final int BubbleSeekBar_bsb_seek_by_section = 21;
  
  public static final int BubbleSeekBar_bsb_seek_step_section = 22;
  
  public static final int BubbleSeekBar_bsb_show_progress_in_float = 23;
  
  public static final int BubbleSeekBar_bsb_show_section_mark = 24;
  
  public static final int BubbleSeekBar_bsb_show_section_text = 25;
  
  public static final int BubbleSeekBar_bsb_show_thumb_text = 26;
  
  public static final int BubbleSeekBar_bsb_thumb_color = 27;
  
  public static final int BubbleSeekBar_bsb_thumb_radius = 28;
  
  public static final int BubbleSeekBar_bsb_thumb_radius_on_dragging = 29;
  
  public static final int BubbleSeekBar_bsb_thumb_text_color = 30;
  
  public static final int BubbleSeekBar_bsb_thumb_text_size = 31;
  
  public static final int BubbleSeekBar_bsb_touch_to_seek = 32;
  
  public static final int BubbleSeekBar_bsb_track_color = 33;
  
  public static final int BubbleSeekBar_bsb_track_size = 34;
  
  /**
   * Three ids, indexed 0, 1 and 2 by FontTextview_fontRes, FontTextview_fontType and
   * FontTextview_type.
   */
  public static final int[] FontTextview = new int[] { 2130903572, 2130903574, 2130904427 };
  
  public static final int FontTextview_fontRes = 0;
  
  public static final int FontTextview_fontType = 1;
  
  public static final int FontTextview_type = 2;
  
  /**
   * Four ids, indexed 0 to 3 by the corner constants in bottom-left, bottom-right, top-left,
   * top-right order.
   */
  public static final int[] RadiusCardView = new int[] { 2130904077, 2130904078, 2130904079, 2130904080 };
  
  public static final int RadiusCardView_rcv_bottomLeftRadius = 0;
  
  public static final int RadiusCardView_rcv_bottomRightRadius = 1;
  
  public static final int RadiusCardView_rcv_topLeftRadius = 2;
  
  public static final int RadiusCardView_rcv_topRightRadius = 3;
  
  /**
   * Three ids, indexed by SwipeMenuLayout_ios as 0, leftSwipe as 1 and swipeEnable as 2.
   */
  public static final int[] SwipeMenuLayout = new int[] { 2130903637, 2130903758, 2130904256 };
  
  public static final int SwipeMenuLayout_ios = 0;
  
  public static final int SwipeMenuLayout_leftSwipe = 1;
  
  public static final int SwipeMenuLayout_swipeEnable = 2;
  
  /**
   * Seven ids, indexed 0 to 6 by the WaveLineView_wlv constants in alphabetical name order.
   */
  public static final int[] WaveLineView = new int[] { 2130904463, 2130904464, 2130904465, 2130904466, 2130904467, 2130904468, 2130904469 };
  
  public static final int WaveLineView_wlvBackgroundColor = 0;
  
  public static final int WaveLineView_wlvFineLineWidth = 1;
  
  public static final int WaveLineView_wlvLineColor = 2;
  
  public static final int WaveLineView_wlvMoveSpeed = 3;
  
  public static final int WaveLineView_wlvSamplingSize = 4;
  
  public static final int WaveLineView_wlvSensibility = 5;
  
  public static final int WaveLineView_wlvThickLineWidth = 6;
  
  /**
   * Thirty-five ids, so the highest BubbleSeekBar index, 34 for bsb_track_size, is its last entry.
   * Its length must stay one more than that highest index.
   */
  public static final int[] BubbleSeekBar = new int[] { 
      16842766, 2130903176, 2130903177, 2130903178, 2130903179, 2130903180, 2130903181, 2130903182, 2130903183, 2130903184, 
      2130903185, 2130903186, 2130903187, 2130903188, 2130903189, 2130903190, 2130903191, 2130903192, 2130903193, 2130903194, 
      2130903195, 2130903196, 2130903197, 2130903198, 2130903199, 2130903200, 2130903201, 2130903202, 2130903203, 2130903204, 
      2130903205, 2130903206, 2130903207, 2130903208, 2130903209 };
}
