/*
 * Draws a Material-style container whose background, shadow, border and clipping all follow one
 * shape. Surface adds the caller's tonal elevation to the elevation inherited from enclosing
 * surfaces. It passes that sum and the content color down to its descendants. It then wraps the
 * content in a Box whose modifier chain is built by withSurfaceBackground. The background is
 * tinted by elevation only when the requested color is the theme's surface color.
 */
package R

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
@NonRestartableComposable
fun Surface(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    color: Color = MaterialTheme.colorScheme.surface,
    contentColor: Color = contentColorFor(color),
    tonalElevation: Dp = 0.dp,
    shadowElevation: Dp = 0.dp,
    border: BorderStroke? = null,
    content: @Composable () -> Unit
) {
    // Elevation accumulates across nesting: a Surface with 2.dp inside one with 4.dp tints with
    // 6.dp and passes 6.dp to its own children.
    val absoluteElevation = LocalTonalElevation.current + tonalElevation
    CompositionLocalProvider(
        LocalContentColor provides contentColor,
        LocalTonalElevation provides absoluteElevation
    ) {
        // propagateMinConstraints hands the Box's minimum size to the content, so a child fills a
        // surface that has been given a fixed size. The semantics block marks the surface as a
        // traversal group, so accessibility visits its children together.
        Box(
            modifier = withSurfaceBackground(
                modifier,
                shape,
                surfaceColorAtElevation(color, absoluteElevation),
                border,
                with(LocalDensity.current) { shadowElevation.toPx() }
            )
                .semantics(mergeDescendants = false) { isTraversalGroup = true }
                .pointerInput(Unit) {},
            propagateMinConstraints = true
        ) {
            content()
        }
    }
}

/**
 * The shadow layer is built with clip = false, and the clip is applied last. Clipping to the shape
 * therefore affects only what is drawn inside the background, not the shadow cast outside it.
 */
private fun withSurfaceBackground(
    modifier: Modifier,
    shape: Shape,
    color: Color,
    border: BorderStroke?,
    shadowElevation: Float
): Modifier =
    modifier
        .graphicsLayer(shadowElevation = shadowElevation, shape = shape, clip = false)
        .then(if (border != null) Modifier.border(border, shape) else Modifier)
        .background(color = color, shape = shape)
        .clip(shape)

/**
 * Only an exact match with the theme surface color is tinted. Any other color is returned
 * unchanged, whatever the elevation.
 */
@Composable
private fun surfaceColorAtElevation(color: Color, elevation: Dp): Color =
    with(MaterialTheme.colorScheme) { if (color == surface) surfaceColorAtElevation(elevation) else color }

/**
 * Defaults to 0.dp, so a top-level Surface's absolute elevation equals its own tonalElevation.
 */
val LocalTonalElevation = compositionLocalOf { 0.dp }
