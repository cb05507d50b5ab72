package app.gamemenu.composables;

import E9.C_2;

import R.s_2;

import R9.p_2;

import S9.r_2;

import T.m_2;

import app.res.DrawableIds;

import app.res.StringIds;

/**
 * Icon content of the third entry; it passes StringIds.thirdEntryLabel, the same label TextLambda6
 * uses.
 */
public final class IconLambda5 extends r_2 implements p_2 {
    public static final IconLambda5 instance = new IconLambda5();

    public IconLambda5() {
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
        // -755860467 must equal the key given for iconLambda5 in ComposableLambdas.
        if (T.p_2.G()) {
            T.p_2.S(-755860467, i, -1, "org.calriren.gbaemu.app.mobile.feature.gamemenu.ComposableSingletons$GameMenuHomeScreenKt.lambda-5.<anonymous> (GameMenuHomeScreen.kt:56)");
        }
        s_2.a(F0.c_2.d(DrawableIds.thirdEntryIcon, composer, 0), F0.f_2.a(StringIds.thirdEntryLabel, composer, 0), null, 0L, composer, 8, 12);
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
