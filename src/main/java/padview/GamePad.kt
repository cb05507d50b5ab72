package padview

/**
 * The game screen's name for the on-screen pad view.
 */
typealias GamePad = pad.Pad
