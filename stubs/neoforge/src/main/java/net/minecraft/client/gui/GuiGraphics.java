// Stand-in for Minecraft's GuiGraphics: records what is drawn and where; text with zero alpha is skipped, and a frame blurs at most once.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public record Draw(String kind, Object what, int x, int y) {
    }

    public final List<Draw> draws = new ArrayList<>();
    private boolean blurred;

    public void blit(String pipeline, ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        draws.add(new Draw("texture", texture, x, y));
    }

    public void drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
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
