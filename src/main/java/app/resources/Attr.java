/*
 * Named int values held in public static fields that are not final, so the compiler does not
 * inline them. Each use reads the field at run time, and an assignment anywhere is seen by every
 * later reader.
 */
package app.resources;

public abstract class Attr {
    public static int attr1 = 2130968720;
    public static int attr2 = 2130968721;
    public static int attr3 = 2130968933;
    public static int attr4 = 2130969132;
    public static int attr5 = 2130969133;
    public static int attr6 = 2130969134;
    public static int attr7 = 2130969135;
    public static int attr8 = 2130969143;
    public static int attr9 = 2130969144;
    public static int attr10 = 2130969145;
    public static int attr11 = 2130969147;
    public static int attr12 = 2130969148;
    public static int attr13 = 2130969170;
    public static int attr14 = 2130969171;
    public static int attr15 = 2130969218;
    public static int attr16 = 2130969668;
    public static int attr17 = 2130969686;
}
