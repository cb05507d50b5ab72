package app.res;

import app.R;

/** 
 * 布局资源Id
 */
public abstract class LayoutIds {

    /**
     * Plain static int, not final, so readers get the current value at run time, not a compiled-in
     * copy.
     */
    public static int layoutIdA = 0x7f030004;

    // themes
    public static int dialog_theme_limit = R.layout.dialog_theme_limit;
}
