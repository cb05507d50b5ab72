package app.res;

/** 
 * 样式数组资源Id
 */
public abstract class StyleableIds {

    public static int[] styleableIdA = { 0x010100b2 };
    /**
     * With no initializer this starts at 0, the only valid index into these one-element arrays.
     */
    public static int styleableIdB;

    public static int[] styleableIdC = { 0x7f040161 };

    public static int styleableIdD = 0;

    // Help area: help, error screens, notifications, TV screens
    public static int[] tabNamesStyleable = app.R.styleable.CustomTabBar;
    public static int tabNamesAttr = app.R.styleable.CustomTabBar_tabNames;

}
