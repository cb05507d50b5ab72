package pad

import padevent.PadEvent

/**
 * A pad key as the game screen's unused scoped handler takes it: a button event.
 */
typealias PadKey = PadEvent.Button
