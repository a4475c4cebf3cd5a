package app.util

/** Padding a feature container is shown with; FeatureNavigator's default, Padding(), is none. */
class Padding
