/*
 * A pad effect that moves the position for effectCode on every pad. The position follows the touch
 * once the touch is far enough from the centre point (0.5, 0.5) and snaps back to that point when
 * the touch comes close again. reset hands each pad's position back through resetPosition.
 */
package braverel;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import collection.PadCollection;

import geometry.Geometry;

import pad.Pad;

import java.util.Iterator;
import java.util.Set;

// 触点离开中心区域时跟随触点，回到中心附近时复位到中心
public final class RadialEffect implements PadEffect {
    public static final Companion Companion = new Companion(null);
    public final int effectCode;

    public RadialEffect(int effectCode) {
        this.effectCode = effectCode;
    }

    @Override
    public void apply(float touchX, float touchY, PadCollection pads) {
        Intrinsics.checkNotNull(pads, "pads");
        Geometry geometry = Geometry.INSTANCE;
        // 距离在 0.225 与 0.25 之间时不更新，避免在边界处来回跳动
        if (geometry.distance(touchX, 0.5f, touchY, 0.5f) > 0.25f) {
            for (Iterator iterator = pads.iterator(); iterator.hasNext();) {
                Pad pad = (Pad) iterator.next();
                pad.setPosition(this.effectCode, touchX, touchY);
            }
        } else if (geometry.distance(touchX, 0.5f, touchY, 0.5f) < 0.225f) {
            for (Iterator iterator = pads.iterator(); iterator.hasNext();) {
                Pad pad = (Pad) iterator.next();
                pad.setPosition(this.effectCode, 0.5f, 0.5f);
            }
        }
    }

    @Override
    public Set getPadIds() {
        return SetsKt.setOf(this.effectCode);
    }

    @Override
    public boolean equals(Object other) {
        // Equality and hashCode both rest on effectCode alone, so two instances with the same code
        // are interchangeable.
        return other instanceof RadialEffect && ((RadialEffect) other).effectCode == effectCode;
    }

    @Override
    public int hashCode() {
        return effectCode;
    }

    @Override
    public void reset(PadCollection pads) {
        Intrinsics.checkNotNull(pads, "pads");
        for (Iterator iterator = pads.iterator(); iterator.hasNext();) {
            Pad pad = (Pad) iterator.next();
            pad.resetPosition(this.effectCode);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
