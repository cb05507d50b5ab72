/*
 * A pad effect that presses or releases two pad ids on every pad according to where the touch
 * lies, and releases both through reset.
 */
package braverel;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

import collection.PadCollection;

import pad.Pad;

import java.util.Iterator;
import java.util.Set;

// 左右两侧边缘特效：触点在左侧或右侧区域时分别激活，在中间顶部时两侧同时激活
public final class EdgeEffect implements PadEffect {
    public final int leftId;
    public final int rightId;

    public EdgeEffect(int leftId, int rightId) {
        this.leftId = leftId;
        this.rightId = rightId;
    }

    @Override
    public void apply(float touchX, float touchY, PadCollection pads) {
        Intrinsics.checkNotNull(pads, "pads");
        boolean isLeft = touchX < 0.25d;
        boolean isRight = touchX > 0.75d;
        // Worked example: (0.1, 0.05) presses only leftId, because the top case needs the middle
        // band; (0.5, 0.05) presses both; (0.5, 0.5) presses neither, and since setPressed then
        // receives false, both ids are released.
        boolean isTop = (!isLeft && !isRight) && touchY < 0.1d;
        for (Iterator iterator = pads.iterator(); iterator.hasNext();) {
            Pad pad = (Pad) iterator.next();
            pad.setPressed(this.leftId, isTop || isLeft);
            pad.setPressed(this.rightId, isTop || isRight);
        }
    }

    @Override
    public Set getPadIds() {
        // Returns the same two ids that apply and reset act on; if leftId equals rightId, the set
        // holds one element.
        return SetsKt.setOf(new Integer[]{Integer.valueOf(this.leftId), Integer.valueOf(this.rightId)});
    }

    // Equal effects keep tracking when a gesture repeats (see GameActivity.trackTouchEvent).
    @Override
    public boolean equals(Object other) {
        return other instanceof EdgeEffect && ((EdgeEffect) other).leftId == leftId && ((EdgeEffect) other).rightId == rightId;
    }

    @Override
    public int hashCode() {
        // Agrees with equals, which compares both ids; leftId 1 with rightId 2 gives 33.
        return 31 * leftId + rightId;
    }

    @Override
    public void reset(PadCollection pads) {
        Intrinsics.checkNotNull(pads, "pads");
        for (Iterator iterator = pads.iterator(); iterator.hasNext();) {
            Pad pad = (Pad) iterator.next();
            pad.resetPressed(this.leftId);
            pad.resetPressed(this.rightId);
        }
    }
}
