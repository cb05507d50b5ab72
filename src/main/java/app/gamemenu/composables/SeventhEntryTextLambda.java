/*
 * Draws the seventh menu entry's label as text during composition. invoke unboxes the change flags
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
 * Text content of the seventh entry; it uses StringIds.seventhEntryLabel, the same label
 * SeventhEntryIconLambda passes, and here the text comes before its icon.
 */
public final class SeventhEntryTextLambda extends Lambda implements Function2 {
    /**
     * The class has no instance fields, so this one instance serves every caller.
     */
    public static final SeventhEntryTextLambda instance = new SeventhEntryTextLambda();

    public SeventhEntryTextLambda() {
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
                // With i = 2, (2 & 0xb) is 2, so a skipping composer returns here before any trace
                // event.
                return;
            }
        }
        // 1095517812 must equal the key given for seventhEntryTextLambda in ComposableLambdas.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1095517812, i, -1, "org.calriren.gbaemu.app.mobile.feature.gamemenu.ComposableSingletons$GameMenuHomeScreenKt.lambda-13.<anonymous> (GameMenuHomeScreen.kt:111)");
        }
        // Only the label and the composer carry values, and every other argument is null, zero or
        // false. The string is resolved again on each run.
        MaterialText.text(StringResources_androidKt.stringResource(StringIds.seventhEntryLabel, composer, 0), null, 0L, 0L, null, null, null, 0L,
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
