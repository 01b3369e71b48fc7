// Stand-in for Minecraft's class_490 (InventoryScreen): drawing an entity records it.
package net.minecraft;

public class class_490 {
    public static void method_2486(class_332 context, int x1, int y1, int x2, int y2, int size, float scale, float mouseX, float mouseY, class_1309 entity) {
        context.draws.add(new class_332.Draw("entity", entity, x1, y1));
    }
}
