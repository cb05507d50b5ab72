/*
 * Draws the third menu entry's icon during composition. invoke unboxes the change flags for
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
 * Icon content of the third entry; it passes StringIds.thirdEntryLabel, the same label ThirdEntryTextLambda
 * uses.
 */
public final class ThirdEntryIconLambda extends Lambda implements Function2 {
    /**
     * The class has no instance fields, so one shared instance serves all callers.
     */
    public static final ThirdEntryIconLambda instance = new ThirdEntryIconLambda();

    public ThirdEntryIconLambda() {
        // Arity 2 matches the two arguments of invoke: the composer and the flags.
        super(2);
    }

    public final void content(Composer composer, int i) {
        // Skips the body when nothing changed and the composer allows skipping.
        if ((i & 0xb) == 2) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                // With i = 2, (2 & 0xb) is 2, so a skipping composer ends here before any trace
                // event.
                return;
            }
        }
        // -755860467 must equal the key given for thirdEntryIconLambda in ComposableLambdas.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-755860467, i, -1, "org.calriren.gbaemu.app.mobile.feature.gamemenu.ComposableSingletons$GameMenuHomeScreenKt.lambda-5.<anonymous> (GameMenuHomeScreen.kt:56)");
        }
        // The drawable and the label are resolved on each run, and an unknown id throws during
        // composition.
        MaterialIcon.icon(PainterResources_androidKt.painterResource(DrawableIds.thirdEntryIcon, composer, 0), StringResources_androidKt.stringResource(StringIds.thirdEntryLabel, composer, 0), null, 0L, composer, 8, 12);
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
