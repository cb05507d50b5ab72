/*
 * Holds four attribute id literals in a rising run, plus two fields copying the framework fade_in
 * and fade_out animation ids.
 */
package app.res;

/** 
 * 属性Id
 */
public abstract class AttrIds {

    public static int attrIdA = 0x7f010026;
    public static int attrIdB = 0x7f010027;
    public static int attrIdC = 0x7f010028;
    public static int attrIdD = 0x7f010029;

    public static int enterAnimation = android.R.anim.fade_in;
    public static int exitAnimation = android.R.anim.fade_out;

}
