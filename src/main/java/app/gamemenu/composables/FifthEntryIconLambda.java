/*
 * Composable content for the game menu's fifth entry icon. Compose calls invoke with a Composer
 * and a changed mask, and content draws the icon through MaterialIcon.icon with a painter and a
 * description resolved from resources.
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
 * Icon content of the fifth entry; it passes StringIds.fifthEntryLabel, the same label
 * FifthEntryTextLambda uses.
 */
public final class FifthEntryIconLambda extends Lambda implements Function2 {
    /**
     * One shared instance serves every call, because the class keeps no per-call state.
     */
    public static final FifthEntryIconLambda instance = new FifthEntryIconLambda();

    public FifthEntryIconLambda() {
        // Arity 2 matches Function2: the composer and the changed mask.
        super(2);
    }

    public final void content(Composer composer, int i) {
        // Skips the body when nothing changed and the composer allows skipping.
        if ((i & 0xb) == 2) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
        }
        // 1399231377 must equal the key given for fifthEntryIconLambda in ComposableLambdas.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1399231377, i, -1, "org.calriren.gbaemu.app.mobile.feature.gamemenu.ComposableSingletons$GameMenuHomeScreenKt.lambda-9.<anonymous> (GameMenuHomeScreen.kt:82)");
        }
        // The last argument, 12, sets the default bits for the third and fourth parameters. So
        // modifier and tint take their defaults, and the null and 0L passed for them are
        // placeholders.
        MaterialIcon.icon(PainterResources_androidKt.painterResource(DrawableIds.fifthEntryIcon, composer, 0), StringResources_androidKt.stringResource(StringIds.fifthEntryLabel, composer, 0), null, 0L, composer, 8, 12);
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
