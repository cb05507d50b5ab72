package app.res;

/** 
 * 补差器Id
 */
public abstract class InterpolatorIds {

    /**
     * These are three consecutive values, 0x7f0f0001 to 0x7f0f0003, and only the low byte differs.
     */
    public static int interpolatorIdA = 0x7f0f0001;
    public static int interpolatorIdB = 0x7f0f0002;
    public static int interpolatorIdC = 0x7f0f0003;

    // Help area: help, error screens, notifications, TV screens
    public static int helpMenu = app.R.menu.help_menu;

}
