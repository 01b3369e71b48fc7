// Stand-in for Minecraft's SoundEvents: the sound the menu plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent BOOK_PUT = new SoundEvent(ResourceLocation.withDefaultNamespace("item.book.put"));
}
