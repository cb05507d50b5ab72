/*
 * Holds one mipmap resource id literal as a mutable static int.
 */
package app.res;

/** 
 * Mipmap资源Id
 */
public abstract class MipmapIds {

    public static int mipmapIdA = 0x7f090008;

}
