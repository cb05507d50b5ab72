/*
 * Named int values in public static non-final fields. The class is abstract and declares no
 * methods, so it serves only as a namespace for these values.
 */
package app.resources;

public abstract class Bool {
    public static int bool1 = 2131099793;
    public static int bool2 = 2131099807;
    public static int bool3 = 2131099808;
    public static int bool4 = 2131099809;
    public static int bool5 = 2131099815;
    public static int bool6 = 2131099827;
    public static int bool7 = 2131099828;
    public static int bool8 = 2131099829;
    public static int bool9 = 2131099830;
    public static int bool10 = 2131099832;
    public static int bool11 = 2131099833;
    public static int bool12 = 2131099834;
    public static int bool13 = 2131099835;
    public static int bool14 = 2131099837;
}
