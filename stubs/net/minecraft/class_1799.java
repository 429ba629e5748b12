// Stand-in for Minecraft's ItemStack: its item and count.
package net.minecraft;

public record class_1799(class_1792 method_7909, int method_7947) {}
