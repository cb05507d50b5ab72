/*
 * Draws the third menu entry's label as text during composition. invoke unboxes the change flags
 * for content, which may skip the body. Otherwise it wraps the text call in trace events while
 * tracing is on.
 */
package app.gamemenu.composables;

import R.MaterialText;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import app.res.StringIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Text content of the third entry; it uses StringIds.thirdEntryLabel, the same label ThirdEntryIconLambda
 * passes with its icon.
 */
public final class ThirdEntryTextLambda extends Lambda implements Function2 {
    /**
     * The class has no instance fields, so this one instance serves every caller.
     */
    public static final ThirdEntryTextLambda instance = new ThirdEntryTextLambda();

    public ThirdEntryTextLambda() {
        super(2);
    }

    /**
     * Callers that hold the int flags can call this directly and avoid the casts in invoke.
     */
    public final void content(Composer composer, int i) {
        // Skips the body when nothing changed and the composer allows skipping.
        if ((i & 0xb) == 2) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                // With i = 7, (7 & 0xb) is 3, so that call never returns here and always draws.
                return;
            }
        }
        // 1881998572 must equal the key given for thirdEntryTextLambda in ComposableLambdas.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1881998572, i, -1, "org.calriren.gbaemu.app.mobile.feature.gamemenu.ComposableSingletons$GameMenuHomeScreenKt.lambda-6.<anonymous> (GameMenuHomeScreen.kt:54)");
        }
        // Only the label and the composer carry values, and every other argument is null, zero or
        // false. The string is resolved again on each run.
        MaterialText.text(StringResources_androidKt.stringResource(StringIds.thirdEntryLabel, composer, 0), null, 0L, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null,
                null, composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // A null or non-Number changed throws before content runs.
        content((Composer) composer, ((Number) changed).intValue());
        // Function2 needs an object back, so Unit.INSTANCE is returned.
        return Unit.INSTANCE;
    }
}
