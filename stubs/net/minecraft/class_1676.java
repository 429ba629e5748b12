// Stand-in for Minecraft's ProjectileEntity.
package net.minecraft;

public class class_1676 extends class_1297 {
    private final class_1297 owner;
    private boolean field_28646;
    public class_1676(class_1297 owner) { world = owner.world; this.owner = owner; }
    public class_1297 method_24921() { return owner; }
    public void method_5773() { field_28646 = true; super.method_5773(); }
}
