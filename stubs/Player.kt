// Stand-in for the Bukkit server API, kept in memory.
package org.bukkit.entity

import org.bukkit.scoreboard.Scoreboard

class Player {
    /**
     * Each player gets its own board, unlike Bukkit's shared main scoreboard.
     */
    var scoreboard = Scoreboard()
}
