/*
 * Divider constants exposed through the shared instance a: a() gives the color key b, and b()
 * gives c, the value built by getDp.
 */
package S;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.ui.unit.DpKt;

/**
 * Holds two constants: ColorSchemeKeyTokens.OutlineVariant and the value getDp builds from 1.0.
 */
public final class DividerTokens {
    public static final DividerTokens a = new DividerTokens();
    public static final ColorSchemeKeyTokens b = ColorSchemeKeyTokens.OutlineVariant;
    public static final float c = DpKt.getDp(1f);

    public final ColorSchemeKeyTokens a() {
        return b;
    }

    public final float b() {
        return c;
    }
}
