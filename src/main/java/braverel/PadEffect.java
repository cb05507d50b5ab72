package braverel;

import collection.PadCollection;

import java.util.Set;

/**
 * Applies one effect to all pads for a touch point; reset undoes it.
 */
public interface PadEffect {
    void apply(float touchX, float touchY, PadCollection pads);
    void reset(PadCollection pads);
    Set<Integer> getPadIds();
}
