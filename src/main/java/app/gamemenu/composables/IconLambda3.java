package app.gamemenu.composables;

import E9.C_2;

import R.s_2;

import R9.p_2;

import S9.r_2;

import T.m_2;

import app.res.DrawableIds;

import app.res.StringIds;

/**
 * Icon content of the second entry; it passes StringIds.secondEntryLabel, the same label
 * TextLambda4 uses.
 */
public final class IconLambda3 extends r_2 implements p_2 {
    public static final IconLambda3 instance = new IconLambda3();

    public IconLambda3() {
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
        // -777395333 must equal the key given for iconLambda3 in ComposableLambdas.
        if (T.p_2.G()) {
            T.p_2.S(-777395333, i, -1, "org.calriren.gbaemu.app.mobile.feature.gamemenu.ComposableSingletons$GameMenuHomeScreenKt.lambda-3.<anonymous> (GameMenuHomeScreen.kt:44)");
        }
        s_2.a(F0.c_2.d(DrawableIds.secondEntryIcon, composer, 0), F0.f_2.a(StringIds.secondEntryLabel, composer, 0), null, 0L, composer, 8, 12);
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
