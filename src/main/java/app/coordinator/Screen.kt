/*
 * Describes how a screen is presented: title, icon, toolbar, menu, theme and style attributes, and
 * full-screen, immersive, splash and bottom-navigation flags. It also says whether the screen
 * joins the back stack. Two abstract presets fill in different defaults. ScreenCoordinator checks
 * isBackStackEnabled before pushing and defers non-animated pushes of TitledScreen.
 */
package app.coordinator

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.MenuRes
import androidx.annotation.StringRes
import com.google.android.material.R

/**
 * Only titleRes, themeAttr and styleAttr lack defaults, so every direct subclass must supply them,
 * though titleRes may be null.
 */
abstract class Screen(
    @StringRes val titleRes: Int?,
    @DrawableRes val iconRes: Int? = null,
    val isShowToolbar: Boolean = true,
    @MenuRes val menuRes: Int? = null,
    val isBackStackEnabled: Boolean = true,
    @AttrRes val themeAttr: Int,
    @AttrRes val styleAttr: Int,
    val isFullScreen: Boolean = true,
    val isImmersive: Boolean = false,
    val isShowSplash: Boolean = false,
    val isHasBottomNav: Boolean = true,
) {

    /**
     * Passes every flag through unchanged. It differs from MinimalScreen in its theme and style
     * defaults and in defaulting to full-screen.
     */
    abstract class TitledScreen(
        titleRes: Int? = null,
        iconRes: Int? = null,
        isShowToolbar: Boolean = true,
        menuRes: Int? = null,
        isBackStackEnabled: Boolean = true,
        themeAttr: Int = R.attr.colorOnPrimary,
        styleAttr: Int = com.ixsafen.android.sdk.capture.R.attr.colorPrimaryVariant,
        isFullScreen: Boolean = true,
        isImmersive: Boolean = false,
        isShowSplash: Boolean = false,
        isHasBottomNav: Boolean = true,
    ) : Screen(
            titleRes,
            iconRes,
            isShowToolbar,
            menuRes,
            isBackStackEnabled,
            themeAttr,
            styleAttr,
            isFullScreen,
            isImmersive,
            isShowSplash,
            isHasBottomNav,
        )

    /**
     * Immersive, splash and bottom navigation are fixed here and cannot be overridden by
     * subclasses. Full-screen defaults to false.
     */
    abstract class MinimalScreen(
        titleRes: Int? = null,
        iconRes: Int? = null,
        isShowToolbar: Boolean = true,
        menuRes: Int? = null,
        isBackStackEnabled: Boolean = true,
        themeAttr: Int = zendesk.chat.R.attr.colorPrimary,
        styleAttr: Int = R.attr.colorOnPrimary,
        isFullScreen: Boolean = false,
    ) : Screen(
            titleRes,
            iconRes,
            isShowToolbar,
            menuRes,
            isBackStackEnabled,
            themeAttr,
            styleAttr,
            isFullScreen,
            isImmersive = false,
            isShowSplash = false,
            isHasBottomNav = true,
        )
}
