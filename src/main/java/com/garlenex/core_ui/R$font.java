/*
 * Holds a fixed set of int constants, one per Nunito weight and italic variant, which other code
 * reads by name; the class has no state or behaviour beyond them.
 */
package com.garlenex.core_ui;

public final class R$font {
    /**
     * Values rise by one per constant in declaration order, so each name maps to a distinct
     * number.
     */
    public static final int nunito_black = 2131296256;
    public static final int nunito_black_italic = 2131296257;
    public static final int nunito_bold = 2131296258;
    public static final int nunito_bold_italic = 2131296259;
    public static final int nunito_extra_bold = 2131296260;
    public static final int nunito_extra_bold_italic = 2131296261;
    public static final int nunito_extra_light = 2131296262;
    public static final int nunito_extra_light_italic = 2131296263;
    public static final int nunito_italic = 2131296264;
    public static final int nunito_light = 2131296265;
    public static final int nunito_light_italic = 2131296266;
    public static final int nunito_regular = 2131296267;
    public static final int nunito_semi_bold = 2131296268;
    public static final int nunito_semi_bold_italic = 2131296269;

    /**
     * The private constructor blocks instantiation, so the constants are reached only statically.
     */
    private R$font() {}
}
