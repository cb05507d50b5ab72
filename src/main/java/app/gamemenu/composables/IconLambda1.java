package app.gamemenu.composables;

import E9.C_2;

import R.s_2;

import R9.p_2;

import S9.r_2;

import T.m_2;

import app.res.DrawableIds;

import app.res.StringIds;

/**
 * Icon content of the first entry; it passes StringIds.firstEntryLabel, the same label TextLambda2
 * uses.
 */
public final class IconLambda1 extends r_2 implements p_2 {
    public static final IconLambda1 instance = new IconLambda1();

    public IconLambda1() {
        super(2);
    }

    public final void content(m_2 composer, int i) {
        // Skips the body when nothing changed and the composer allows skipping.
        if ((i & 0xb) == 2) {
            // (i & 0xb) == 2 needs bit 1 set and bits 0 and 3 clear: 6 passes, while 3 and 10 do
            // not.
            if (composer.t()) {
                composer.z();
                return;
            }
        }
        // -846127214 must equal the key given for iconLambda1 in ComposableLambdas.
        if (T.p_2.G()) {
            T.p_2.S(-846127214, i, -1, "org.calriren.gbaemu.app.mobile.feature.gamemenu.ComposableSingletons$GameMenuHomeScreenKt.lambda-1.<anonymous> (GameMenuHomeScreen.kt:33)");
        }
        s_2.a(F0.c_2.d(DrawableIds.firstEntryIcon, composer, 0), F0.f_2.a(StringIds.firstEntryLabel, composer, 0), null, 0L, composer, 8, 12);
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
