package com.bn0367.thirdlaw;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.io.File;
import java.nio.file.*;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ThirdLawTest {
    static final String WEIGHTS = "{items:[{item:stone,weight:2}],projectiles:[{projectile:'class net.minecraft.class_1676',weight:3}],speed_cap:1}";

    @TempDir
    Path pack;

    // The README's start; the z velocity after each console line.
    double[] run(String lines, String... weightFiles) throws Exception {
        Path folder = Files.createDirectories(pack.resolve("data/third-law/weights"));
        for (int i = 0; i < weightFiles.length; i++) Files.writeString(folder.resolve(i + ".json"), weightFiles[i]);
        File console = Files.write(pack.resolve("console"), List.of(lines.split(", "))).toFile();
        return new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"), "net.fabricmc.loader.Launcher", "net.minecraft.server.Main",
                pack.toString()).redirectInput(console).start().inputReader().lines()
                .filter(line -> line.startsWith("velocity")).mapToDouble(line -> Double.parseDouble(line.split(" ")[3])).toArray();
    }

    @Test
    void dropPushesByWeightTimesLogCountAndATenthUntilTenTicksPass() throws Exception {
        assertArrayEquals(new double[] {0, -0.2, -0.2, -1.2}, run("tick 10, drop stone 9, tick 1, drop dirt 99", WEIGHTS), 1e-6);
    }

    @Test
    void projectilePushesItsOwnerOncePerFlight() throws Exception {
        assertArrayEquals(new double[] {-3, -6}, run("shoot, shoot", WEIGHTS), 1e-6);
    }

    @Test
    void gameRulesSwitchBothPushes() throws Exception {
        assertArrayEquals(new double[] {0, 0, 0, 0, -0.2, -3.2, -3.2, -3.2, -3.2, -3.2}, run("onground true, drop stone 9, shoot, "
                + "gamerule airRequiredForReaction false, drop stone 9, shoot, gamerule itemReaction false, gamerule projectileReaction false, "
                + "drop stone 9, shoot", WEIGHTS), 1e-6);
    }

    @Test
    void reloadSkipsBadFilesAndClearsOldWeights() throws Exception {
        assertArrayEquals(new double[] {-0.2, -0.2, -0.25}, run("drop stone 9, reload, drop stone 9", "[]", WEIGHTS), 1e-6);
    }
}
