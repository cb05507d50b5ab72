/*
 * Ten named int values in public static non-final fields; id1 to id10 are consecutive, each one
 * above the previous.
 */
package app.resources;

public abstract class Id {
    public static int id1 = 2131361792;
    public static int id2 = 2131361793;
    public static int id3 = 2131361794;
    public static int id4 = 2131361795;
    public static int id5 = 2131361796;
    public static int id6 = 2131361797;
    public static int id7 = 2131361798;
    public static int id8 = 2131361799;
    public static int id9 = 2131361800;
    public static int id10 = 2131361801;
}
