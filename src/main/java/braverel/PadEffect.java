package braverel;

import collection.PadCollection;

import kotlin.sequences.Sequence;

import pad.Pad;

import java.util.Set;

/**
 * Applies one effect to all pads for a touch point; reset undoes it.
 */
public interface PadEffect {
    void apply(float touchX, float touchY, PadCollection pads);
    void reset(PadCollection pads);
    Set<Integer> getPadIds();

    // The game screen's forms: the pads it holds, as a sequence.
    default void updateTracking(float touchX, float touchY, Sequence<Pad> pads) {
        apply(touchX, touchY, new PadCollection(pads));
    }

    default void stopTracking(Sequence<Pad> pads) {
        reset(new PadCollection(pads));
    }
}
