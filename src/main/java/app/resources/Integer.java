/*
 * Inside app.resources, the simple name Integer refers to this class rather than
 * java.lang.Integer.
 */
package app.resources;

public abstract class Integer {
    public static int integer1 = 2132017541;
    public static int integer2 = 2132017542;
    public static int integer3 = 2132017543;
    public static int integer4 = 2132017544;
}
