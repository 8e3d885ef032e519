/*
 * Holds only static final ints and int arrays, split into two nested holders: one of standalone
 * values and one pairing each int array with named positions into it. The ints are compile-time
 * constants, but the three arrays are not, so code that reads an array reaches this class at run
 * time. An array and its index constants must be changed together, or the indexes point at the
 * wrong entries.
 */
package android.support.v7.recyclerview;

/**
 * Final, and both nested holders are static, so every member is read through the class name
 * without creating an instance.
 */
public final class a
{
  /**
   * These are compile-time constants, so javac copies them into every class that reads them, and
   * those classes must be recompiled after any change.
   */
  public static final class dimen
  {
    public static final int compat_button_inset_horizontal_material = 2131099724;
    public static final int compat_button_inset_vertical_material = 2131099725;
    public static final int compat_button_padding_horizontal_material = 2131099726;
    public static final int compat_button_padding_vertical_material = 2131099727;
    public static final int compat_control_corner_material = 2131099728;
    /**
     * The values rise by one within each run but jump between runs, here by 42 from the previous
     * value. Nothing in this class relies on the values being contiguous.
     */
    public static final int fastscroll_default_thickness = 2131099770;
    public static final int fastscroll_margin = 2131099771;
    public static final int fastscroll_minimum_range = 2131099772;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131099780;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131099781;
    public static final int item_touch_helper_swipe_escape_velocity = 2131099782;
    public static final int notification_action_icon_size = 2131099785;
    public static final int notification_action_text_size = 2131099786;
    public static final int notification_big_circle_margin = 2131099787;
    public static final int notification_content_margin_start = 2131099788;
    public static final int notification_large_icon_height = 2131099789;
    public static final int notification_large_icon_width = 2131099790;
    public static final int notification_main_column_padding_top = 2131099791;
    public static final int notification_media_narrow_margin = 2131099792;
    public static final int notification_right_icon_size = 2131099793;
    public static final int notification_right_side_padding_top = 2131099794;
    public static final int notification_small_icon_background_padding = 2131099795;
    public static final int notification_small_icon_size_as_large = 2131099796;
    public static final int notification_subtext_size = 2131099797;
    public static final int notification_top_pad = 2131099798;
    public static final int notification_top_pad_large_text = 2131099799;
  }
  
  /**
   * Each X_y constant is the position of y within array X. For example, RecyclerView_spanCount = 9
   * selects the tenth entry of RecyclerView.
   */
  public static final class styleable
  {
    /**
     * Six entries, matching the FontFamily_ indexes 0 to 5.
     */
    public static final int[] FontFamily = { 2130903188, 2130903189, 2130903190, 2130903191, 2130903192, 2130903193 };
    /**
     * Declared out of numeric order. Each value is a position in FontFamilyFont, so android_font =
     * 0 selects its first entry, 16844082, and fontWeight = 5 selects its last, 2130903195.
     */
    public static final int FontFamilyFont_android_font = 0;
    public static final int FontFamilyFont_android_fontStyle = 2;
    public static final int FontFamilyFont_android_fontWeight = 1;
    public static final int FontFamilyFont_font = 3;
    public static final int FontFamilyFont_fontStyle = 4;
    public static final int FontFamilyFont_fontWeight = 5;
    /**
     * Entries are in ascending order and the index constants follow that order, which is why
     * fontWeight is 1 and fontStyle is 2.
     */
    public static final int[] FontFamilyFont = { 16844082, 16844083, 16844095, 2130903186, 2130903194, 2130903195 };
    /**
     * These run 0 to 5 in the same order as the FontFamily array. fontProviderQuery = 5 is the
     * last valid position, and an index of 6 would throw ArrayIndexOutOfBoundsException on access.
     */
    public static final int FontFamily_fontProviderAuthority = 0;
    public static final int FontFamily_fontProviderCerts = 1;
    public static final int FontFamily_fontProviderFetchStrategy = 2;
    public static final int FontFamily_fontProviderFetchTimeout = 3;
    public static final int FontFamily_fontProviderPackage = 4;
    public static final int FontFamily_fontProviderQuery = 5;
    /**
     * Declaration order here differs from index order: descendantFocusability is 1 and orientation
     * is 0. Go by the values, not by where each line sits.
     */
    public static final int RecyclerView_android_descendantFocusability = 1;
    public static final int RecyclerView_android_orientation = 0;
    public static final int RecyclerView_fastScrollEnabled = 2;
    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
    public static final int RecyclerView_layoutManager = 7;
    public static final int RecyclerView_reverseLayout = 8;
    public static final int RecyclerView_spanCount = 9;
    /**
     * stackFromEnd selects the final entry. Inserting an attribute into the array shifts every
     * later entry, so each index constant after that point must be raised by one.
     */
    public static final int RecyclerView_stackFromEnd = 10;
    /**
     * Eleven entries, indexes 0 to 10. The two android_ attributes sit at 0 and 1.
     */
    public static final int[] RecyclerView = { 16842948, 16842993, 2130903181, 2130903182, 2130903183, 2130903184, 2130903185, 2130903223, 2130903325, 2130903340, 2130903346 };
  }
}
