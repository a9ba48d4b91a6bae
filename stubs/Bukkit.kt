// Stand-in for the Bukkit server API, kept in memory.
package org.bukkit

import org.bukkit.scoreboard.ScoreboardManager

object Bukkit {
    /**
     * Never null, unlike Bukkit before worlds load.
     */
    fun getScoreboardManager(): ScoreboardManager? = ScoreboardManager()
}
