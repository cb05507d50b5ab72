package app.gamemenu.composables;

/**
 * Nested abstract Builder only extends the parent's a_2 builder and adds nothing.
 */
public interface GameMenuContract extends s9.b_2 {
    abstract class Builder extends s9.b_2.a_2 {
    }
}
