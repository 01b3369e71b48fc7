/*
 * Exercises PeekScreenHandler and SyncedPlayerInventory directly, with no client or networking.
 * Each menu is built over the viewer's own inventory and a view of the target. shiftClick
 * quick-moves a menu slot and then reads the same index of own, so it relies on menu slots 0 to 40
 * lining up with the viewer's inventory slots. Slot 73 shows the target's slot 0.
 */
package net.velvalix.invpeeker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_1277;
import net.minecraft.class_1661;
import net.minecraft.class_1713;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.velvalix.invpeeker.inventory.SyncedPlayerInventory;
import net.velvalix.invpeeker.screen.PeekScreen;
import net.velvalix.invpeeker.screen.PeekScreenHandler;
import org.junit.jupiter.api.Test;

class PeekMenuTest {
    private static final class_1792 SWORD = new class_1792("diamond_sword", 1);
    private final Game game = new Game();
    private final class_3222 viewer = game.player("Viewer", 0);
    private final class_3222 target = game.player("Target", 3);
    private final class_1661 own = viewer.method_31548();
    private final PeekScreenHandler menu = new PeekScreenHandler(1, own, new SyncedPlayerInventory(target), target);

    private String shiftClick(int slot) {
        menu.method_7593(slot, 0, class_1713.QUICK_MOVE, viewer);
        // Returns moved when the source slot emptied, and otherwise what is left there, such as
        // the rest of a partial merge.
        return own.method_5438(slot).method_7960() ? "moved" : own.method_5438(slot).toString();
    }

    @Test
    void shiftClickEquipsArmourAndElytraIntoEmptySlots() {
        // Armour and elytra go to their wear slots, 39 and 38, whether they start in the main part
        // (slot 9) or the hotbar (slot 0).
        own.method_5447(9, Game.stack(Game.HELMET, 1));
        own.method_5447(0, Game.stack(class_1802.field_8833, 1));
        assertEquals("moved", shiftClick(9));
        assertEquals("moved", shiftClick(0));
        assertEquals("1 iron_helmet", own.method_5438(39).toString());
        assertEquals("1 elytra", own.method_5438(38).toString());
    }

    @Test
    void shiftClickMovesOtherItemsBetweenHotbarAndMainMerging() {
        own.method_5447(39, Game.stack(Game.HELMET, 1));
        // With slot 39 already worn, the second helmet cannot be equipped and is moved like any
        // other item.
        own.method_5447(0, Game.stack(Game.HELMET, 1));
        own.method_5447(12, Game.stack(Game.BREAD, 50));
        own.method_5447(1, Game.stack(Game.BREAD, 20));
        assertEquals("moved", shiftClick(0));
        assertEquals("1 iron_helmet", own.method_5438(9).toString());
        // Bread 20 from hotbar slot 1 tops up the 50 in slot 12 by 14 to reach 64. The remaining 6
        // go to slot 10, the first empty main slot now that 9 holds the helmet.
        assertEquals("moved", shiftClick(1));
        assertEquals(List.of("64 bread", "6 bread"), List.of(own.method_5438(12).toString(), own.method_5438(10).toString()));
        // From the main part, the helmet goes back to the hotbar, into its first free slot 0, not
        // to the occupied slot 39.
        assertEquals("moved", shiftClick(9));
        assertEquals("1 iron_helmet", own.method_5438(0).toString());
    }

    @Test
    void shiftClickMovesOffhandAndArmourToMainThenHotbar() {
        own.method_5447(40, Game.stack(Game.BREAD, 3));
        assertEquals("moved", shiftClick(40));
        assertEquals("3 bread", own.method_5438(9).toString());
        // Unstackable swords fill all of slots 9 to 35, so the boots from slot 36 fall back to
        // hotbar slot 0.
        for (int slot = 9; slot < 36; slot++) {
            own.method_5447(slot, Game.stack(SWORD, 1));
        }
        own.method_5447(36, Game.stack(new class_1792("iron_boots", 1), 1));
        assertEquals("moved", shiftClick(36));
        assertEquals("1 iron_boots", own.method_5438(0).toString());
    }

    @Test
    void targetSlotsRefuseClicksAndMenuClosesPastSixBlocks() {
        target.method_31548().method_5447(0, Game.stack(SWORD, 1));
        PeekScreenHandler syncedMenu = new PeekScreenHandler(1, own, new SyncedPlayerInventory(target), target);
        // Every click type on the target's slot 73 must leave the cursor empty and the shown stack
        // unchanged.
        for (class_1713 action : class_1713.values()) {
            syncedMenu.method_7593(73, 0, action, viewer);
        }
        assertTrue(syncedMenu.cursor().method_7960());
        assertEquals("1 diamond_sword", syncedMenu.field_7761.get(73).method_7677().toString());

        PeekScreenHandler plainMenu = new PeekScreenHandler(1, own, new class_1277(41), target);
        // Six blocks away still counts as within reach; 6.5 does not.
        target.setPosition(6, 64, 0);
        assertTrue(plainMenu.method_7597(viewer));
        target.setPosition(6.5, 64, 0);
        assertFalse(plainMenu.method_7597(viewer));
    }

    @Test
    void syncedInventoryRefreshesOnFifthReadAndStaysReadOnly() {
        SyncedPlayerInventory synced = new SyncedPlayerInventory(target);
        target.method_31548().method_5447(0, Game.stack(Game.BREAD, 7));
        // The view was made before the bread was placed. Reads one to four still return the
        // earlier empty slot, and the fifth picks up the bread.
        for (int read = 1; read < 5; read++) {
            assertTrue(synced.method_5438(0).method_7960());
        }
        assertEquals("7 bread", synced.method_5438(0).toString());

        // None of method_5447, method_5434 or method_5441 changes what is read back.
        synced.method_5447(0, Game.stack(SWORD, 1));
        synced.method_5434(0, 3);
        synced.method_5441(0);
        assertEquals("7 bread", synced.method_5438(0).toString());

        assertTrue(synced.method_5443(viewer));
        // The view's own reach ends short of 5.5, below the menu's 6. A disconnected target makes
        // it invalid even at 1 block.
        target.setPosition(5.5, 64, 0);
        assertFalse(synced.method_5443(viewer));
        target.setPosition(1, 64, 0);
        target.disconnect();
        assertFalse(synced.method_5443(viewer));
    }

    @Test
    void screenWithoutValidUuidShowsPlaceholderTitle() {
        game.join(viewer, null);
        class_1661 inventory = game.client.field_1724.method_31548();
        // The constructor here takes only an id and the inventory. A title that does not parse as
        // a UUID gives the target heading §c.
        game.client.method_1507(new PeekScreen(new PeekScreenHandler(1, inventory), inventory, class_2561.method_43470("PEEK:not-a-uuid")));
        assertEquals(List.of("§aYour Inventory", "§cTarget's Inventory"), game.texts());
    }
}
