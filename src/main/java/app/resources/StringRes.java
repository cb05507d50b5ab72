/*
 * Named int values kept in public static non-final fields of an abstract class with no methods.
 * Because the fields are not final, each read fetches the current value rather than a compile-time
 * copy.
 */
package app.resources;

public abstract class StringRes {
    /**
     * string1 to string9 are consecutive and higher than every later field.
     */
    public static int string1 = 2131624105;
    public static int string2 = 2131624106;
    public static int string3 = 2131624107;
    public static int string4 = 2131624108;
    public static int string5 = 2131624109;
    public static int string6 = 2131624110;
    public static int string7 = 2131624111;
    public static int string8 = 2131624112;
    public static int string9 = 2131624113;
    /**
     * From string10 to string35, values increase with field number but with gaps between some
     * neighbours. Only string13 to string27 form an unbroken run.
     */
    public static int string10 = 2131624058;
    public static int string11 = 2131624059;
    public static int string12 = 2131624066;
    public static int string13 = 2131624070;
    public static int string14 = 2131624071;
    public static int string15 = 2131624072;
    public static int string16 = 2131624073;
    public static int string17 = 2131624074;
    public static int string18 = 2131624075;
    public static int string19 = 2131624076;
    public static int string20 = 2131624077;
    public static int string21 = 2131624078;
    public static int string22 = 2131624079;
    public static int string23 = 2131624080;
    public static int string24 = 2131624081;
    public static int string25 = 2131624082;
    public static int string26 = 2131624083;
    public static int string27 = 2131624084;
    public static int string28 = 2131624089;
    public static int string29 = 2131624090;
    public static int string30 = 2131624091;
    public static int string31 = 2131624092;
    public static int string32 = 2131624097;
    public static int string33 = 2131624100;
    public static int string34 = 2131624101;
    public static int string35 = 2131624104;
}
