package app.util

/**
 * Formate un Float avec un nombre spécifique de décimales
 * @param decimals Le nombre de décimales à afficher (défaut = 2)
 */

fun Float.formatFloat(decimals: Int = 2): String {
    // Formatted with the default locale, so the decimal separator can be a comma.
    return "%.${decimals}f".format(this)
}
