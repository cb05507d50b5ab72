/*
 * Draws the fourth menu entry's icon during composition. invoke unboxes the change flags for
 * content, which may skip the body. Otherwise it brackets the draw with trace calls while tracing
 * is on and passes the icon its label.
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
 * Icon content of the fourth entry; it passes StringIds.fourthEntryLabel, the same label
 * FourthEntryTextLambda uses.
 */
public final class FourthEntryIconLambda extends Lambda implements Function2 {
    /**
     * The class has no instance fields, so one shared instance serves all callers.
     */
    public static final FourthEntryIconLambda instance = new FourthEntryIconLambda();

    public FourthEntryIconLambda() {
        // Arity 2 matches the two arguments of invoke: the composer and the flags.
        super(2);
    }

    public final void content(Composer composer, int i) {
        // Skips the body when nothing changed and the composer allows skipping.
        if ((i & 0xb) == 2) {
            if (composer.getSkipping()) {
                // With i = 18, (18 & 0xb) is 2, because bit 4 lies outside the mask. A skipping
                // composer therefore ends here, before any trace event.
                composer.skipToGroupEnd();
                return;
            }
        }
        // -1398120650 must equal the key given for fourthEntryIconLambda in ComposableLambdas.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1398120650, i, -1, "org.calriren.gbaemu.app.mobile.feature.gamemenu.ComposableSingletons$GameMenuHomeScreenKt.lambda-7.<anonymous> (GameMenuHomeScreen.kt:69)");
        }
        // The drawable and the label are resolved on each run, and an unknown id throws during
        // composition.
        MaterialIcon.icon(PainterResources_androidKt.painterResource(DrawableIds.fourthEntryIcon, composer, 0), StringResources_androidKt.stringResource(StringIds.fourthEntryLabel, composer, 0), null, 0L, composer, 8, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // A null or non-Number changed throws before content runs.
        content((Composer) composer, ((Number) changed).intValue());
        // Function2 must return an object, so Unit.INSTANCE marks that there is no result.
        return Unit.INSTANCE;
    }
}
