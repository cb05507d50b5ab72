/*
 * Named int values kept in public static non-final fields of an abstract class with no methods.
 * Because the fields are not final, readers always see the current value rather than a copy
 * inlined at compile time.
 */
package app.resources;

public abstract class Dimen {
    /**
     * dimen1 to dimen7 hold higher values than every later field.
     */
    public static int dimen1 = 2131165574;
    public static int dimen2 = 2131165597;
    public static int dimen3 = 2131165599;
    public static int dimen4 = 2131165617;
    public static int dimen5 = 2131165618;
    public static int dimen6 = 2131165624;
    public static int dimen7 = 2131166043;
    /**
     * From dimen8 on, values rise with field number again but skip some numbers between
     * neighbours. Field order is therefore no guide to value order or spacing across the whole
     * class.
     */
    public static int dimen8 = 2131165388;
    public static int dimen9 = 2131165389;
    public static int dimen10 = 2131165394;
    public static int dimen11 = 2131165395;
    public static int dimen12 = 2131165410;
    public static int dimen13 = 2131165411;
    public static int dimen14 = 2131165413;
    public static int dimen15 = 2131165479;
    public static int dimen16 = 2131165480;
    public static int dimen17 = 2131165491;
    public static int dimen18 = 2131165492;
    public static int dimen19 = 2131165510;
    public static int dimen20 = 2131165511;
    public static int dimen21 = 2131165521;
    public static int dimen22 = 2131165522;
    public static int dimen23 = 2131165523;
    public static int dimen24 = 2131165524;
    public static int dimen25 = 2131165525;
    public static int dimen26 = 2131165526;
    public static int dimen27 = 2131165563;
    public static int dimen28 = 2131165564;
    public static int dimen29 = 2131165567;
    public static int dimen30 = 2131165568;
    public static int dimen31 = 2131165569;
    public static int dimen32 = 2131165572;
    public static int dimen33 = 2131165573;
}
