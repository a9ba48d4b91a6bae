/*
 * Runs SimpleScoreboard against the in-memory stubs and judges every result through sidebar, which
 * lists the title and then the line suffixes.
 */
package de.calsatra.simplescoreboard

import org.bukkit.entity.Player
import kotlin.test.*

class SimpleScoreboardTest {
    private val player = Player()
    private val board = SimpleScoreboard(player, "T")

    @Test
    fun setBoardShowsBoard() {
        board.setBoard()
        assertSame(board, player.simpleScoreboard)
        assertEquals(listOf("T"), sidebar(player))
    }

    @Test
    fun updateBoardShowsExactlyTheLines() {
        board.setBoard()
        board.updateBoard("a", "b", "c")
        assertEquals(listOf("T", "a", "b", "c"), sidebar(player))
        // Going from three lines to one checks that surplus entries leave the sidebar instead of
        // lingering after the shorter update.
        board.updateBoard("x")
        assertEquals(listOf("T", "x"), sidebar(player))
        board.updateBoard("p", "q")
        assertEquals(listOf("T", "p", "q"), sidebar(player))
    }

    @Test
    fun removeBoardGivesFreshBoard() {
        board.setBoard()
        board.removeBoard()
        assertNull(player.simpleScoreboard)
        // Reflection reaches the private top-level map; get(null) reads it as a static field, so
        // no receiver is needed.
        val byPlayer = Class.forName("de.calsatra.simplescoreboard.SimpleScoreboardKt").getDeclaredField("simpleBoardByPlayer")
        byPlayer.isAccessible = true
        assertFalse(player in byPlayer.get(null) as Map<*, *>)
        assertEquals(listOf(), sidebar(player))
    }
}
