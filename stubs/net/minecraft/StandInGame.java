/*
 * Stand-in for the game itself: one overworld, one op player at spawn, its client and a console.
 * Each console line is a command from that player; "/tick step N" runs N game ticks. It prints
 * what a player would see or hear, and a status line after each tick step.
 */
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;

public final class StandInGame {
    public static class_3218 world;
    public static class_3222 player;
    public static class_310 client;
    public static CommandDispatcher<class_2168> dispatcher;
    public static final class_1761 buildingBlocks = new class_1761();

    public static void start() {
        world = new class_3218();
        player = new class_3222(world);
        player.method_5814(0.5, 65, 0.5);
        world.method_8649(player);
        client = new class_310(player.field_13987);
        client.field_1724.method_5814(0.5, 65, 0.5);
        dispatcher = new CommandDispatcher<>();
        // Unlike the game's /tick step, which needs the game frozen and spreads the steps over
        // later ticks, this runs all N ticks at once before printing the status line.
        dispatcher.register(class_2170.method_9247("tick").then(class_2170.method_9247("step")
                .then(class_2170.method_9244("time", IntegerArgumentType.integer(1)).executes(ctx -> {
                    tick(IntegerArgumentType.getInteger(ctx, "time"));
                    status();
                    return 1;
                }))));
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157() { }, class_2170.class_5364.INTEGRATED);
        if (buildingBlocks.entries.isEmpty()) {
            ItemGroupEvents.modifyEntriesEvent(class_7706.field_40195).invoker().modifyEntries(buildingBlocks.entries::add);
        }
    }

    public static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            // Server and client tick in turn on one thread, server first, while the game runs them
            // in separate loops.
            world.tick();
            client.tick();
        }
    }

    /** Runs one console line as the player's command; a failing command prints Brigadier's error. */
    public static void run(String line) {
        try {
            // Every command runs at permission level 4, whatever level the game would give the
            // player.
            dispatcher.execute(line.startsWith("/") ? line.substring(1) : line, player.getCommandSource(4));
        } catch (CommandSyntaxException e) {
            log(e.getMessage());
        }
    }

    public static void console(InputStream in) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        for (String line; (line = reader.readLine()) != null; ) {
            if (!line.isBlank()) run(line.trim());
        }
    }

    public static void log(String line) {
        System.out.println(line);
    }

    static void status() {
        StringBuilder s = new StringBuilder("status: time " + world.method_8510());
        world.entities.stream().filter(e -> !(e instanceof class_1657)).forEach(e -> s.append(" | ").append(e));
        float[] sky = client.sky.drawn;
        s.append(String.format(" | sky %.2f %.2f %.2f | view yaw %.2f pitch %.2f | rendered blocks %d", sky[0], sky[1], sky[2],
                client.field_1724.method_36454(), client.field_1724.method_36455(), client.queue.submitted.size()));
        Map<Float, Long> particles = client.particles.stream().collect(Collectors.groupingBy(p -> p.scale, TreeMap::new, Collectors.counting()));
        s.append(" | particles by scale ").append(particles);
        Map<String, Long> blocks = world.blocks.values().stream().map(Object::toString).filter(id -> !id.startsWith("minecraft:"))
                .collect(Collectors.groupingBy(id -> id, TreeMap::new, Collectors.counting()));
        s.append(" | blocks ").append(blocks);
        s.append(String.format(" | health %.1f fire %d", player.health, player.method_20802()));
        log(s.toString());
    }
}
