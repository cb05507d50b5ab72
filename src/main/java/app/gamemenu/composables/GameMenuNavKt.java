package app.gamemenu.composables;

import R9.r_2;

import j2.n_2;
import j2.v_2;

import kotlin.jvm.internal.Intrinsics;

import org.calriren.gbaemu.app.mobile.feature.gamemenu.GameMenuRoute;

public abstract class GameMenuNavKt {
    public static final void navigateToGameMenu(n_2 navController, GameMenuRoute route) {
        Intrinsics.checkNotNullParameter(navController, "<this>");
        Intrinsics.checkNotNullParameter(route, "route");
        // Navigates by the route string. Mask 6 (bits 1 and 2) makes the Kotlin default stub
        // replace both nulls with their default values.
        n_2.X(navController, route.getRoute(), null, null, 6, null);
    }

    public static final void addGameMenuDestination(v_2 builder, GameMenuRoute route, r_2 content) {
        Intrinsics.checkNotNullParameter(builder, "<this>");
        Intrinsics.checkNotNullParameter(route, "route");
        Intrinsics.checkNotNullParameter(content, "content");
        // Mask 126 (bits 1 to 6) marks the six nulls after the route as defaulted, so only the
        // route and content are really supplied.
        l2.i_2.b(builder, route.getRoute(), null, null, null, null, null, null, content, 126, null);
    }
}
