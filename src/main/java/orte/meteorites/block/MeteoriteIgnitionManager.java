/*
 * Drives meteorite heat effects from each world's end-of-tick call. Living entities near meteorite
 * blocks are ignited, with a strength based on how many blocks of each stage lie within 15 blocks.
 * On every tenth tick of each world, hot blocks near players clear adjacent water, ice and snow. Players
 * recorded through onMining take periodic fire while mining, tracked in three static UUID-keyed
 * maps that onMining fills and applyMiningDamage clears. onMining must therefore be called on
 * every mining tick to keep an entry alive.
 */
package orte.meteorites.block;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class MeteoriteIgnitionManager {

    /**
     * Holds the position each player is mining. An entry lives from the first onMining call until
     * a timeout or a non-meteorite block at that position removes it.
     */
    private static final Map<UUID, class_2338> miningPlayers = new HashMap<>();
    private static final Map<UUID, Long> miningDamageTime = new HashMap<>();
    private static final Map<UUID, Long> lastMiningTick = new HashMap<>();
    /**
     * Both values are in world ticks. Damage repeats at most every 10 ticks, and mining counts as
     * stopped once more than 3 ticks pass without onMining.
     */
    private static final long MINING_DAMAGE_INTERVAL = 10L;
    private static final long MINING_TIMEOUT = 3L;

    public static void tick(class_3218 world) {
        for (class_1657 player : world.method_18456()) {
            checkAndIgnitePlayer(world, player);

            // Collects living entities within 32 blocks of each player, excluding players, who
            // have their own check. A mob near two players is checked once for each of them.
            for (class_1297 entity : world.method_8333(player, player.method_5829().method_1014(32.0), e -> e instanceof class_1309 && !(e instanceof class_1657))) {
                if (entity instanceof class_1309 livingEntity) {
                    checkAndIgniteMob(world, livingEntity);
                }
            }
        }

        evaporateWaterAndIce(world);

        applyMiningDamage(world);
    }

    public static void onMining(class_3218 world, class_1657 player, class_2338 pos) {
        UUID uuid = player.method_5667();
        long currentTime = world.method_8510();

        miningPlayers.put(uuid, pos);
        lastMiningTick.put(uuid, currentTime);
        // putIfAbsent keeps the first timestamp while mining continues. The first hit therefore
        // comes 10 ticks after mining starts, instead of being pushed back by every call.
        miningDamageTime.putIfAbsent(uuid, currentTime);
    }

    public static boolean isMiningMeteoriteBlock(class_1657 player) {
        return miningPlayers.containsKey(player.method_5667());
    }

    public static boolean isMeteoriteBlock(class_2680 state) {
        return state.method_27852(ModBlocks.MOLTEN_METEORITE_BLOCK) ||
                state.method_27852(ModBlocks.PARTIALLY_COOLED_METEORITE_BLOCK) ||
                state.method_27852(ModBlocks.COOLED_METEORITE_BLOCK);
    }

    private static void applyMiningDamage(class_3218 world) {
        long currentTime = world.method_8510();

        // An entry whose player is not found in this world is left in place rather than removed.
        miningPlayers.entrySet().removeIf(entry -> {
            UUID playerUuid = entry.getKey();
            class_2338 miningPos = entry.getValue();

            class_1657 player = null;
            for (class_1657 p : world.method_18456()) {
                if (p.method_5667().equals(playerUuid)) {
                    player = p;
                    break;
                }
            }

            if (player == null) {
                return false;
            }

            long lastMining = lastMiningTick.getOrDefault(playerUuid, 0L);
            // Example: with the last onMining at tick 100, the entry survives through tick 103 and
            // is removed at 104. Removal first calls method_20803(0) and clears the other two
            // maps.
            if (currentTime - lastMining > MINING_TIMEOUT) {
                player.method_20803(0);
                miningDamageTime.remove(playerUuid);
                lastMiningTick.remove(playerUuid);
                return true;
            }

            // The same cleanup runs once the recorded block is broken or becomes anything other
            // than a meteorite stage.
            if (!isMeteoriteBlock(world.method_8320(miningPos))) {
                player.method_20803(0);
                miningDamageTime.remove(playerUuid);
                lastMiningTick.remove(playerUuid);
                return true;
            }

            long lastDamage = miningDamageTime.getOrDefault(playerUuid, 0L);
            // Hits of 8, 5 or 2 follow the stage still at the position. The timestamp advances
            // only when a hit is due.
            if (currentTime - lastDamage >= MINING_DAMAGE_INTERVAL) {
                class_2680 state = world.method_8320(miningPos);

                if (state.method_27852(ModBlocks.MOLTEN_METEORITE_BLOCK)) {
                    player.method_5639(8.0f);
                } else if (state.method_27852(ModBlocks.PARTIALLY_COOLED_METEORITE_BLOCK)) {
                    player.method_5639(5.0f);
                } else if (state.method_27852(ModBlocks.COOLED_METEORITE_BLOCK)) {
                    player.method_5639(2.0f);
                }

                miningDamageTime.put(playerUuid, currentTime);
            }

            return false;
        });
    }

    private static void checkAndIgnitePlayer(class_3218 world, class_1657 player) {
        // Skip if player is submerged in or touching water
        if (player.method_5869() || player.method_5799()) {
            return;
        }

        checkAndIgniteEntity(world, player, player.method_24515());
    }

    private static void checkAndIgniteMob(class_3218 world, class_1309 mob) {
        // Unlike players, mobs are checked even while in water.
        checkAndIgniteEntity(world, mob, mob.method_24515());
    }

    private static void checkAndIgniteEntity(class_3218 world, class_1309 entity, class_2338 entityPos) {
        // Scans the full 31×31×31 cube around the entity, which is 29,791 block reads per entity
        // per tick.
        int range = 15;

        int moltenCount = 0;
        int partiallyCooledCount = 0;
        int cooledCount = 0;
        double closestDistance = Double.MAX_VALUE;
        class_2338 closestMeteoritePos = null;

        for (int x = -range; x <= range; x++) {
            for (int y = -range; y <= range; y++) {
                for (int z = -range; z <= range; z++) {
                    class_2338 checkPos = entityPos.method_10069(x, y, z);
                    class_2680 state = world.method_8320(checkPos);

                    if (state.method_27852(ModBlocks.MOLTEN_METEORITE_BLOCK)) {
                        moltenCount++;
                    } else if (state.method_27852(ModBlocks.PARTIALLY_COOLED_METEORITE_BLOCK)) {
                        partiallyCooledCount++;
                    } else if (state.method_27852(ModBlocks.COOLED_METEORITE_BLOCK)) {
                        cooledCount++;
                    } else {
                        continue;
                    }

                    // The closest block is chosen by squared block-position distance. On a tie,
                    // the first one found in x, y, z loop order is kept.
                    double dist = entityPos.method_10262(checkPos);
                    if (dist < closestDistance) {
                        closestDistance = dist;
                        closestMeteoritePos = checkPos;
                    }
                }
            }
        }

        // If no meteorite is in range, nothing happens. Otherwise at least one count is positive,
        // so the radius is at least 1 and the division below never divides by zero.
        if (closestMeteoritePos == null) return;

        // Example: 2 molten blocks and 1 cooled block give min(2·3 + 1, 20) = 7.
        double ignitionRadius = Math.min(
                (moltenCount * 3.0 + partiallyCooledCount * 2.0 + cooledCount),
                20.0
        );

        // Measured from the entity's exact position to the block's centre, so it can differ from
        // the block-position distance used to pick that block.
        double distance = Math.sqrt(entity.method_5649(
                closestMeteoritePos.method_10263() + 0.5,
                closestMeteoritePos.method_10264() + 0.5,
                closestMeteoritePos.method_10260() + 0.5
        ));

        if (distance <= ignitionRadius) {
            int fireDuration;

            // The hottest stage present sets the base at 10, 6 or 3. With radius 7 and distance
            // 3.5, a molten area gives (int)(10 · 0.5) = 5. At the edge the result is 0, which is
            // raised to 1.
            if (moltenCount > 0) {
                fireDuration = (int) (10.0 * (1.0 - distance / ignitionRadius));
            } else if (partiallyCooledCount > 0) {
                fireDuration = (int) (6.0 * (1.0 - distance / ignitionRadius));
            } else {
                fireDuration = (int) (3.0 * (1.0 - distance / ignitionRadius));
            }

            entity.method_5639(Math.max(1, fireDuration));
        }
    }

    private static void evaporateWaterAndIce(class_3218 world) {
        if (world.method_8510() % 10 != 0) return;

        for (class_1657 player : world.method_18456()) {
            class_2338 playerPos = player.method_24515();
            int range = 10;

            // Reads every offset from −10 to 10: 9,261 positions per player.
            for (int x = -range; x <= range; x++) {
                for (int y = -range; y <= range; y++) {
                    for (int z = -range; z <= range; z++) {
                        class_2338 checkPos = playerPos.method_10069(x, y, z);
                        class_2680 state = world.method_8320(checkPos);

                        if (state.method_27852(ModBlocks.MOLTEN_METEORITE_BLOCK) ||
                                state.method_27852(ModBlocks.PARTIALLY_COOLED_METEORITE_BLOCK)) {
                            // Evaporate nearby water, ice and snow
                            evaporateAround(world, checkPos);
                        }
                    }
                }
            }
        }
    }

    private static void evaporateAround(class_3218 world, class_2338 center) {
        for (int dx = -1; dx <= 1; dx++) {
            for (int dy = -1; dy <= 1; dy++) {
                for (int dz = -1; dz <= 1; dz++) {
                    // Skips the centre, which is the hot block itself, leaving its 26 neighbours.
                    if (dx == 0 && dy == 0 && dz == 0) continue;

                    class_2338 evapPos = center.method_10069(dx, dy, dz);
                    class_2680 evapState = world.method_8320(evapPos);

                    // Evaporate water, ice, and snow
                    if (isEvaporatable(evapState)) {
                        // Pitch is 1.0 plus up to 0.2 drawn from the world's random source.
                        world.method_8396(null, evapPos,
                                class_3417.field_15102,
                                class_3419.field_15245,
                                0.5f, 1.0f + world.field_9229.method_43057() * 0.2f);

                        // Flag 3 notifies neighbours and sends the change to clients.
                        world.method_8652(evapPos, class_2246.field_10124.method_9564(), 3);
                    }
                }
            }
        }
    }

    private static boolean isEvaporatable(class_2680 state) {
        // Only these exact blocks match, so waterlogged blocks are left alone.
        return state.method_27852(class_2246.field_10382) || // Water
                state.method_27852(class_2246.field_10295) || // Ice
                state.method_27852(class_2246.field_10225) || // Packed ice
                state.method_27852(class_2246.field_10477) || // Snow
                state.method_27852(class_2246.field_10491) || // Snow block
                state.method_27852(class_2246.field_27879);   // Powder snow
    }
}
