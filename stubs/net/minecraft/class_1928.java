// Stand-in for Minecraft's GameRules: boolean rules only.
package net.minecraft;

import java.util.*;

public class class_1928 {
    public final Map<String, Boolean> values = new HashMap<>();
    public boolean method_8355(class_4313<class_4310> key) { return values.getOrDefault(key.name(), key.rule().value()); }
    public record class_4313<T>(String name, T rule) {}
    public record class_4310(boolean value) {}
    public enum class_5198 { field_24094 }
}
