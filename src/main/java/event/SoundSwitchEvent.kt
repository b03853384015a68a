package event

/**
 * Posted when the music list page picks another sound for the player.
 */
class SoundSwitchEvent(
        val soundType: Int,
        val soundId: Long,
        val position: Int,
        val status: Int,
        val mode: Int,
        val title: String,
        val desc: String,
        val coverUrl: String,
        val mediaUrl: String,
        val mantraUrl: String
)
