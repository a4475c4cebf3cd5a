/*
 * Holds three consecutive integer style resource identifiers, 2132017623 to 2132017625, in a final
 * class that cannot be instantiated.
 */
package com.garlenex.core_ui;

public final class R$style {
    public static final int DialogWindowTheme = 2132017623;
    public static final int FloatingDialogTheme = 2132017624;
    public static final int FloatingDialogWindowTheme = 2132017625;

    private R$style() {
    }
}
