/*
 * Holds layout resource ids as reassignable static ints: one literal with the prefix 0x7f03, then
 * layouts read from app.R.layout for onboarding, the initial screen and a theme dialog.
 */
package app.res;

import app.R;

/** 
 * 布局资源Id
 */
public abstract class LayoutIds {

    public static int layoutIdA = 0x7f030004;

    // Start-up screens: initial screen and onboarding
    public static int activitySlideOnboarding = app.R.layout.activity_slide_onboarding;
    public static int fragmentSlideOnboarding = app.R.layout.fragment_slide_onboarding;
    public static int activityInitial = app.R.layout.activity_initial;

    // themes
    public static int dialog_theme_limit = R.layout.dialog_theme_limit;
}
