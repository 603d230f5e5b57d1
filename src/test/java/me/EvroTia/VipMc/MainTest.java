/*
 * Each test drives the plug-in through a StandInServer that loads it from target/classes and runs
 * console lines: "op" and "tp" act directly, and "<name> /pvpoint ..." runs the command as that
 * player. Tests then check the points stored in Main, where players stand and what each sender was
 * told. JUnit builds a new MainTest for every test method, so each test starts with a freshly
 * enabled plug-in, no points set and alice as the only operator.
 */
package me.EvroTia.VipMc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Location;
import org.junit.jupiter.api.Test;

import standin.StandInServer;
import standin.StandInServer.OnlinePlayer;

/** Loads the plug-in from target/classes in the stand-in server, as plugin.yml joins it. */
class MainTest {
    private final StandInServer server;
    private final Main main;

    MainTest() throws Exception {
        server = new StandInServer(Path.of("target/classes"));
        main = (Main) server.getPlugin();
        server.console("op alice");
    }

    @Test
    void enableAndDisableLogThePluginName() throws Exception {
        // The handler is attached before a second server is built, so only that server's enable
        // message and its stop's disable message are captured, in that order, not the
        // constructor's.
        List<String> logged = new ArrayList<>();
        Logger logger = Logger.getLogger("Minecraft");
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                logged.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        logger.addHandler(handler);
        try {
            new StandInServer(Path.of("target/classes")).stop();
        } finally {
            logger.removeHandler(handler);
        }
        assertEquals(List.of("[VipMc] Is Now Enabled!", "[VipMc] Is Now Disabled!"), logged);
    }

    @Test
    void operatorSetsAPointWhereTheyStand() {
        OnlinePlayer alice = server.player("alice");
        server.console("tp alice 1 2 3");
        server.console("<alice> /pvpoint set 3");
        // assertSame requires the plug-in to keep the very Location object getLocation returned;
        // tp makes a new one, so the second set must overwrite point 3.
        assertSame(alice.getLocation(), main.p3);
        assertEquals(List.of("\u00a7aPvp point 3 has been set."), alice.messages);

        server.console("tp alice 4 5 6");
        server.console("<alice> /pvpoint set 3");
        assertSame(alice.getLocation(), main.p3);
    }

    @Test
    void joinReachesEveryOneOfTheTwentyPoints() {
        OnlinePlayer carol = server.player("carol");
        Location start = carol.getLocation();
        // With no points set, join reports the chosen point as unset in red and leaves carol where
        // she is.
        server.console("<carol> /pvpoint join");
        assertSame(start, carol.getLocation());
        assertEquals(1, carol.messages.size());
        assertTrue(carol.messages.get(0).matches("\u00a7cPvp point ([1-9]|1[0-9]|20) has not been set\\."));

        for (int i = 1; i <= 20; i++) {
            // Point i sits at x = z = i, so the X a player lands on names the point, e.g. point 7
            // at 7 64 7.
            server.console("tp alice " + i + " 64 " + i);
            server.console("<alice> /pvpoint set " + i);
        }
        // A fixed seed makes the 200 draws repeatable, so reaching all 20 points is certain rather
        // than likely.
        main.rnd = new Random(7);
        OnlinePlayer bob = server.player("bob");
        Set<Double> reached = new HashSet<>();
        for (int join = 1; join <= 200; join++) {
            server.console("<bob> /pvpoint join");
            Location at = bob.getLocation();
            assertEquals(at.getX(), at.getZ());
            reached.add(at.getX());
            assertEquals(join, bob.messages.size());
        }
        assertEquals(20, reached.size());
        assertTrue(reached.stream().allMatch(x -> x >= 1 && x <= 20));
        assertEquals("\u00a79You are now being teleported", bob.messages.get(0));
    }

    @Test
    void refusedCommandsSetNothingAndOnlyTheConsoleIsAnswered() {
        // bob is no operator, so his set is refused silently; the console sender gets one red
        // reply each for set and join.
        server.console("<bob> /pvpoint set 1");
        server.console("pvpoint set 1");
        server.console("pvpoint join");
        // Out-of-range numbers, a leading zero, an unknown subcommand and wrong argument counts
        // are all refused without a reply, even for an operator.
        for (String args : new String[] { "set 0", "set 21", "set 01", "put 1", "set", "set 1 2" }) {
            server.console("<alice> /pvpoint " + args);
        }
        assertNull(main.p1);
        assertTrue(server.player("bob").messages.isEmpty());
        assertTrue(server.player("alice").messages.isEmpty());
        assertEquals(List.of("\u00a7cOnly players can use this command.", "\u00a7cOnly players can use this command."),
                server.consoleMessages);
    }
}
