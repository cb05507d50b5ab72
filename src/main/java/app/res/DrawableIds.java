/*
 * Holds drawable resource ids as public static ints that are read at each access and open to
 * reassignment by any caller. A run of literal ids comes first, then fields read from
 * app.R.drawable, and one from the Android framework. Many fields share a value, such as the three
 * per theme and the nine menu-entry icons. Each is still its own variable, so reassigning one
 * leaves the others unchanged.
 */
package app.res;

import app.R;

/** 
 * Drawable资源Id
 */
public abstract class DrawableIds {

    /**
     * The literal ids all carry the prefix 0x7f08. They rise from drawableIdA to drawableIdZ
     * (0x7f08005e to 0x7f080101) and continue without overlap into the upper-case names, which end
     * at drawableIdUpperU, 0x7f08019d. Being literals, they are not tied to app.R.
     */
    public static int drawableIdA = 0x7f08005e;
    public static int drawableIdB = 0x7f0800a6;
    public static int drawableIdC = 0x7f0800a7;
    public static int drawableIdD = 0x7f0800a8;
    public static int drawableIdE = 0x7f0800cc;
    public static int drawableIdF = 0x7f0800cd;
    public static int drawableIdG = 0x7f0800ce;
    public static int drawableIdH = 0x7f0800d1;
    public static int drawableIdI = 0x7f0800d6;
    public static int drawableIdJ = 0x7f0800de;
    public static int drawableIdK = 0x7f0800e0;
    public static int drawableIdL = 0x7f0800e4;
    public static int drawableIdM = 0x7f0800e5;
    public static int drawableIdN = 0x7f0800e6;
    public static int drawableIdO = 0x7f0800e7;
    public static int drawableIdP = 0x7f0800e9;
    public static int drawableIdQ = 0x7f0800eb;
    public static int drawableIdR = 0x7f0800ec;
    public static int drawableIdS = 0x7f0800ed;
    public static int drawableIdT = 0x7f0800ef;
    public static int drawableIdU = 0x7f0800f0;
    public static int drawableIdV = 0x7f0800f2;
    public static int drawableIdW = 0x7f0800fa;
    public static int drawableIdX = 0x7f0800fe;
    public static int drawableIdY = 0x7f080100;
    public static int drawableIdZ = 0x7f080101;
    /**
     * drawableIdUpperA, at 0x7f080105, picks up just above drawableIdZ at 0x7f080101, so the
     * lower-case and upper-case names form one ascending sequence.
     */
    public static int drawableIdUpperA = 0x7f080105;
    public static int drawableIdUpperB = 0x7f08016a;
    public static int drawableIdUpperC = 0x7f08016b;
    public static int drawableIdUpperD = 0x7f08016c;
    public static int drawableIdUpperE = 0x7f08016d;
    public static int drawableIdUpperF = 0x7f08018e;
    public static int drawableIdUpperG = 0x7f08018f;
    public static int drawableIdUpperH = 0x7f080190;
    public static int drawableIdUpperI = 0x7f080191;
    public static int drawableIdUpperJ = 0x7f080192;
    public static int drawableIdUpperK = 0x7f080193;
    public static int drawableIdUpperL = 0x7f080194;
    public static int drawableIdUpperM = 0x7f080195;
    public static int drawableIdUpperN = 0x7f080196;
    public static int drawableIdUpperO = 0x7f080197;
    public static int drawableIdUpperP = 0x7f080198;
    public static int drawableIdUpperQ = 0x7f080199;
    public static int drawableIdUpperR = 0x7f08019a;
    public static int drawableIdUpperS = 0x7f08019b;
    public static int drawableIdUpperT = 0x7f08019c;
    public static int drawableIdUpperU = 0x7f08019d;

    // Start-up screens: initial screen and onboarding
    public static int onboardingPageOne = app.R.drawable.onboarding_page_one;
    /**
     * Each of the three onboarding page fields names its own drawable, unlike the theme and menu
     * fields below.
     */
    public static int onboardingPageTwo = app.R.drawable.onboarding_page_two;
    public static int onboardingPageThree = app.R.drawable.onboarding_page_three;

    // themes
    public static int defaultThemePreview = R.drawable.theme_default;
    /**
     * defaultPixels starts with the same id as defaultThemePreview, R.drawable.theme_default.
     * Reassigning the preview field at run time leaves this one on the old value.
     */
    public static int defaultPixels = R.drawable.theme_default;
    /**
     * Each theme's preview, pixel-start and pixel-end fields all start with that theme's single
     * drawable. For example, all three dreamyPastel fields read R.drawable.theme_dreamy_pastel.
     * Giving a theme separate start and end images means changing only the matching initializer.
     */
    public static int dreamyPastelPreview = R.drawable.theme_dreamy_pastel;
    public static int dreamyPastelPixelStart = R.drawable.theme_dreamy_pastel;
    public static int dreamyPastelPixelEnd = R.drawable.theme_dreamy_pastel;
    public static int futureCyberPreview = R.drawable.theme_future_cyber;
    public static int futureCyberPixelStart = R.drawable.theme_future_cyber;
    public static int futureCyberPixelEnd = R.drawable.theme_future_cyber;
    public static int dimLightPreview = R.drawable.theme_dim_light;
    public static int dimLightPixelStart = R.drawable.theme_dim_light;
    public static int dimLightPixelEnd = R.drawable.theme_dim_light;
    public static int ninLikePreview = R.drawable.theme_nin_like;
    public static int ninLikePixelStart = R.drawable.theme_nin_like;
    public static int ninLikePixelEnd = R.drawable.theme_nin_like;
    public static int toxikGreenPreview = R.drawable.theme_toxik_green;
    public static int toxikGreenPixelStart = R.drawable.theme_toxik_green;
    public static int toxikGreenPixelEnd = R.drawable.theme_toxik_green;
    // Help area: help, error screens, notifications, TV screens
    public static int emulatorGamesLogo = app.R.drawable.emulator_games_logo;
    /**
     * Like the logo above, this takes its id from app.R, not from the framework drawables that
     * iconRes uses further down.
     */
    public static int ic_notification = app.R.drawable.ic_notification;

    // Game menu: the home page entries
    public static int firstEntryIcon = app.R.drawable.game_menu_entry;
    /**
     * All nine entry-icon fields, first through ninth, read R.drawable.game_menu_entry. Only the
     * same-ordinal label fields in StringIds differ from one entry to the next.
     */
    public static int secondEntryIcon = app.R.drawable.game_menu_entry;
    public static int thirdEntryIcon = app.R.drawable.game_menu_entry;
    public static int fourthEntryIcon = app.R.drawable.game_menu_entry;
    public static int fifthEntryIcon = app.R.drawable.game_menu_entry;
    public static int sixthEntryIcon = app.R.drawable.game_menu_entry;
    public static int seventhEntryIcon = app.R.drawable.game_menu_entry;
    public static int eighthEntryIcon = app.R.drawable.game_menu_entry;
    public static int ninthEntryIcon = app.R.drawable.game_menu_entry;

    // Game screen
    public static int iconRes = android.R.drawable.ic_menu_more;
}
