/*
 * Holds two array resource id literals as mutable static ints.
 */
package app.res;

/** 
 * 数组资源Id
 */
public abstract class ArrayIds {

    public static int arrayIdA = 0x7f110000;
    public static int arrayIdB = 0x7f110001;

}
