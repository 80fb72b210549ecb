/*
 * Holds fixed integer constants in two nested classes, with no methods and no state that can
 * change. The first class is a flat set of named int values. The second pairs int arrays with
 * small int constants. Each constant's name begins with an array's name, and its value runs from
 * zero up to that array's length minus one, so each one reads as an index into its array. Every
 * field is static final, so callers can only read them.
 */
package android.support.v7.d;

/**
 * The outer class holds no fields or methods of its own, only the two nested classes, so it acts
 * purely as a namespace.
 */
final public class a {
    /**
     * Each field is an independent named value; nothing shown here reads them by order or relies
     * on them being consecutive.
     */
    static public final class a_2 {
        static public final int compat_button_inset_horizontal_material = 2131165258;
        static public final int compat_button_inset_vertical_material = 2131165259;
        static public final int compat_button_padding_horizontal_material = 2131165260;
        static public final int compat_button_padding_vertical_material = 2131165261;
        static public final int compat_control_corner_material = 2131165262;
        static public final int fastscroll_default_thickness = 2131165306;
        static public final int fastscroll_margin = 2131165307;
        static public final int fastscroll_minimum_range = 2131165308;
        static public final int item_touch_helper_max_drag_scroll_per_frame = 2131165317;
        static public final int item_touch_helper_swipe_escape_max_velocity = 2131165318;
        static public final int item_touch_helper_swipe_escape_velocity = 2131165319;
        static public final int notification_action_icon_size = 2131165320;
        static public final int notification_action_text_size = 2131165321;
        static public final int notification_big_circle_margin = 2131165322;
        static public final int notification_content_margin_start = 2131165323;
        static public final int notification_large_icon_height = 2131165324;
        static public final int notification_large_icon_width = 2131165325;
        static public final int notification_main_column_padding_top = 2131165326;
        static public final int notification_media_narrow_margin = 2131165327;
        static public final int notification_right_icon_size = 2131165328;
        static public final int notification_right_side_padding_top = 2131165329;
        static public final int notification_small_icon_background_padding = 2131165330;
        static public final int notification_small_icon_size_as_large = 2131165331;
        static public final int notification_subtext_size = 2131165332;
        static public final int notification_top_pad = 2131165333;
        static public final int notification_top_pad_large_text = 2131165334;
    }

    /**
     * For a constant named X_y, the value is a position within array X. For example,
     * FontFamilyFont_fontWeight is 2, and FontFamilyFont[2] is 2130968737.
     */
    static public final class b {
        static public final int FontFamilyFont_font = 0;
        static public final int FontFamilyFont_fontStyle = 1;
        static public final int FontFamilyFont_fontWeight = 2;
        static public final int FontFamily_fontProviderAuthority = 0;
        static public final int FontFamily_fontProviderCerts = 1;
        static public final int FontFamily_fontProviderFetchStrategy = 2;
        static public final int FontFamily_fontProviderFetchTimeout = 3;
        static public final int FontFamily_fontProviderPackage = 4;
        static public final int FontFamily_fontProviderQuery = 5;
        /**
         * Six entries, one per FontFamily_ index constant from 0 to 5.
         */
        static public final int[] FontFamily = new int[]{2130968730, 2130968731, 2130968732, 2130968733, 2130968734, 2130968735};
        /**
         * Three entries, read through FontFamilyFont_font (0), FontFamilyFont_fontStyle (1) and
         * FontFamilyFont_fontWeight (2).
         */
        static public final int[] FontFamilyFont = new int[]{2130968728, 2130968736, 2130968737};
        /**
         * The RecyclerView indexes are not in declaration order: android_orientation is 0 and
         * android_descendantFocusability is 1. Always read by the named constant, not by listing
         * position.
         */
        static public final int RecyclerView_android_descendantFocusability = 1;
        static public final int RecyclerView_android_orientation = 0;
        static public final int RecyclerView_fastScrollEnabled = 2;
        static public final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
        static public final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
        static public final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
        static public final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
        static public final int RecyclerView_layoutManager = 7;
        static public final int RecyclerView_reverseLayout = 8;
        static public final int RecyclerView_spanCount = 9;
        static public final int RecyclerView_stackFromEnd = 10;
        /**
         * Eleven entries, one per RecyclerView_ index constant from 0 to 10, with stackFromEnd at
         * the last slot.
         */
        static public final int[] RecyclerView = new int[]{16842948, 16842993, 2130968723, 2130968724, 2130968725, 2130968726, 2130968727, 2130968765, 2130968874, 2130968889, 2130968895};
    }

}
