// Stand-in for Minecraft's ResourceManager over data pack folders.
package net.minecraft;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Stream;

public record class_3300(String[] packs) {
    public Map<class_2960, class_3298> method_14488(String start, Predicate<class_2960> filter) {
        Map<class_2960, class_3298> found = new TreeMap<>(Comparator.comparing(class_2960::toString));
        for (String pack : packs) {
            Path data = Path.of(pack, "data");
            try (Stream<Path> files = Files.walk(data).filter(Files::isRegularFile)) {
                files.forEach(file -> {
                    String[] names = data.relativize(file).toString().split("/", 2);
                    class_2960 id = new class_2960(names[0], names[1]);
                    if (id.path().startsWith(start + "/") && filter.test(id)) found.put(id, new class_3298(file));
                });
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return found;
    }
}
