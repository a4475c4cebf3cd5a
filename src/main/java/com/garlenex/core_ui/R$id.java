/*
 * Holds integer view-id resource identifiers as compile-time constants in a final class that
 * cannot be instantiated. Names are in string order and the values rise with them, so numbered
 * names sort as text, not as numbers. Each field is a static final int with a literal initializer,
 * so Java copies the value into every class that reads it. A changed value here only reaches those
 * callers once they are recompiled.
 */
package com.garlenex.core_ui;

public final class R$id {
    /**
     * The thirty-two accessibility_custom_action entries run from suffix 0 to 31 and take
     * consecutive values from 2131361895 to 2131361926.
     */
    public static final int accessibility_custom_action_0 = 2131361895;
    public static final int accessibility_custom_action_1 = 2131361896;
    public static final int accessibility_custom_action_10 = 2131361897;
    public static final int accessibility_custom_action_11 = 2131361898;
    public static final int accessibility_custom_action_12 = 2131361899;
    public static final int accessibility_custom_action_13 = 2131361900;
    public static final int accessibility_custom_action_14 = 2131361901;
    public static final int accessibility_custom_action_15 = 2131361902;
    public static final int accessibility_custom_action_16 = 2131361903;
    public static final int accessibility_custom_action_17 = 2131361904;
    public static final int accessibility_custom_action_18 = 2131361905;
    public static final int accessibility_custom_action_19 = 2131361906;
    /**
     * Suffix 2 sorts after 19 as text, so _2 is 2131361907, one above _19 at 2131361906, even
     * though 2 is smaller than 19 as a number.
     */
    public static final int accessibility_custom_action_2 = 2131361907;
    public static final int accessibility_custom_action_20 = 2131361908;
    public static final int accessibility_custom_action_21 = 2131361909;
    public static final int accessibility_custom_action_22 = 2131361910;
    public static final int accessibility_custom_action_23 = 2131361911;
    public static final int accessibility_custom_action_24 = 2131361912;
    public static final int accessibility_custom_action_25 = 2131361913;
    public static final int accessibility_custom_action_26 = 2131361914;
    public static final int accessibility_custom_action_27 = 2131361915;
    public static final int accessibility_custom_action_28 = 2131361916;
    public static final int accessibility_custom_action_29 = 2131361917;
    public static final int accessibility_custom_action_3 = 2131361918;
    public static final int accessibility_custom_action_30 = 2131361919;
    public static final int accessibility_custom_action_31 = 2131361920;
    public static final int accessibility_custom_action_4 = 2131361921;
    public static final int accessibility_custom_action_5 = 2131361922;
    public static final int accessibility_custom_action_6 = 2131361923;
    public static final int accessibility_custom_action_7 = 2131361924;
    public static final int accessibility_custom_action_8 = 2131361925;
    public static final int accessibility_custom_action_9 = 2131361926;
    /**
     * After the custom actions the values stop being consecutive: this one jumps from 2131361926
     * to 2131362003, so no arithmetic on neighbouring ids is valid.
     */
    public static final int androidx_compose_ui_view_composition_context = 2131362003;
    public static final int compose_view_saveable_id_tag = 2131362309;
    public static final int consume_window_insets_tag = 2131362319;
    public static final int hide_in_inspector_tag = 2131362606;
    public static final int inspection_slot_table_set = 2131362661;
    public static final int view_tree_lifecycle_owner = 2131363466;
    public static final int wrapped_composition_tag = 2131363503;

    /**
     * The private constructor keeps the class from being instantiated, leaving it only a holder of
     * constants.
     */
    private R$id() {
    }
}
