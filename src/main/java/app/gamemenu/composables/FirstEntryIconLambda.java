/*
 * Draws the first menu entry's icon during composition. invoke unboxes the change flags and hands
 * them to content, which may skip the body. Otherwise content opens a trace section if tracing is
 * on, draws the icon with its label and closes the section.
 */
package app.gamemenu.composables;

import R.MaterialIcon;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import app.res.DrawableIds;

import app.res.StringIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Icon content of the first entry; it passes StringIds.firstEntryLabel, the same label FirstEntryTextLambda
 * uses.
 */
public final class FirstEntryIconLambda extends Lambda implements Function2 {
    /**
     * The class has no instance fields, so this single instance can serve every caller.
     */
    public static final FirstEntryIconLambda instance = new FirstEntryIconLambda();

    public FirstEntryIconLambda() {
        super(2);
    }

    /**
     * Direct callers pass the int flags here and avoid the casts that invoke performs.
     */
    public final void content(Composer composer, int i) {
        // Skips the body when nothing changed and the composer allows skipping.
        if ((i & 0xb) == 2) {
            // (i & 0xb) == 2 needs bit 1 set and bits 0 and 3 clear: 6 passes, while 3 and 10 do
            // not.
            if (composer.getSkipping()) {
                // This is reached only when both checks hold. With i = 0, (0 & 0xb) is 0, so the
                // body draws even when the composer could skip.
                composer.skipToGroupEnd();
                return;
            }
        }
        // -846127214 must equal the key given for firstEntryIconLambda in ComposableLambdas.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-846127214, i, -1, "org.calriren.gbaemu.app.mobile.feature.gamemenu.ComposableSingletons$GameMenuHomeScreenKt.lambda-1.<anonymous> (GameMenuHomeScreen.kt:33)");
        }
        // The drawable and the label are looked up through the composer on every run, and an
        // unknown id throws here.
        MaterialIcon.icon(PainterResources_androidKt.painterResource(DrawableIds.firstEntryIcon, composer, 0), StringResources_androidKt.stringResource(StringIds.firstEntryLabel, composer, 0), null, 0L, composer, 8, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // A null or non-Number changed throws before content runs.
        content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
