/*
 * Shows a sidebar scoreboard to one player and keeps a per-player record of the board in use. Each
 * line is an invisible entry whose text comes from its team's suffix. updateBoard writes the lines
 * as scores, then checkTeams drops entries left over from a longer earlier update. setBoard shows
 * and registers the board; removeBoard replaces it with an empty one and unregisters it.
 */
package de.calsatra.simplescoreboard

import org.bukkit.Bukkit
import org.bukkit.entity.Player
import org.bukkit.scoreboard.DisplaySlot
import org.bukkit.scoreboard.Objective
import org.bukkit.scoreboard.Scoreboard
import org.bukkit.scoreboard.Team

private val simpleBoardByPlayer = HashMap<Player, SimpleScoreboard?>()

var Player.simpleScoreboard: SimpleScoreboard?
    get() = simpleBoardByPlayer[this]
    set(value) {
        // Assigning null removes the key rather than storing null, so the getter returns null in
        // both cases.
        if(value == null)
            simpleBoardByPlayer.remove(this)
        else
            simpleBoardByPlayer[this] = value
    }

class SimpleScoreboard(player: Player, name: String){
    private var board: Scoreboard = Bukkit.getScoreboardManager()?.newScoreboard!!
    private val nameByPos = HashMap<Int, String>()
    private val scoreByTeamName = HashMap<String, Int>()
    private var obj: Objective = board.registerNewObjective(name, "dummy", name)
    private val player: Player = player
    private var lastContent: List<String?>? = null
    init {
        obj.displaySlot = DisplaySlot.SIDEBAR
    }

    fun updateBoard(vararg content: String){
        //save last content
        lastContent = content.toList()
        // Reversing gives the first argument the highest score, so it shows at the top; for
        // "a","b","c", "c" gets score 0 and "a" gets score 2.
        content.reverse()
        for(i in content.indices){
            // each line gets a unique invisible entry made of repeated reset codes
            val name = "\u00a7r".repeat(i)
            nameByPos[i] = name
            if(board.getTeam(name) == null){
                val team = board.registerNewTeam(name)
                team.suffix = content[i]
                team.addEntry(name)
                obj.getScore(name).score = i
            }else{
                val team = board.getTeam(name)!!
                team.suffix = content[i]
                team.addEntry(name)
                obj.getScore(name).score = i
            }
        }

        checkTeams(content.size)
    }

    private fun checkTeams(lineCount: Int){
        if(lastContent == null)
            return
        for(oldEntry in board.entries){
            val oldScore = obj.getScore(oldEntry)
            // Going from five lines to three clears the entries scored 3 and 4.
            if(oldScore.score > lineCount-1){
                //Remove lines beyond the new content
                val team = board.getTeam(oldEntry)
                team?.removeEntry(oldEntry)
                board.resetScores(oldEntry)
            }
        }
    }

    fun removeBoard(){
        val newBoard = Bukkit.getScoreboardManager()?.newScoreboard!!
        // Giving the player a fresh board hides this sidebar.
        player.scoreboard = newBoard
        player.simpleScoreboard = null
    }

    fun setBoard(){
        player.scoreboard = board
        player.simpleScoreboard = this
    }

    private fun getTeam(name: String, score: Int): Team{
        return if(board.getTeam(name) == null){
            val team = board.registerNewTeam(name)
            obj.getScore(name).score = score
            team
        }else{
            val team = board.getTeam(name)!!
            for (entry in team.entries){
                team.removeEntry(entry)
            }
            team
        }
    }

}
