/*
 * Checks the NeoForge build of the same mod, using the game's own names. The static block builds
 * InvPeekerMod on a fresh bus, whose constructor adds the listeners. Only then does it post
 * RegisterEvent and RegisterMenuScreensEvent, once for the class, and keep both filled events for
 * lookups. Posting first would reach a bus with no mod listeners. The menu tests build
 * PeekScreenHandler over the viewer's Inventory and a 41-slot SimpleContainer that holds the
 * target's items.
 */
package net.velvalix.invpeeker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentEffectComponents;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.velvalix.invpeeker.screen.ModScreenHandlers;
import net.velvalix.invpeeker.screen.PeekScreenHandler;
import org.junit.jupiter.api.Test;

class InvPeekerModTest {
    private static final IEventBus BUS = BusBuilder.builder().build();
    private static final RegisterEvent REGISTRIES;
    private static final RegisterMenuScreensEvent SCREENS;

    static {
        new InvPeekerMod(BUS);
        REGISTRIES = BUS.post(new RegisterEvent());
        SCREENS = BUS.post(new RegisterMenuScreensEvent());
    }

    /**
     * Shift-click equips by the item's equipment slot, and this helmet declares HEAD.
     */
    private static final Item HELMET = new Item("iron_helmet", 1, EquipmentSlot.HEAD);
    private final ClientLevel level = new ClientLevel();
    private final LocalPlayer viewer = new LocalPlayer(level, "Viewer");
    private final Player target = new Player(level, "Target");
    private final Inventory own = viewer.getInventory();

    private List<String> render(String title) {
        Minecraft minecraft = Minecraft.getInstance();
        minecraft.level = level;
        minecraft.player = viewer;
        // The screen comes from the factory bound to the registered menu type, so this checks the
        // binding and not just the PeekScreen class. level and player are set before the screen is
        // created.
        minecraft.setScreen(SCREENS.get(ModScreenHandlers.PEEK_SCREEN_HANDLER.get()).create(new PeekScreenHandler(1, own), own, Component.literal(title)));
        GuiGraphics graphics = new GuiGraphics();
        minecraft.screen.frame(graphics, 0, 0, 0);
        // Only text draws are kept, in drawing order.
        return graphics.draws.stream().filter(draw -> draw.kind().equals("text")).map(draw -> (String) draw.what()).toList();
    }

    @Test
    void startRegistersMenuTypeAndBindsScreen() {
        assertEquals(ModScreenHandlers.PEEK_SCREEN_HANDLER.get(),
            REGISTRIES.getRegistry(Registries.MENU).getValue(ResourceLocation.fromNamespaceAndPath("invpeeker", "peek_inventory")));
        assertEquals(List.of("§aYour Inventory", "§6Target's Inventory"), render("PEEK:" + target.getUUID()));
        // A title whose UUID part does not parse still renders, with the target heading in §c
        // instead of §6.
        assertEquals(List.of("§aYour Inventory", "§cTarget's Inventory"), render("PEEK:not-a-uuid"));
    }

    @Test
    void shiftClickGoesByEquipmentSlotAndBoundArmourStaysOn() {
        PeekScreenHandler menu = new PeekScreenHandler(1, own, new SimpleContainer(41), target);
        own.setItem(9, new ItemStack(HELMET, 1));
        menu.clicked(9, 0, ClickType.QUICK_MOVE, viewer);
        assertEquals("1 iron_helmet", own.getItem(39).toString());

        own.setItem(0, new ItemStack(HELMET, 1));
        // With the head slot taken, the second helmet goes from hotbar slot 0 to main slot 9.
        menu.clicked(0, 0, ClickType.QUICK_MOVE, viewer);
        assertEquals("1 iron_helmet", own.getItem(9).toString());

        // A shield with no equipment slot moves from offhand slot 40 to main slot 10, because 9 is
        // full, and leaves 40 empty.
        own.setItem(40, new ItemStack(new Item("shield", 1, null), 1));
        menu.clicked(40, 0, ClickType.QUICK_MOVE, viewer);
        assertEquals(List.of("1 shield", true), List.of(own.getItem(10).toString(), own.getItem(40).isEmpty()));

        // With PREVENT_ARMOR_CHANGE on the worn helmet, neither a quick move nor a pickup takes it
        // off: it stays in 39 and nothing is carried.
        own.getItem(39).enchantmentEffects.add(EnchantmentEffectComponents.PREVENT_ARMOR_CHANGE);
        menu.clicked(39, 0, ClickType.QUICK_MOVE, viewer);
        menu.clicked(39, 0, ClickType.PICKUP, viewer);
        assertEquals(List.of("1 iron_helmet", true), List.of(own.getItem(39).toString(), menu.getCarried().isEmpty()));
    }

    @Test
    void targetSlotsRefuseClicks() {
        SimpleContainer container = new SimpleContainer(41);
        container.setItem(0, new ItemStack(HELMET, 1));
        PeekScreenHandler menu = new PeekScreenHandler(1, own, container, target);
        // Each click type on slot 73, which shows container slot 0, must leave nothing carried and
        // the container untouched.
        for (ClickType click : ClickType.values()) {
            menu.clicked(73, 0, click, viewer);
        }
        assertTrue(menu.getCarried().isEmpty());
        assertEquals("1 iron_helmet", container.getItem(0).toString());
    }

    @Test
    void stillValidWithinSixBlocksAndRemovedStopsOpening() {
        List<Player> stopped = new ArrayList<>();
        // stopOpen is overridden to record who the container was closed for.
        SimpleContainer container = new SimpleContainer(41) {
            @Override
            public void stopOpen(Player player) { stopped.add(player); }
        };
        PeekScreenHandler menu = new PeekScreenHandler(1, own, container, target);
        // At x 6 the menu is still valid; at 6.5 it is not.
        target.setPos(6, 0, 0);
        assertTrue(menu.stillValid(viewer));
        target.setPos(6.5, 0, 0);
        assertFalse(menu.stillValid(viewer));

        // Removing the menu closes the container for the viewer exactly once and plays BOOK_PUT to
        // the viewer.
        menu.removed(viewer);
        assertEquals(List.of(viewer), stopped);
        assertEquals(List.of(SoundEvents.BOOK_PUT), viewer.heard);
    }
}
