/*
 * Named int values in public static non-final fields; the abstract class only groups them.
 */
package app.resources;

public abstract class Drawable {
    public static int drawable1 = 2131231002;
    public static int drawable2 = 2131231006;
    public static int drawable3 = 2131231014;
    public static int drawable4 = 2131231015;
    public static int drawable5 = 2131231033;
    public static int drawable6 = 2131231035;
}
