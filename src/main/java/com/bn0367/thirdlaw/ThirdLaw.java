/*
 * Registers three boolean game rules, each defaulting to true, and a resource reload listener that
 * refills the ItemWeights maps. On every reload the listener empties all three maps, then parses
 * each resource found under weights as JSON. From each file it stores speed_cap, item weights
 * keyed by item string and projectile weights keyed by projectile string. The reaction mixins read
 * those maps and check these rules each time they run.
 */
package com.bn0367.thirdlaw;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.gamerule.v1.GameRuleFactory;
import net.fabricmc.fabric.api.gamerule.v1.GameRuleRegistry;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.api.resource.SimpleSynchronousResourceReloadListener;
import net.minecraft.class_1928;
import net.minecraft.class_2960;
import net.minecraft.class_3264;
import net.minecraft.class_3298;
import net.minecraft.class_3300;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ThirdLaw implements ModInitializer {
    public static final String MOD_ID = "third-law";

    // This logger is used to write text to the console and the log file.
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * The rules are registered in static initialisers, so they exist as soon as the class loads;
     * the mixins query them through method_8355.
     */
    public static final class_1928.class_4313<class_1928.class_4310> SHOULD_ENABLE_PROJECTILE_REACTION = GameRuleRegistry.register("projectileReaction", class_1928.class_5198.field_24094, GameRuleFactory.createBooleanRule(true));
    public static final class_1928.class_4313<class_1928.class_4310> SHOULD_ENABLE_ITEM_REACTION = GameRuleRegistry.register("itemReaction", class_1928.class_5198.field_24094, GameRuleFactory.createBooleanRule(true));
    public static final class_1928.class_4313<class_1928.class_4310> IN_AIR_REQUIRED = GameRuleRegistry.register("airRequiredForReaction", class_1928.class_5198.field_24094, GameRuleFactory.createBooleanRule(true));
    @Override
    public void onInitialize() {
        ResourceManagerHelper.get(class_3264.field_14190).registerReloadListener(new SimpleSynchronousResourceReloadListener() {

            @Override
            public void method_14491(class_3300 manager) {
                Map<class_2960, class_3298> resources = manager.method_14488("weights", path -> true);
                LOGGER.info("getting resources");
                // Clearing first lets a reload drop entries that are no longer in any file. After
                // that, a key found in several files keeps the value from whichever file the loop
                // reaches last, and each file that loads overwrites speed_cap.
                ItemWeights.Weights.clear();
                ItemWeights.Variables.clear();
                ItemWeights.ProjectileWeights.clear();
                for (class_2960 id : resources.keySet()) {
                    class_3298 resource = resources.get(id);
                    try (InputStream stream = resource.method_14482()) {
                        byte[] bytes = stream.readAllBytes();
                        String s = new String(bytes, StandardCharsets.UTF_8);
                        // A file must be a JSON object with items and projectiles arrays and a
                        // numeric speed_cap. If a key is missing, get returns null and the next
                        // call throws, which the catch below handles.
                        JsonObject parsed = JsonParser.parseString(s).getAsJsonObject();
                        JsonArray items = parsed.get("items").getAsJsonArray();
                        JsonArray projectiles = parsed.get("projectiles").getAsJsonArray();
                        JsonElement speed_cap = parsed.get("speed_cap");
                        ItemWeights.Variables.put("speed_cap",speed_cap.getAsFloat());

                        // Entries are stored one at a time, so if a later entry fails, the entries
                        // from the same file that were already put stay in the maps.
                        for (JsonElement item: items) {
                            JsonObject obj_item = (JsonObject) item;
                            String item_name = obj_item.get("item").getAsString();
                            float item_weight = obj_item.get("weight").getAsFloat();
                            ItemWeights.Weights.put(item_name,item_weight);
                        }



                        for (JsonElement projectile: projectiles) {
                            JsonObject obj_proj = (JsonObject) projectile;
                            // ProjectileReactionMixin looks these keys up with
                            // getClass().toString(), which yields the word class followed by the
                            // projectile's runtime class name.
                            String proj_id = obj_proj.get("projectile").getAsString();
                            float proj_weight = obj_proj.get("weight").getAsFloat();
                            ItemWeights.ProjectileWeights.put(proj_id,proj_weight);
                        }
                    } catch (IOException | RuntimeException e) {
                        // A bad file is skipped; later files still load.
                        LOGGER.error("error: ",e);
                    }

                }
            }

            @Override
            public class_2960 getFabricId() {
                return class_2960.method_60654("third-law");
            }
        });
    }
}
