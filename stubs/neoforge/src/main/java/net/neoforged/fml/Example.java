// The stand-in host's example: constructs the @Mod class named by its argument on a mod bus, posts the registration events, and opens the registered menu with its bound screen.
package net.neoforged.fml;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class Example {
    public static void main(String[] args) throws Exception {
        IEventBus bus = BusBuilder.builder().build();
        Class<?> modClass = Class.forName(args[0]);
        System.out.println("Constructing mod " + modClass.getAnnotation(Mod.class).value());
        // Only a constructor taking just the IEventBus is found here, while FML also accepts ones
        // that add a ModContainer or Dist.
        modClass.getConstructor(IEventBus.class).newInstance(bus);
        // One RegisterEvent serves every registry here, while NeoForge posts one per registry.
        RegisterEvent registries = bus.post(new RegisterEvent());
        RegisterMenuScreensEvent screens = bus.post(new RegisterMenuScreensEvent());

        ClientLevel level = new ClientLevel();
        Minecraft minecraft = Minecraft.getInstance();
        minecraft.level = level;
        minecraft.player = new LocalPlayer(level, "Alex");
        minecraft.player.getInventory().setItem(9, new ItemStack(new Item("iron_helmet", 1, EquipmentSlot.HEAD), 1));
        minecraft.player.getInventory().setItem(0, new ItemStack(new Item("bread", 64, null), 12));
        Player steve = new Player(level, "Steve");
        steve.setPos(3, 0, 0);

        MenuType<?> type = registries.getRegistry(Registries.MENU).getValue(ResourceLocation.fromNamespaceAndPath("invpeeker", "peek_inventory"));
        open(type, screens, minecraft, Component.literal("PEEK:" + steve.getUUID()));
        show(minecraft);
        System.out.println("Alex shift-clicks the iron helmet in his main inventory");
        ((AbstractContainerScreen<?>) minecraft.screen).click(9, 0, ClickType.QUICK_MOVE);
        show(minecraft);
        System.out.println("Alex closes the screen");
        minecraft.screen.onClose();
        System.out.println("Alex heard " + minecraft.player.heard);
    }

    private static <M extends AbstractContainerMenu> void open(MenuType<M> type, RegisterMenuScreensEvent screens, Minecraft minecraft, Component title) {
        M menu = type.create(1, minecraft.player.getInventory());
        minecraft.setScreen(screens.get(type).create(menu, minecraft.player.getInventory(), title));
    }

    private static void show(Minecraft minecraft) {
        Screen screen = minecraft.screen;
        GuiGraphics graphics = new GuiGraphics();
        screen.frame(graphics, 0, 0, 0);
        System.out.println("  Screen \"" + screen.getTitle().getString() + "\":");
        for (GuiGraphics.Draw draw : graphics.draws) {
            Object what = draw.what() instanceof Player player ? "model of " + player.getName().getString() : draw.what();
            System.out.println("    " + draw.kind() + " " + (what == null ? "" : what) + " at " + draw.x() + "," + draw.y());
        }
    }
}
