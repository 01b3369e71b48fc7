// Stand-in for Minecraft's class_437 (Screen): a title, a size and the client showing it.
package net.minecraft;

public abstract class class_437 {
    private final class_2561 title;
    public int field_22789, field_22790;
    protected class_310 field_22787;
    protected class_327 field_22793;

    protected class_437(class_2561 title) {
        this.title = title;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // A screen without widgets draws nothing of its own.
    }

    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        context.blur();
        context.draws.add(new class_332.Draw("backdrop", null, 0, 0));
    }

    public void method_25419() { field_22787.method_1507(null); }

    public boolean method_25421() { return true; }

    // Host side: the title, a frame (backdrop, then the screen), opening on a client of a given size, and being replaced.
    public class_2561 title() { return title; }

    public void frame(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
        method_25394(context, mouseX, mouseY, delta);
    }

    public void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
    }

    public void removed() {
    }
}
