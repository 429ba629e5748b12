// Stand-in for the game's server, the host's part only.
package net.minecraft.server;

import java.io.*;
import java.util.*;
import net.fabricmc.fabric.api.resource.*;
import net.minecraft.*;

public class Main {
    public static void main(String[] args) throws IOException {
        reload(args);
        class_1657 player = new class_1657();
        player.world = new class_1937(new class_1928());
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = console.readLine()) != null; ) {
            String[] words = line.split(" ");
            switch (words[0]) {
                case "reload" -> reload(Arrays.copyOfRange(words, 1, words.length));
                case "gamerule" -> player.world.method_8450().values.put(words[1], Boolean.parseBoolean(words[2]));
                case "onground" -> player.onGround = Boolean.parseBoolean(words[1]);
                case "tick" -> { for (int i = Integer.parseInt(words[1]); i > 0; i--) player.method_5773(); }
                case "drop" -> player.method_7329(new class_1799(new class_1792(words[1]), Integer.parseInt(words[2])), false, false);
                case "shoot" -> {
                    class_1676 projectile = new class_1676(player);
                    for (int i = 0; i < 3; i++) projectile.method_5773();
                }
                default -> System.out.println("unknown command: " + line);
            }
            System.out.println("velocity " + player.velocity.x() + " " + player.velocity.y() + " " + player.velocity.z());
        }
    }

    static void reload(String[] packs) {
        ResourceManagerHelper.SERVER_DATA.forEach(listener -> listener.method_14491(new class_3300(packs)));
    }
}
