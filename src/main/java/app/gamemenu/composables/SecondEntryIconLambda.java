/*
 * Draws the second menu entry's icon during composition. invoke unboxes the change flags for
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
 * Icon content of the second entry; it passes StringIds.secondEntryLabel, the same label
 * SecondEntryTextLambda uses.
 */
public final class SecondEntryIconLambda extends Lambda implements Function2 {
    /**
     * The class has no instance fields, so one shared instance serves all callers.
     */
    public static final SecondEntryIconLambda instance = new SecondEntryIconLambda();

    public SecondEntryIconLambda() {
        // Arity 2 matches the two arguments of invoke: the composer and the flags.
        super(2);
    }

    public final void content(Composer composer, int i) {
        // Skips the body when nothing changed and the composer allows skipping.
        if ((i & 0xb) == 2) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                // With i = 7, (7 & 0xb) is 3, so that call never reaches this return and always
                // draws.
                return;
            }
        }
        // -777395333 must equal the key given for secondEntryIconLambda in ComposableLambdas.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-777395333, i, -1, "org.calriren.gbaemu.app.mobile.feature.gamemenu.ComposableSingletons$GameMenuHomeScreenKt.lambda-3.<anonymous> (GameMenuHomeScreen.kt:44)");
        }
        // The drawable and the label are resolved on each run, and an unknown id throws during
        // composition.
        MaterialIcon.icon(PainterResources_androidKt.painterResource(DrawableIds.secondEntryIcon, composer, 0), StringResources_androidKt.stringResource(StringIds.secondEntryLabel, composer, 0), null, 0L, composer, 8, 12);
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
