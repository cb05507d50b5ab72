/*
 * Eight named int values in public static non-final fields. plurals1 to plurals4 and plurals5 to
 * plurals8 each form a run of consecutive values.
 */
package app.resources;

public abstract class Plurals {
    public static int plurals1 = 2131492879;
    public static int plurals2 = 2131492880;
    public static int plurals3 = 2131492881;
    public static int plurals4 = 2131492882;
    public static int plurals5 = 2131492906;
    public static int plurals6 = 2131492907;
    public static int plurals7 = 2131492908;
    public static int plurals8 = 2131492909;
}
