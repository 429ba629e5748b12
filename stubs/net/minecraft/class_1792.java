// Stand-in for Minecraft's Item, named by its registry path.
package net.minecraft;

public record class_1792(String path) {
    public String toString() { return path; }
}
