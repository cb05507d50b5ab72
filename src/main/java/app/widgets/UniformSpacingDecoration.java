/*
 * Spaces RecyclerView items evenly on all sides by splitting the requested gap in two.
 * Companion.addTo, or the static attach that forwards to it, gives each item half the spacing as
 * an offset on every side and gives the list the other half as padding. Two neighbours are then
 * separated by half plus half, and edge items sit the same full spacing from the list border. For
 * example, spacing 16 gives half 8: 8 + 8 = 16 between items, and 8 padding + 8 offset = 16 at the
 * edges. An odd value such as 15 is truncated to 7, giving gaps of 14.
 */
package app.widgets;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class UniformSpacingDecoration extends RecyclerView.ItemDecoration {
    public static final Companion Companion = new Companion(null);
    /**
     * Per-side offset in pixels, already halved by addTo.
     */
    public final int spacing;

    /**
     * Constructor that takes a marker, which addTo uses; the marker is ignored and the call goes
     * on to the one-argument constructor.
     */
    public UniformSpacingDecoration(int spacing, DefaultConstructorMarker marker) {
        this(spacing);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        // Adds the decoration only once; half the spacing goes to each item, half to the list padding.
        public final void addTo(RecyclerView recyclerView, int spacing) {
            Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
            // Runs only when the list has no decorations at all. Calling it again does not double
            // the offsets, but any other decoration already present also stops this one from being
            // added.
            if (recyclerView.getItemDecorationCount() == 0) {
                int half = spacing / 2;
                recyclerView.addItemDecoration(new UniformSpacingDecoration(half, null));
                recyclerView.setPadding(half, half, half, half);
                // Without this, the padding would clip items as they scroll past the list edges.
                recyclerView.setClipToPadding(false);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // Every item gets the same offset on all four sides, whatever its position or the adapter
        // state.
        int offset = spacing;
        outRect.top = offset;
        outRect.bottom = offset;
        outRect.left = offset;
        outRect.right = offset;
    }

    public UniformSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    public static void attach(RecyclerView recyclerView, int spacing) {
        Companion.addTo(recyclerView, spacing);
    }
}
