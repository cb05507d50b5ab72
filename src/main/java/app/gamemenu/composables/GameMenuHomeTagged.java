package app.gamemenu.composables;

import dagger.android.AndroidInjector;

/**
 * Adds no members to AndroidInjector; Tag is an empty abstract subclass of
 * AndroidInjector.Builder.
 */
public interface GameMenuHomeTagged extends AndroidInjector {
    public static abstract class Tag extends AndroidInjector.Builder {
    }
}
