/*
 * Holds seven XML resource id literals, rising with gaps, and the settings id read from app.R.xml,
 * all as mutable static ints.
 */
package app.res;

/** 
 * XML资源Id
 */
public abstract class XmlIds {

    public static int xmlIdA = 0x7f180001;

    public static int xmlIdB = 0x7f180005;

    public static int xmlIdC = 0x7f180006;

    public static int xmlIdD = 0x7f180007;

    public static int xmlIdE = 0x7f180009;

    public static int xmlIdF = 0x7f18000f;

    public static int xmlIdG = 0x7f180010;

    // Settings screen
    public static int settings = app.R.xml.settings;

}
