// Stand-in for the Bukkit server API, kept in memory.
package org.bukkit.scoreboard

enum class DisplaySlot { SIDEBAR }

class ScoreboardManager {
    val newScoreboard get() = Scoreboard()
}

class Scoreboard {
    private val objectives = ArrayList<Objective>()
    private val teams = HashMap<String, Team>()
    val entries get() = objectives.flatMap { it.scores.keys }.toSet()
    /**
     * Name and criteria are ignored here, and a repeated name is accepted, unlike Bukkit, which
     * throws IllegalArgumentException for a name already registered.
     */
    fun registerNewObjective(name: String, criteria: String, displayName: String) = Objective(displayName).also { objectives += it }
    fun getObjective(slot: DisplaySlot) = objectives.find { it.displaySlot == slot }
    fun getTeam(name: String) = teams[name]
    fun registerNewTeam(name: String) = Team().also { teams[name] = it }
    fun resetScores(entry: String) = objectives.forEach { it.scores -= entry }
}

class Objective(val displayName: String) {
    var displaySlot: DisplaySlot? = null
    internal val scores = HashMap<String, Int>()
    fun getScore(entry: String) = Score(scores, entry)
}

class Score(private val scores: HashMap<String, Int>, private val entry: String) {
    var score: Int
        get() = scores[entry] ?: 0
        set(value) { scores[entry] = value }
}

class Team {
    var suffix = ""
    var entries = setOf<String>()
        private set
    fun addEntry(entry: String) { entries += entry }
    fun removeEntry(entry: String) { entries -= entry }
}
