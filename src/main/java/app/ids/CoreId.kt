package app.ids

/**
 * A core, under the name save sync shows for it.
 */
class CoreId(val name: String)
