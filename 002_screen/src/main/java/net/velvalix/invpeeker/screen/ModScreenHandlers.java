/*
 * Registers the peek menu type under the invpeeker namespace and ties it to its client screen.
 * register must attach MENUS to the mod event bus before PEEK_SCREEN_HANDLER.get() is called, and
 * registerScreens then maps that type to PeekScreen.
 */
package net.velvalix.invpeeker.screen;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModScreenHandlers {
    public static final DeferredRegister<MenuType<?>> MENUS = 
        DeferredRegister.create(Registries.MENU, "invpeeker");
    
    /**
     * PeekScreenHandler::new matches the two-argument client constructor, which builds an empty
     * target container for the right-hand panel.
     */
    public static final Supplier<MenuType<PeekScreenHandler>> PEEK_SCREEN_HANDLER = 
        MENUS.register("peek_inventory", 
            () -> new MenuType<>(PeekScreenHandler::new, FeatureFlags.VANILLA_SET));
    
    public static void register(IEventBus bus) {
        MENUS.register(bus);
    }
    
    public static void registerScreens(RegisterMenuScreensEvent event) {
        event.register(PEEK_SCREEN_HANDLER.get(),
            (menu, inventory, title) -> new PeekScreen(menu, inventory, title));
    }
}
