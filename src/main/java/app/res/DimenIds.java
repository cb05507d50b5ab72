package app.res;

import app.R;

/** 
 * 尺寸Id
 */
public abstract class DimenIds {

    /**
     * All values carry the prefix 0x7f07 and rise in name order, from 0x0053 for dimenIdA to
     * 0x0369 for dimenIdH.
     */
    public static int dimenIdA = 0x7f070053;
    public static int dimenIdB = 0x7f070055;
    public static int dimenIdC = 0x7f07009e;
    public static int dimenIdD = 0x7f07009f;
    public static int dimenIdE = 0x7f0700a1;
    public static int dimenIdF = 0x7f0700a2;
    public static int dimenIdG = 0x7f0700a6;
    public static int dimenIdH = 0x7f070369;

    // Start-up screens: initial screen and onboarding
    public static int indicatorChecked = app.R.dimen.indicator_checked;

    // themes
    public static int themeGridSpacing = R.dimen.theme_grid_spacing;
}
