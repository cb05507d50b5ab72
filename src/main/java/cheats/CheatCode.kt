package cheats

import java.util.UUID

/**
 * A cheat code of a game, stored by CheatCodeStore under "system:name". Each instance gets its own
 * id, so rows loaded from storage stay apart when one is edited or deleted.
 */
data class CheatCode @JvmOverloads constructor(
    val system: String = "",
    var name: String,
    var code: String,
    var enabled: Boolean = false,
    var id: String = UUID.randomUUID().toString(),
)
