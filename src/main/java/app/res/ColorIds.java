package app.res;

import app.R;

/** 
 * 颜色Id
 */
public abstract class ColorIds {

    /**
     * Values rise strictly from colorIdA to colorIdQ under the shared prefix 0x7f06. Gaps such as
     * 0x0071 to 0x02d9 hold no field in this class.
     */
    public static int colorIdA = 0x7f060071;
    public static int colorIdB = 0x7f0602d9;
    public static int colorIdC = 0x7f0602de;
    public static int colorIdD = 0x7f0602e6;
    public static int colorIdE = 0x7f0602f1;
    public static int colorIdF = 0x7f0602ff;
    public static int colorIdG = 0x7f06031d;
    public static int colorIdH = 0x7f06031f;
    public static int colorIdI = 0x7f060320;
    public static int colorIdJ = 0x7f060321;
    public static int colorIdK = 0x7f060322;
    public static int colorIdL = 0x7f060323;
    public static int colorIdM = 0x7f060324;
    public static int colorIdN = 0x7f060325;
    public static int colorIdO = 0x7f060326;
    public static int colorIdP = 0x7f060330;
    public static int colorIdQ = 0x7f060333;

    // Start-up screens: initial screen and onboarding
    public static int indicatorNormal = app.R.color.indicator_normal;
    public static int indicatorChecked = app.R.color.indicator_checked;

    // themes
    public static int dialog_background = R.color.theme_dialog_background;
    public static int defaultBackgroundStart = R.color.theme_default_background_start;
    public static int themeNeutral = R.color.theme_neutral;
    public static int defaultDeviceEnd = R.color.theme_default_device_end;
    public static int dreamyPastelBackground = R.color.theme_dreamy_pastel;
    public static int futureCyberBackground = R.color.theme_future_cyber;
    public static int dimLightBackground = R.color.theme_dim_light;
    public static int ninLikeBackground = R.color.theme_nin_like;
    public static int toxikGreenBackground = R.color.theme_toxik_green;
}
