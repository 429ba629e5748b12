// Stand-in for Minecraft's Entity.
package net.minecraft;

public class class_1297 {
    public class_1937 world;
    public class_243 velocity = new class_243(0, 0, 0);
    public boolean onGround;
    public boolean field_6037;
    public int field_6012;
    public class_1937 method_37908() { return world; }
    public boolean method_24828() { return onGround; }
    public class_243 method_5663() { return new class_243(0, 0, 1); }
    public void method_60491(class_243 added) { velocity = velocity.add(added); }
    public void method_5773() { field_6012++; }
}
