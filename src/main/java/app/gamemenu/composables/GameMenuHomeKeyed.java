package app.gamemenu.composables;

import s9.b_2;

/**
 * Adds no members to b_2; Key is an empty abstract subclass of b_2.a_2.
 */
public interface GameMenuHomeKeyed extends b_2 {
    public static abstract class Key extends b_2.a_2 {
    }
}
