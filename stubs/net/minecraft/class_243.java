// Stand-in for Minecraft's Vec3d.
package net.minecraft;

public record class_243(double x, double y, double z) {
    public class_243 method_22882() { return method_1021(-1); }
    public class_243 method_1029() { return method_1021(1 / Math.sqrt(x * x + y * y + z * z)); }
    public class_243 method_1021(double factor) { return new class_243(x * factor, y * factor, z * factor); }
    public class_243 add(class_243 other) { return new class_243(x + other.x, y + other.y, z + other.z); }
}
