package app.gamemenu.composables;

/**
 * Nested abstract Builder only extends the parent's Builder and adds nothing.
 */
public interface GameMenuContract extends dagger.android.AndroidInjector {
    abstract class Builder extends dagger.android.AndroidInjector.Builder {
    }
}
