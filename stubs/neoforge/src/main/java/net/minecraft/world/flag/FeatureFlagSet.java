// Stand-in for Minecraft's FeatureFlagSet: only named in MenuType's constructor.
package net.minecraft.world.flag;

public final class FeatureFlagSet {
}
