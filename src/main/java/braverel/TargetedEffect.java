/*
 * A pad effect that, on every call, sets the position for effectId on each pad to the touch point,
 * with no dead zone, and resets that position when tracking ends.
 */
package braverel;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

import collection.PadCollection;

import pad.Pad;

import java.util.Iterator;
import java.util.Set;

// 始终让特效跟随触点位置
public final class TargetedEffect implements PadEffect {
    public final int effectId;

    public TargetedEffect(int effectId) {
        this.effectId = effectId;
    }

    @Override
    public void apply(float touchX, float touchY, PadCollection pads) {
        Intrinsics.checkNotNull(pads, "pads");
        for (Iterator iterator = pads.iterator(); iterator.hasNext();) {
            Pad pad = (Pad) iterator.next();
            // Each pad receives the raw touch coordinates; nothing is clamped or scaled here.
            pad.setPosition(this.effectId, touchX, touchY);
        }
    }

    @Override
    public Set getPadIds() {
        return SetsKt.setOf(this.effectId);
    }

    @Override
    public boolean equals(Object other) {
        // True exactly when effectId matches, in agreement with hashCode, which returns effectId
        // itself.
        return other instanceof TargetedEffect && ((TargetedEffect) other).effectId == effectId;
    }

    @Override
    public int hashCode() {
        return effectId;
    }

    @Override
    public void reset(PadCollection pads) {
        Intrinsics.checkNotNull(pads, "pads");
        for (Iterator iterator = pads.iterator(); iterator.hasNext();) {
            Pad pad = (Pad) iterator.next();
            pad.resetPosition(this.effectId);
        }
    }
}
