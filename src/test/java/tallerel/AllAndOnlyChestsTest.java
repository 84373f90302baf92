/*
 * Drives the game through the line-based Consumer that Main.start returns and checks what it
 * prints, with a fresh world folder for each test. play feeds command, tick, chest-use, pickup,
 * menu-click, tab and loot lines in order while System.out goes to a buffer, so each call returns
 * only the text those lines printed. The assertions pin the German chat replies and the three HUD
 * lines: structure, count and timer, each with its ARGB color. Calling Main.start again on the
 * same folder checks that progress and timer survive a quit.
 */
package tallerel;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Consumer;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AllAndOnlyChestsTest {
    @TempDir
    Path folder;
    private Consumer<String> game;

    @BeforeEach
    void start() throws Exception {
        game = Main.start(folder.resolve("world"));
    }

    private String play(String... lines) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush is on, and UTF-8 is used both here and in toString, so every printed line
        // reaches the buffer and decodes the same way it was encoded.
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            for (String line : lines) {
                game.accept(line);
            }
        } finally {
            // This is restored in finally, so a line that throws does not leave later output
            // captured or hidden.
            System.setOut(out);
        }
        return printed.toString(StandardCharsets.UTF_8);
    }

    private void assertHas(String text, String part) {
        // The whole captured output is the failure message, so a failing check shows everything
        // that was printed.
        assertTrue(text.contains(part), text);
    }

    @Test
    void loadsMainAndClientEntrypointsAndSendsHudOnJoin() {
        assertHas(play("/tallerel progress", "hud"), "Struktur: Village | Gesammelt: 0/60\nvillage #ffe8e8e8\n0/60 #ffffffff\n0s #");
    }

    @Test
    void targetSelectsKnownStructuresAndSuggestsAllIds() {
        assertEquals("Aktive Struktur: Mineshaft\nUnbekannte Struktur: nowhere\nStruktur: Mineshaft | Gesammelt: 0/45\n",
            play("/tallerel target mineshaft", "/tallerel target nowhere", "/tallerel progress"));
        // Tab completion prints the ids on one line separated by spaces, so 23 tokens means 23
        // suggested structure ids.
        assertEquals(23, play("tab /tallerel target ").trim().split(" ").length);
    }

    @Test
    void resetStartsFresh() {
        play("/tallerel target mineshaft", "use chests/abandoned_mineshaft", "pickup rail", "tick 40", "/tallerel reset");
        assertHas(play("/tallerel progress", "hud", "/tallerel target mineshaft", "/tallerel progress"), "Village | Gesammelt: 0/60\nvillage #ffe8e8e8\n0/60 #ffffffff\n0s #");
        assertHas(play("/tallerel progress"), "0/45");
    }

    @Test
    void timerCountsTicksOnlyWhileRunning() {
        assertHas(play("/tallerel timer pause true", "tick 40", "hud"), "\n0s PAUSED #ff777777");
        // Forty ticks show as 2s, which means twenty ticks per displayed second.
        assertHas(play("/tallerel timer start", "tick 40", "hud"), "\n2s #ff");
    }

    @Test
    void timerIsSetInSecondsHmsAndFullButNeverNegative() {
        // 3725 = 3600 + 120 + 5, which gives 1h 2m 5s.
        assertHas(play("/tallerel timer seconds 3725", "hud"), "\n1h 2m 5s #ff");
        assertHas(play("/tallerel timer hms 1 2 3", "hud"), "\n1h 2m 3s #ff");
        assertHas(play("/tallerel timer full 1 2 3 4 5 6 7", "hud"), "\n1y 2mo 3w 4d 5h 6m 7s #ff");
        // The negative value is refused with an error ending in "found -1", and the HUD keeps the
        // 1y 2mo time set just before.
        assertHas(play("/tallerel timer seconds -1", "hud"), "found -1\nvillage #ffe8e8e8\n0/60 #ffffffff\n1y 2mo");
    }

    @Test
    void timerColorReachesHudOrExplainsUsage() {
        assertHas(play("/tallerel timer color 123456 123456", "hud"), "\n0s #ff123456");
        assertEquals("Nutze z.B. /tallerel timer color 1eff4d b6ff5c\n", play("/tallerel timer color 12345 123456"));
    }

    @Test
    void menuSelectsStructuresAndDrivesTimerWithoutGivingItems() {
        String menu = play("use chests/village/village_plains_house", "/tallerel menu");
        assertHas(menu, "\n0: Village [Fortschritt: 0/60, Aktiv]\n1: Mineshaft [Fortschritt: 0/45, Klicken zum Auswählen]\n");
        assertTrue(menu.endsWith("\n35: Timer Lila\n"), menu);
        // These clicks use the menu opened in the previous call; together with 20 ticks they must
        // leave the timer at 1s and nothing collected.
        play("/tallerel timer pause true", "/tallerel timer seconds 9", "click 28", "click 34", "click 27", "tick 20");
        assertHas(play("/tallerel progress", "hud"), "Gesammelt: 0/60\nvillage #ffe8e8e8\n0/60 #ffffffff\n1s #ffff");
        assertEquals("Menu closed\nAktive Struktur: Mineshaft\n", play("click 1"));
    }

    @Test
    void chestWindowCountsEachNewItemOnce() {
        play("/tallerel target mineshaft", "pickup rail", "tick 1", "use none", "pickup torch", "tick 1");
        // Pickups made before any structure chest was used, or after using "none", leave the count
        // at 0.
        assertHas(play("/tallerel progress", "use chests/abandoned_mineshaft"), "0/45\nTalleRel: Struktur-Kiste erkannt.");
        play("pickup rail 3", "pickup emerald", "tick 1", "pickup rail", "tick 599", "pickup bone", "tick 1");
        // Only rail and emerald count: the repeated rail and the bone picked up 600 ticks later
        // leave the total at 2.
        assertHas(play("/tallerel progress"), "Gesammelt: 2/45");
    }

    @Test
    void noDropsButRareBlazeRodsAndChestLootKept() {
        assertEquals("1000 rolls dropped {}\n1000 rolls dropped {}\n1000 rolls dropped {}\nkept\n",
            play("loot blocks/stone", "loot entities/zombie", "loot gameplay/fishing/fish", "loot chests/simple_dungeon"));
        String blaze = play("loot entities/blaze");
        // This extracts N from the "blaze_rod=N}" entry; if that entry is missing the text stays
        // unchanged and parseInt throws.
        int rods = Integer.parseInt(blaze.replaceAll("(?s).*blaze_rod=(\\d+)}.*", "$1"));
        // Rods must drop at least once but fewer than 40 times.
        assertTrue(rods > 0 && rods < 40, blaze);
    }

    @Test
    void progressComesBackAfterRestart() throws Exception {
        play("/tallerel target mineshaft", "use chests/abandoned_mineshaft", "pickup rail", "tick 40", "quit");
        // The same folder is used, so the restarted game must load what quit saved.
        game = Main.start(folder.resolve("world"));
        // The two seconds come from the 40 ticks played before quit.
        assertHas(play("/tallerel progress", "hud"), "Gesammelt: 1/45\nmineshaft #ffe8e8e8\n1/45 #ffffffff\n2s #");
    }

    @Test
    void hudDrawsReceivedPayload() throws Exception {
        String hud = play("/tallerel target ancient_city", "/tallerel timer full 1 2 3 4 5 6 7", "/tallerel timer pause true", "hud");
        assertTrue(hud.endsWith("ancient city #ffe8e8e8\n0/70 #ffffffff\n1y 2mo 3w 4d 5h 6m 7s PAUSED #ff777777\n"), hud);
        // The HUD is also drawn to hud.png next to the world folder, and that file must not be
        // empty.
        assertTrue(Files.size(folder.resolve("hud.png")) > 0);
    }
}
