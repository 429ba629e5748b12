// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

public class class_1657 extends class_1309 {
    public final class_1661 field_7514 = new class_1661(this);
    public class_1542 method_7329(class_1799 stack, boolean throwRandomly, boolean retainOwnership) { return new class_1542(stack); }
}
