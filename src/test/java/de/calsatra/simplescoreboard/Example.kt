/*
 * Reads standard input line by line, splits each line on '|' into board lines, and prints the
 * sidebar rebuilt from the player's scoreboard after every update.
 */
package de.calsatra.simplescoreboard

import org.bukkit.entity.Player
import org.bukkit.scoreboard.DisplaySlot

fun sidebar(player: Player): List<String> {
    val board = player.scoreboard
    val obj = board.getObjective(DisplaySlot.SIDEBAR) ?: return emptyList()
    // The title comes first, then each entry's team suffix from the highest score down; an entry
    // without a team of the same name makes !! throw.
    return listOf(obj.displayName) + board.entries.sortedByDescending { obj.getScore(it).score }.map { board.getTeam(it)!!.suffix }
}

fun main() {
    val player = Player()
    SimpleScoreboard(player, "Example").setBoard()
    generateSequence(::readLine).forEach {
        player.simpleScoreboard!!.updateBoard(*it.split("|").toTypedArray())
        println(sidebar(player).joinToString("\n", postfix = "\n"))
    }
    player.simpleScoreboard!!.removeBoard()
    println("removed: simpleScoreboard null ${player.simpleScoreboard == null}, sidebar ${sidebar(player).isNotEmpty()}")
}
