/*
 * Holds two integer color resource identifiers as constants in a final class that is never
 * instantiated.
 */
package com.garlenex.core_ui;

public final class R$color {
    public static final int vector_tint_color = 2131100580;
    public static final int vector_tint_theme_color = 2131100581;

    private R$color() {
    }
}
