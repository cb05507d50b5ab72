package app.gamemenu.composables;

import s9.b_2;

/**
 * Adds no members to b_2; Slot is an empty abstract subclass of b_2.a_2.
 */
public interface GameMenuHomeSlotted extends b_2 {
    public static abstract class Slot extends b_2.a_2 {
    }
}
