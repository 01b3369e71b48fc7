// Stand-in for Minecraft's class_5321 (RegistryKey): the id of a registry entry, such as a dimension.
package net.minecraft;

public record class_5321<T>(class_2960 value) {
}
