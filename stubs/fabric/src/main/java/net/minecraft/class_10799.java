// Stand-in for Minecraft's class_10799 (RenderPipelines), a pipeline named by its id.
package net.minecraft;

public final class class_10799 {
    public static final String field_56883 = "minecraft:pipeline/gui_textured";
}
