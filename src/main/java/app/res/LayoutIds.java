package app.res;

/** 
 * 布局资源Id
 */
public abstract class LayoutIds {

    /**
     * Plain static int, not final, so readers get the current value at run time, not a compiled-in
     * copy.
     */
    public static int layoutIdA = 0x7f030004;

}
