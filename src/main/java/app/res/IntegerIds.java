package app.res;

import app.R;

/** 
 * 整数Id
 */
public abstract class IntegerIds {

    /**
     * All values carry the prefix 0x7f0e. They rise strictly from integerIdA through integerIdZ,
     * then through integerIdUpperA to integerIdUpperY, ending at 0x0075.
     */
    public static int integerIdA = 0x7f0e001c;
    public static int integerIdB = 0x7f0e001f;
    public static int integerIdC = 0x7f0e0020;
    public static int integerIdD = 0x7f0e0021;
    public static int integerIdE = 0x7f0e0022;
    public static int integerIdF = 0x7f0e0023;
    public static int integerIdG = 0x7f0e0024;
    public static int integerIdH = 0x7f0e0025;
    public static int integerIdI = 0x7f0e0026;
    public static int integerIdJ = 0x7f0e0028;
    public static int integerIdK = 0x7f0e0029;
    public static int integerIdL = 0x7f0e002a;
    public static int integerIdM = 0x7f0e002b;
    /**
     * The step from integerIdM at 0x002b to integerIdN at 0x0040 is the widest gap. Every other
     * pair of neighbours differs by 1 to 4.
     */
    public static int integerIdN = 0x7f0e0040;
    public static int integerIdO = 0x7f0e0041;
    public static int integerIdP = 0x7f0e0043;
    public static int integerIdQ = 0x7f0e0044;
    public static int integerIdR = 0x7f0e0045;
    public static int integerIdS = 0x7f0e0046;
    public static int integerIdT = 0x7f0e0047;
    public static int integerIdU = 0x7f0e0048;
    public static int integerIdV = 0x7f0e0049;
    public static int integerIdW = 0x7f0e004b;
    public static int integerIdX = 0x7f0e004c;
    public static int integerIdY = 0x7f0e004e;
    public static int integerIdZ = 0x7f0e004f;
    /**
     * integerIdZ is 0x004f and integerIdUpperA is 0x0053, so the Upper names extend the same
     * order.
     */
    public static int integerIdUpperA = 0x7f0e0053;
    public static int integerIdUpperB = 0x7f0e0054;
    public static int integerIdUpperC = 0x7f0e0055;
    public static int integerIdUpperD = 0x7f0e0056;
    public static int integerIdUpperE = 0x7f0e0057;
    public static int integerIdUpperF = 0x7f0e0058;
    public static int integerIdUpperG = 0x7f0e0059;
    public static int integerIdUpperH = 0x7f0e005a;
    public static int integerIdUpperI = 0x7f0e005c;
    public static int integerIdUpperJ = 0x7f0e005d;
    public static int integerIdUpperK = 0x7f0e005e;
    public static int integerIdUpperL = 0x7f0e0062;
    public static int integerIdUpperM = 0x7f0e0064;
    public static int integerIdUpperN = 0x7f0e0066;
    public static int integerIdUpperO = 0x7f0e0067;
    public static int integerIdUpperP = 0x7f0e0068;
    public static int integerIdUpperQ = 0x7f0e0069;
    public static int integerIdUpperR = 0x7f0e006a;
    public static int integerIdUpperS = 0x7f0e006b;
    public static int integerIdUpperT = 0x7f0e006c;
    public static int integerIdUpperU = 0x7f0e006d;
    public static int integerIdUpperV = 0x7f0e0071;
    public static int integerIdUpperW = 0x7f0e0073;
    public static int integerIdUpperX = 0x7f0e0074;
    public static int integerIdUpperY = 0x7f0e0075;

    // themes
    public static int themeFragment = R.layout.fragment_themes;
}
