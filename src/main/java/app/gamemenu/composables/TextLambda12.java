package app.gamemenu.composables;

import E9.C_2;

import R.T_2;

import R9.p_2;

import S9.r_2;

import T.m_2;

import app.res.StringIds;

/**
 * Text content of the sixth entry; it uses StringIds.sixthEntryLabel, the same label IconLambda11
 * passes with its icon.
 */
public final class TextLambda12 extends r_2 implements p_2 {
    public static final TextLambda12 instance = new TextLambda12();

    public TextLambda12() {
        super(2);
    }

    public final void content(m_2 composer, int i) {
        // Skips the body when nothing changed and the composer allows skipping.
        if ((i & 0xb) == 2) {
            if (composer.t()) {
                composer.z();
                return;
            }
        }
        // -1129356002 must equal the key given for textLambda12 in ComposableLambdas.
        if (T.p_2.G()) {
            T.p_2.S(-1129356002, i, -1, "org.calriren.gbaemu.app.mobile.feature.gamemenu.ComposableSingletons$GameMenuHomeScreenKt.lambda-12.<anonymous> (GameMenuHomeScreen.kt:95)");
        }
        T_2.b(F0.f_2.a(StringIds.sixthEntryLabel, composer, 0), null, 0L, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null,
                null, composer, 0, 0, 131070);
        if (T.p_2.G()) {
            T.p_2.R();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // A null or non-Number changed throws before content runs.
        content((m_2) composer, ((Number) changed).intValue());
        return C_2.a;
    }
}
