package app.gamemenu.composables;

import androidx.navigation.NavController;
import androidx.navigation.NavGraphBuilder;

import androidx.navigation.compose.NavGraphBuilderKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;

import org.calriren.gbaemu.app.mobile.feature.gamemenu.GameMenuRoute;

public abstract class GameMenuNavKt {
    public static final void navigateToGameMenu(NavController navController, GameMenuRoute route) {
        Intrinsics.checkNotNullParameter(navController, "<this>");
        Intrinsics.checkNotNullParameter(route, "route");
        // Navigates by the route string, with no navigation options and no navigator extras.
        navController.navigate(route.getRoute());
    }

    public static final void addGameMenuDestination(NavGraphBuilder builder, GameMenuRoute route, Function4 content) {
        Intrinsics.checkNotNullParameter(builder, "<this>");
        Intrinsics.checkNotNullParameter(route, "route");
        Intrinsics.checkNotNullParameter(content, "content");
        // The six arguments after the route are the defaults (no arguments, no deep links, no
        // transitions), so only the route and content are really supplied.
        NavGraphBuilderKt.composable(builder, route.getRoute(), CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, content);
    }
}
