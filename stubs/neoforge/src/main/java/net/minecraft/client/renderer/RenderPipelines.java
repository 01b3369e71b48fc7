// Stand-in for Minecraft's RenderPipelines, a pipeline named by its id.
package net.minecraft.client.renderer;

public final class RenderPipelines {
    public static final String GUI_TEXTURED = "minecraft:pipeline/gui_textured";
}
