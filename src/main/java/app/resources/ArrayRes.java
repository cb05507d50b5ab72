/*
 * Holds named int values in public static fields that are not final.
 */
package app.resources;

public abstract class ArrayRes {
    public static int array1 = 2132083307;
    public static int array2 = 2132083718;
}
