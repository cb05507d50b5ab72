package preferences

import input.InputDeviceManager

/**
 * Game-pad input of the TV settings, on the app's input device manager.
 */
class InputHandler(val inputDeviceManager: InputDeviceManager)
