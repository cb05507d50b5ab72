package app.widgets;

import S9.i_2;
import S9.q_2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class UniformSpacingDecoration extends RecyclerView.o_2 {
    public static final Companion Companion = new Companion(null);
    public final int spacing;

    public UniformSpacingDecoration(int spacing, i_2 marker) {
        this(spacing);
    }

    public static final class Companion {
        public Companion(i_2 marker) {
            this();
        }

        public Companion() {
        }

        // Adds the decoration only once; half the spacing goes to each item, half to the list padding.
        public final void addTo(RecyclerView recyclerView, int spacing) {
            q_2.g(recyclerView, "recyclerView");
            // Any existing decoration, of this type or another, skips the whole setup, so repeated
            // calls do not stack offsets or padding.
            if (recyclerView.getItemDecorationCount() == 0) {
                // Each item's half plus its neighbour's half makes the full gap. Spacing 16 gives
                // 8 per side: 8 + 8 = 16 between items, and 8 + 8 padding at the edges. Odd
                // spacing rounds down, so 15 gives gaps of 14.
                int half = spacing / 2;
                recyclerView.h(new UniformSpacingDecoration(half, null));
                recyclerView.setPadding(half, half, half, half);
                recyclerView.setClipToPadding(false);
            }
        }
    }

    @Override
    public void e(Rect outRect, View view, RecyclerView parent, RecyclerView.B_2 state) {
        q_2.g(outRect, "outRect");
        q_2.g(view, "view");
        q_2.g(parent, "parent");
        q_2.g(state, "state");
        int offset = spacing;
        outRect.top = offset;
        outRect.bottom = offset;
        outRect.left = offset;
        outRect.right = offset;
    }

    public UniformSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }
}
