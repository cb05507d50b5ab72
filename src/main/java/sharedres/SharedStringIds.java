/*
 * These fields are not final, so callers read the ids at run time instead of inlining them.
 */
package sharedres;

import app.R;

/**
 * String ids shared by the app's modules.
 */
public abstract class SharedStringIds {

    public static int core_update_title = R.string.core_update_title;
    public static int core_update_text = R.string.core_update_text;

}
