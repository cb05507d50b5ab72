/*
 * Holds animation ids as mutable static ints: one literal plus four fields copying the framework
 * fade_in and fade_out ids.
 */
package app.res;

/** 
 * 补间动画资源Id
 */
public abstract class AnimIds {

    public static int animIdA = 0x7f100001;

    public static int enterAnim = android.R.anim.fade_in;
    public static int exitAnim = android.R.anim.fade_out;
    public static int enterAnimCompat = android.R.anim.fade_in;
    public static int exitAnimCompat = android.R.anim.fade_out;

}
