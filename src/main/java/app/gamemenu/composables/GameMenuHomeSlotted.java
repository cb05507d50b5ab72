package app.gamemenu.composables;

import dagger.android.AndroidInjector;

/**
 * Adds no members to AndroidInjector; Slot is an empty abstract subclass of
 * AndroidInjector.Builder.
 */
public interface GameMenuHomeSlotted extends AndroidInjector {
    public static abstract class Slot extends AndroidInjector.Builder {
    }
}
