/*
 * Four named int values in public static non-final fields, consecutive in value.
 */
package app.resources;

public abstract class Style {
    public static int style1 = 2131951620;
    public static int style2 = 2131951621;
    public static int style3 = 2131951622;
    public static int style4 = 2131951623;
}
