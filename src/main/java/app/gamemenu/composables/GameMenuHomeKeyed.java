package app.gamemenu.composables;

import dagger.android.AndroidInjector;

/**
 * Adds no members to AndroidInjector; Key is an empty abstract subclass of
 * AndroidInjector.Builder.
 */
public interface GameMenuHomeKeyed extends AndroidInjector {
    public static abstract class Key extends AndroidInjector.Builder {
    }
}
