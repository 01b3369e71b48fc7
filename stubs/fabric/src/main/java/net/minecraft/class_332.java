// Stand-in for Minecraft's class_332 (DrawContext): records what is drawn and where; text with zero alpha is skipped, and a frame blurs at most once.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public record Draw(String kind, Object what, int x, int y) {
    }

    public final List<Draw> draws = new ArrayList<>();
    private boolean blurred;

    public void method_25290(String pipeline, class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        draws.add(new Draw("texture", texture, x, y));
    }

    public void method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        if (color >>> 24 != 0) {
            draws.add(new Draw("text", text.getString(), x, y));
        }
    }

    // Host side: the in-world backdrop's blur.
    public void blur() {
        if (blurred) {
            throw new IllegalStateException("Can only blur once per frame");
        }
        blurred = true;
    }
}
