/*
 * Holds integer string resource identifiers as compile-time constants in a final class that cannot
 * be instantiated. Names are in alphabetical order and the values rise with them, but not always
 * by one, so gaps appear between neighbours. Each value is a literal static final int, so any
 * class that reads one gets it copied in when it is compiled and keeps the old value until it is
 * rebuilt.
 */
package com.garlenex.core_ui;

public final class R$string {
    /**
     * The four bottom_sheet entries are consecutive, 2131951777 through 2131951780.
     */
    public static final int bottom_sheet_collapse_description = 2131951777;
    public static final int bottom_sheet_dismiss_description = 2131951778;
    public static final int bottom_sheet_drag_handle_description = 2131951779;
    public static final int bottom_sheet_expand_description = 2131951780;
    /**
     * close_drawer, close_sheet and collapsed run from 2131951840 to 2131951842, a jump of 60 from
     * the last bottom_sheet value.
     */
    public static final int close_drawer = 2131951840;
    public static final int close_sheet = 2131951841;
    public static final int collapsed = 2131951842;
    /**
     * The date_input, date_picker and date_range entries form one unbroken run of thirty-one
     * values, 2131951919 to 2131951949: eight date_input, fifteen date_picker, then eight
     * date_range.
     */
    public static final int date_input_headline = 2131951919;
    public static final int date_input_headline_description = 2131951920;
    public static final int date_input_invalid_for_pattern = 2131951921;
    public static final int date_input_invalid_not_allowed = 2131951922;
    public static final int date_input_invalid_year_range = 2131951923;
    public static final int date_input_label = 2131951924;
    public static final int date_input_no_input_description = 2131951925;
    public static final int date_input_title = 2131951926;
    public static final int date_picker_headline = 2131951927;
    public static final int date_picker_headline_description = 2131951928;
    public static final int date_picker_navigate_to_year_description = 2131951929;
    public static final int date_picker_no_selection_description = 2131951930;
    public static final int date_picker_scroll_to_earlier_years = 2131951931;
    public static final int date_picker_scroll_to_later_years = 2131951932;
    public static final int date_picker_switch_to_calendar_mode = 2131951933;
    public static final int date_picker_switch_to_day_selection = 2131951934;
    public static final int date_picker_switch_to_input_mode = 2131951935;
    public static final int date_picker_switch_to_next_month = 2131951936;
    public static final int date_picker_switch_to_previous_month = 2131951937;
    public static final int date_picker_switch_to_year_selection = 2131951938;
    public static final int date_picker_title = 2131951939;
    public static final int date_picker_today_description = 2131951940;
    public static final int date_picker_year_picker_pane_title = 2131951941;
    public static final int date_range_input_invalid_range_input = 2131951942;
    public static final int date_range_input_title = 2131951943;
    public static final int date_range_picker_day_in_range = 2131951944;
    public static final int date_range_picker_end_headline = 2131951945;
    public static final int date_range_picker_scroll_to_next_month = 2131951946;
    public static final int date_range_picker_scroll_to_previous_month = 2131951947;
    public static final int date_range_picker_start_headline = 2131951948;
    public static final int date_range_picker_title = 2131951949;
    /**
     * default_error_message is 2131951956 and default_popup_window_title is 2131951958, so the
     * value between them belongs to no field in this class.
     */
    public static final int default_error_message = 2131951956;
    public static final int default_popup_window_title = 2131951958;
    public static final int dialog = 2131952119;
    public static final int dropdown_menu = 2131952183;
    public static final int expanded = 2131952238;
    public static final int in_progress = 2131952384;
    public static final int indeterminate = 2131952385;
    public static final int m3c_bottom_sheet_pane_title = 2131952446;
    public static final int navigation_menu = 2131952558;
    public static final int not_selected = 2131952581;
    /**
     * off and on are four apart, 2131952598 and 2131952602, which shows that adjacent names need
     * not have adjacent values.
     */
    public static final int off = 2131952598;
    public static final int on = 2131952602;
    public static final int range_end = 2131953172;
    public static final int range_start = 2131953173;
    public static final int search_bar_search = 2131953281;
    public static final int selected = 2131953321;
    public static final int snackbar_dismiss = 2131953352;
    public static final int suggestions_available = 2131953357;
    public static final int switch_role = 2131953371;
    public static final int tab = 2131953372;
    public static final int template_percent = 2131953382;
    /**
     * The twelve time_picker entries are consecutive from 2131953385 to 2131953396, with am at the
     * start of the run and pm at its end.
     */
    public static final int time_picker_am = 2131953385;
    public static final int time_picker_hour = 2131953386;
    public static final int time_picker_hour_24h_suffix = 2131953387;
    public static final int time_picker_hour_selection = 2131953388;
    public static final int time_picker_hour_suffix = 2131953389;
    public static final int time_picker_hour_text_field = 2131953390;
    public static final int time_picker_minute = 2131953391;
    public static final int time_picker_minute_selection = 2131953392;
    public static final int time_picker_minute_suffix = 2131953393;
    public static final int time_picker_minute_text_field = 2131953394;
    public static final int time_picker_period_toggle_description = 2131953395;
    public static final int time_picker_pm = 2131953396;
    /**
     * The two tooltip entries, 2131953403 and 2131953404, close the class with the highest values.
     */
    public static final int tooltip_long_press_label = 2131953403;
    public static final int tooltip_pane_description = 2131953404;

    /**
     * The private constructor keeps the class from being instantiated.
     */
    private R$string() {
    }
}
