/*
 * Holds one style resource id literal as a mutable static int.
 */
package app.res;

/** 
 * 样式资源Id
 */
public abstract class StyleIds {

    public static int styleIdA = 0x7f150202;

}
