// Stand-in for NeoForge's RegisterMenuScreensEvent: keeps each menu type's screen constructor.
package net.neoforged.neoforge.client.event;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.bus.api.Event;

/**
 * Its screen constructors need not make screens that implement MenuAccess, unlike NeoForge's,
 * whose constructor type comes from Minecraft's MenuScreens.
 */
public class RegisterMenuScreensEvent extends Event {
    private final Map<MenuType<?>, ScreenConstructor<?, ?>> constructors = new HashMap<>();

    public <M extends AbstractContainerMenu, U extends Screen> void register(MenuType<? extends M> menuType, ScreenConstructor<M, U> constructor) {
        if (constructors.putIfAbsent(menuType, constructor) != null) {
            throw new IllegalStateException("Duplicate screen for menu type " + menuType);
        }
    }

    // Host side: the screen constructor bound to a menu type.
    @SuppressWarnings("unchecked")
    public <M extends AbstractContainerMenu> ScreenConstructor<M, ?> get(MenuType<M> menuType) {
        return (ScreenConstructor<M, ?>) constructors.get(menuType);
    }

    public interface ScreenConstructor<M extends AbstractContainerMenu, U extends Screen> {
        U create(M menu, Inventory inventory, Component title);
    }
}
