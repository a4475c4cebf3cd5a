/*
 * Holds integer drawable resource identifiers in a final, non-instantiable class; four are set
 * inline, and three are set in the static initializer.
 */
package com.garlenex.core_ui;

public final class R$drawable {
    public static final int ic_arrow_right = 2131231294;
    public static final int ic_barbecue_guy;
    public static final int ic_book = 2131231332;
    public static final int ic_close = 2131231356;
    public static final int ic_info_fill;
    public static final int ic_person = 2131231416;
    public static final int ic_round_close_24;

    static {
        // Because these three are assigned here rather than inline, they are not compile-time
        // constants: callers read them at class initialization, and they cannot serve as switch
        // case labels.
        ic_barbecue_guy = 2131231323;
        ic_info_fill = 2131231392;
        ic_round_close_24 = 2131231444;
    }

    private R$drawable() {
    }
}
