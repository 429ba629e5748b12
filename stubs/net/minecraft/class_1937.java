// Stand-in for Minecraft's World: its game rules.
package net.minecraft;

public record class_1937(class_1928 method_8450) {}
