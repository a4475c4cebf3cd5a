/*
 * Holds one public static final int per drawable name, and each value serves as the identifier of
 * that drawable resource. The class has no methods and no instance state, so calls need no order.
 * Callers read a field by its name and pass the int on wherever a drawable id is expected, such as
 * to an image view or a resource lookup.
 */
package zendesk.commonui;

/**
 * The class is final and its only constructor is private, so it cannot be subclassed or
 * instantiated. Every member is therefore read statically, as in R$drawable.zui_ic_back.
 */
public final class R$drawable {
    /**
     * Declaration order has no link to value. This first constant is 2131230951 while the next one
     * is 2131230907, so code must not infer an id from a field's position or from a neighbour's
     * value.
     */
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230951;
    /**
     * Each field is a constant variable under Java rules. Other classes that read it take its
     * value when they themselves are compiled, so a changed value here reaches them only after
     * they are recompiled. The fields can also serve as switch case labels.
     */
    public static final int abc_spinner_textfield_background_material = 2131230907;
    public static final int abc_text_cursor_material = 2131230914;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230953;
    /**
     * The numeric suffix is part of the name, not an offset. The names ending _00001 and _00012
     * hold 2131230858 and 2131230859, which differ by one and not by eleven.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230858;
    public static final int abc_cab_background_internal_bg = 2131230860;
    public static final int design_snackbar_background = 2131231028;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230921;
    public static final int mtrl_popupmenu_background = 2131231557;
    public static final int abc_control_background_material = 2131230863;
    public static final int abc_ic_clear_material = 2131230868;
    public static final int abc_btn_colored_material = 2131230852;
    public static final int navigation_empty_icon = 2131231574;
    public static final int notification_icon_background = 2131231582;
    /**
     * The animation constants come in pairs whose names run in opposite directions. Here
     * checked_to_unchecked is 2131230949 while unchecked_to_checked is 2131230951. The static
     * checked and unchecked drawables sit at 2131230948 and 2131230950, so the four values
     * interleave and are not grouped by name.
     */
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230949;
    public static final int abc_tab_indicator_material = 2131230912;
    public static final int abc_textfield_search_material = 2131230922;
    /**
     * avd_show_password holds 2131230927 and avd_hide_password, declared further down, holds
     * 2131230926. Each is its own id, so code must reference both by name rather than derive one
     * from the other by adding or subtracting one.
     */
    public static final int avd_show_password = 2131230927;
    public static final int abc_action_bar_item_background_material = 2131230846;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230893;
    public static final int abc_seekbar_tick_mark_material = 2131230904;
    public static final int abc_switch_thumb_material = 2131230910;
    public static final int abc_vector_test = 2131230923;
    public static final int abc_list_selector_background_transition_holo_light = 2131230888;
    public static final int notification_bg_normal_pressed = 2131231581;
    public static final int zui_ic_back = 2131231778;
    public static final int ic_keyboard_black_24dp = 2131231395;
    public static final int abc_ratingbar_small_material = 2131230897;
    public static final int notification_bg_normal = 2131231580;
    public static final int abc_item_background_holo_light = 2131230880;
    public static final int ic_clock_black_24dp = 2131231355;
    public static final int belvedere_ic_check_bg = 2131230935;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231520;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230867;
    public static final int abc_btn_borderless_material = 2131230847;
    public static final int abc_spinner_mtrl_am_alpha = 2131230906;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230901;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230898;
    public static final int tooltip_frame_dark = 2131231712;
    public static final int abc_btn_radio_material_anim = 2131230855;
    /**
     * design_ic_visibility (2131231025) and design_ic_visibility_off (2131231026) hold adjacent
     * values but are declared as independent fields. Switching between the two drawables means
     * choosing the field, not changing the int arithmetically.
     */
    public static final int design_ic_visibility = 2131231025;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231522;
    public static final int abc_cab_background_top_material = 2131230861;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230875;
    public static final int abc_edit_text_material = 2131230865;
    public static final int abc_dialog_material_background = 2131230864;
    public static final int ic_mtrl_chip_checked_circle = 2131231406;
    public static final int abc_ic_ab_back_material = 2131230866;
    public static final int ic_mtrl_chip_checked_black = 2131231405;
    public static final int btn_checkbox_unchecked_mtrl = 2131230950;
    /**
     * The notification_ constants hold the values 2131231575 through 2131231585, in an order that
     * does not match their declaration order. notify_panel_notification_icon_bg follows at
     * 2131231586, so a numeric range check would include it even though its prefix differs.
     */
    public static final int notification_action_background = 2131231575;
    public static final int abc_list_focused_holo = 2131230883;
    public static final int belvedere_ic_file = 2131230939;
    public static final int abc_btn_check_material_anim = 2131230849;
    public static final int abc_ratingbar_material = 2131230896;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230851;
    public static final int abc_textfield_default_mtrl_alpha = 2131230919;
    public static final int material_ic_clear_black_24dp = 2131231518;
    public static final int abc_btn_check_material = 2131230848;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230902;
    public static final int tooltip_frame_light = 2131231713;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230850;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230857;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230856;
    public static final int btn_radio_off_mtrl = 2131230952;
    public static final int abc_item_background_holo_dark = 2131230879;
    public static final int material_cursor_drawable = 2131231516;
    public static final int abc_list_pressed_holo_light = 2131230886;
    public static final int abc_list_divider_material = 2131230881;
    public static final int abc_list_pressed_holo_dark = 2131230885;
    public static final int ic_mtrl_chip_close_circle = 2131231407;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231524;
    public static final int avd_hide_password = 2131230926;
    public static final int notification_bg_low = 2131231577;
    public static final int abc_seekbar_thumb_material = 2131230903;
    public static final int abc_list_longpressed_holo = 2131230884;
    public static final int abc_popup_background_mtrl_mult = 2131230894;
    public static final int abc_ic_menu_overflow_material = 2131230873;
    public static final int mtrl_ic_arrow_drop_up = 2131231549;
    public static final int ic_mtrl_checked_circle = 2131231404;
    public static final int design_ic_visibility_off = 2131231026;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230955;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230913;
    public static final int abc_btn_default_mtrl_shape = 2131230853;
    public static final int notify_panel_notification_icon_bg = 2131231586;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230869;
    public static final int btn_checkbox_checked_mtrl = 2131230948;
    public static final int abc_list_selector_holo_dark = 2131230891;
    public static final int abc_ic_go_search_api_material = 2131230870;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230874;
    public static final int notification_bg_low_normal = 2131231578;
    public static final int abc_list_divider_mtrl_alpha = 2131230882;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230862;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230887;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230871;
    public static final int design_fab_background = 2131231024;
    /**
     * Together with zui_ic_back, this is one of two zui_ constants in the class. At 2131229769 and
     * 2131231778 they are not adjacent, so other constants' values lie between them.
     */
    public static final int zui_background_progressbar = 2131231769;
    public static final int abc_list_selector_holo_light = 2131230892;
    public static final int abc_ratingbar_indicator_material = 2131230895;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230920;
    public static final int abc_seekbar_track_material = 2131230905;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230872;
    public static final int belvedere_toolbar_shadow = 2131230942;
    public static final int abc_ic_search_api_material = 2131230877;
    public static final int btn_radio_on_mtrl = 2131230954;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230876;
    public static final int notification_bg = 2131231576;
    public static final int material_ic_calendar_black_24dp = 2131231517;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230918;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230899;
    public static final int mtrl_ic_error = 2131231554;
    public static final int notification_template_icon_bg = 2131231583;
    public static final int abc_switch_track_mtrl_alpha = 2131230911;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230900;
    public static final int mtrl_dropdown_arrow = 2131231547;
    public static final int mtrl_navigation_bar_item_background = 2131231556;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231523;
    public static final int abc_btn_radio_material = 2131230854;
    public static final int material_ic_edit_black_24dp = 2131231519;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231525;
    public static final int mtrl_dialog_background = 2131231546;
    public static final int abc_ic_voice_search_api_material = 2131230878;
    public static final int mtrl_ic_arrow_drop_down = 2131231548;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231521;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230859;
    public static final int notification_tile_bg = 2131231585;
    public static final int design_password_eye = 2131231027;
    public static final int mtrl_tabs_default_indicator = 2131231571;
    public static final int notification_template_icon_low_bg = 2131231584;
    public static final int notification_bg_low_pressed = 2131231579;
    public static final int abc_list_selector_disabled_holo_light = 2131230890;
    public static final int mtrl_ic_cancel = 2131231550;
    /**
     * The fourteen belvedere_ constants, including the ones declared higher up, hold the
     * contiguous values 2131230929 through 2131230942. Their declarations are scattered through
     * the class, and adding another one elsewhere in the list would not keep that run unbroken.
     */
    public static final int belvedere_fam_icon_add = 2131230929;
    public static final int abc_list_selector_disabled_holo_dark = 2131230889;
    public static final int belvedere_ic_camera = 2131230933;
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230845;
    public static final int belvedere_fam_icon_add_file = 2131230930;
    public static final int belvedere_fam_icon_close = 2131230931;
    public static final int belvedere_fam_icon_send = 2131230932;
    public static final int belvedere_ic_camera_black = 2131230934;
    public static final int belvedere_ic_check_circle = 2131230936;
    public static final int belvedere_ic_close = 2131230937;
    public static final int belvedere_ic_collections = 2131230938;
    public static final int belvedere_ic_image = 2131230940;
    public static final int belvedere_round_corner_background = 2131230941;

    /**
     * The constructor is empty and private, so nothing outside the class can create an instance.
     * The class only carries its static constants, and nothing reads or writes instance state.
     */
    private R$drawable() {
    }
}
