package app.gamemenu.composables;

import s9.b_2;

/**
 * Adds no members to b_2; Tag is an empty abstract subclass of b_2.a_2.
 */
public interface GameMenuHomeTagged extends b_2 {
    public static abstract class Tag extends b_2.a_2 {
    }
}
