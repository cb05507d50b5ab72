/*
 * Holds the Compose versions of the menu's rows. It has a home list that maps each position to the
 * route after HOME, a general entry row with a title, a description and a preview, and a scrolling
 * column that holds them. GameMenuHomeScreen keeps no state; it only reports the chosen route
 * through onEntry, and GameMenuEntry reports taps through onClick.
 */
package org.calriren.gbaemu.app.mobile.feature.gamemenu

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import app.gamemenu.composables.ComposableLambdas

/**
 * The game menu's home page: an icon and a label per entry, in GameMenuRoute order.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GameMenuHomeScreen(onEntry: (GameMenuRoute) -> Unit) {
    val lambdas = ComposableLambdas.instance
    // Listed in the same order as the routes after HOME; row i opens the route at position i + 1.
    val entries = listOf(
        lambdas.firstEntryIconLambda to lambdas.firstEntryTextLambda,
        lambdas.secondEntryIconLambda to lambdas.secondEntryTextLambda,
        lambdas.thirdEntryIconLambda to lambdas.thirdEntryTextLambda,
        lambdas.fourthEntryIconLambda to lambdas.fourthEntryTextLambda,
        lambdas.fifthEntryIconLambda to lambdas.fifthEntryTextLambda,
        lambdas.sixthEntryIconLambda to lambdas.sixthEntryTextLambda,
        lambdas.seventhEntryIconLambda to lambdas.seventhEntryTextLambda,
        lambdas.eighthEntryIconLambda to lambdas.eighthEntryTextLambda,
        lambdas.ninthEntryIconLambda to lambdas.ninthEntryTextLambda,
    )
    GameMenuList {
        // Each pair's text and icon are cast to composable lambdas and used as the row's headline
        // and leading content.
        entries.forEachIndexed { index, (icon, text) ->
            ListItem(
                headlineContent = text as @Composable () -> Unit,
                leadingContent = icon as @Composable () -> Unit,
                modifier = Modifier.clickable { onEntry(GameMenuRoute.entries[index + 1]) },
            )
        }
    }
}

/**
 * One row per entry, with its title, description and optional preview; a disabled row is dimmed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GameMenuEntry(title: String, description: String, enabled: Boolean = true, preview: Bitmap? = null, onClick: () -> Unit) {
    // With no preview the row has no leading content; a preview bitmap is drawn at 64 by 48 dp. A
    // disabled row is drawn at half opacity and its click handling is turned off, so taps on it do
    // nothing.
    ListItem(
        headlineContent = { Text(title) },
        supportingContent = { Text(description) },
        leadingContent = preview?.let { { Image(it.asImageBitmap(), null, Modifier.size(64.dp, 48.dp)) } },
        modifier = Modifier.alpha(if (enabled) 1f else 0.5f).clickable(enabled = enabled, onClick = onClick),
    )
}

@Composable
fun GameMenuList(content: @Composable () -> Unit) {
    // A plain Column composes every row at once. The scroll state is remembered, so the scroll
    // position survives recomposition.
    Column(Modifier.verticalScroll(rememberScrollState())) { content() }
}
