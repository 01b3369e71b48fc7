// Stand-in for Minecraft's Registries: the keys of the registries the mod fills.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.MenuType;

public final class Registries {
    public static final ResourceKey<Registry<MenuType<?>>> MENU = new ResourceKey<>(ResourceLocation.withDefaultNamespace("menu"));
}
