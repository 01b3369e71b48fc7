/*
 * Runs the whole peek flow through the loaded mod and checks each effect a player can notice. Each
 * test gets a fresh Game and a viewer at the origin. game.player puts other players on the x axis
 * at y 64, so a player's x is its distance from the viewer. Input goes in through the client
 * (useEntity while sneaking, a key press then tick, closing the screen) or as payloads given to
 * ClientPlayNetworking.send, which reaches the server receiver before it returns. Results are read
 * from the server player's open menu field_7512, the sounds each player records in heard, the
 * payloads in received, and the text the client screen draws.
 */
package net.velvalix.invpeeker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStreamReader;
import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_7923;
import net.velvalix.invpeeker.client.PeekManager;
import net.velvalix.invpeeker.network.ClientboundPeekUpdatePayload;
import net.velvalix.invpeeker.network.OpenPeekScreenPayload;
import net.velvalix.invpeeker.screen.ModScreenHandlers;
import net.velvalix.invpeeker.screen.PeekScreen;
import net.velvalix.invpeeker.screen.PeekScreenHandler;
import org.junit.jupiter.api.Test;

class InvPeekerTest {
    private final Game game = new Game();
    private final class_3222 viewer = game.player("Viewer", 0);

    @Test
    void loadingRegistersMenuTypePayloadsAndKey() throws Exception {
        assertEquals(ModScreenHandlers.PEEK_SCREEN_HANDLER, class_7923.field_41187.get(class_2960.method_60655("invpeeker", "peek_inventory")));
        // A joined client is needed here because ClientPlayNetworking.send routes to the server
        // player that the client has joined.
        game.join(viewer, null);
        // Each payload type has a codec in one direction only. Sending the open request to a
        // client, or the update to the server, finds no codec, so transmit throws.
        assertThrows(IllegalArgumentException.class, () -> ServerPlayNetworking.send(viewer, new OpenPeekScreenPayload(viewer.method_5667())));
        assertThrows(IllegalArgumentException.class, () -> ClientPlayNetworking.send(new ClientboundPeekUpdatePayload(viewer.method_5667(), true)));

        // The mod's binding is found by its key code, 85; orElseThrow fails the test when no
        // registered binding uses that code.
        class_304 key = KeyBindingHelper.registered().stream().filter(binding -> binding.code() == 85).findFirst().orElseThrow();
        JsonObject lang = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/assets/invpeeker/lang/en_us.json"))).getAsJsonObject();
        assertTrue(lang.has(key.translationKey()) && lang.has(key.category()));
    }

    @Test
    void shiftRightClickNearPlayerOpensPeek() {
        // Target at 3 is within reach. Near at 20 and Far at 40 show who is told about the peek:
        // Near gets the start update and Far gets nothing.
        class_3222 target = game.player("Target", 3);
        target.method_31548().method_5447(0, Game.stack(Game.BREAD, 5));
        class_3222 near = game.player("Near", 20);
        class_3222 far = game.player("Far", 40);

        // join returns the client's own copy of the target, found by UUID. field_5812, rather than
        // the pass value field_5811, means the callback handled the click and stopped the chain.
        assertEquals(class_1269.field_5812, game.client.useEntity(game.join(viewer, target)));

        PeekScreenHandler menu = assertInstanceOf(PeekScreenHandler.class, viewer.field_7512);
        // Menu slot 73 shows the target's slot 0, and assertNotSame shows it is a different stack
        // object from the one in the target's inventory.
        class_1799 shown = menu.field_7761.get(73).method_7677();
        assertEquals("5 bread", shown.toString());
        assertNotSame(target.method_31548().method_5438(0), shown);
        assertEquals(List.of(class_3417.field_14952, class_3417.field_15019), target.heard);
        // true is the flag that isStarting reads. The payload names the viewer, not the target.
        assertEquals(List.of(new ClientboundPeekUpdatePayload(viewer.method_5667(), true)), near.received);
        assertTrue(far.received.isEmpty());
        assertTrue(PeekManager.isPeeking(game.client.field_1724));
        assertEquals(List.of(class_3417.field_17481), game.client.field_1724.heard);

        PeekScreen screen = assertInstanceOf(PeekScreen.class, game.client.field_1755);
        // The title carries the target's UUID after PEEK:. When it resolves, the target heading
        // gets §6; when it doesn't parse, it gets §c (see PeekMenuTest).
        assertEquals("PEEK:" + target.method_5667(), screen.title().getString());
        assertEquals(List.of("§aYour Inventory", "§6Target's Inventory"), game.texts());
    }

    @Test
    void shiftRightClickTooFarOrStandingSendsNothing() {
        class_3222 target = game.player("Target", 8);
        class_1657 seen = game.join(viewer, target);
        assertEquals(class_1269.field_5811, game.client.useEntity(seen));
        assertEquals(List.of(class_3417.field_14624.comp_349()), game.client.field_1724.heard);

        // Both the server target and the client's copy move back to 3, so standing up is the only
        // reason left for the second pass.
        target.setPosition(3, 64, 0);
        seen.setPosition(3, 64, 0);
        game.client.field_1724.setSneaking(false);
        assertEquals(class_1269.field_5811, game.client.useEntity(seen));
        assertTrue(viewer.received.isEmpty());
        assertNull(viewer.field_7512);
    }

    @Test
    void quickPeekKeyRequestsNearestPlayerInRange() {
        // Farther is made first, yet Nearer is chosen, so the key picks by distance and not by
        // creation order.
        game.player("Farther", 4);
        class_3222 nearer = game.player("Nearer", 2);
        game.join(viewer, null);
        class_304.press(85);
        game.client.tick();
        assertEquals("PEEK:" + nearer.method_5667(), game.client.field_1755.title().getString());

        // Alone has Away 6 blocks off and everyone else at least 96 away, so nothing is in the
        // key's reach: no menu opens and no update arrives.
        class_3222 alone = game.player("Alone", 100);
        game.player("Away", 106);
        game.join(alone, null);
        class_304.press(85);
        game.client.tick();
        assertNull(alone.field_7512);
        assertTrue(alone.received.isEmpty());
    }

    @Test
    void serverRefusesSelfFarAndOtherDimension() {
        // Far at 6 is refused even though an open menu stays valid at exactly 6 (see
        // PeekMenuTest), so opening needs the target closer than keeping the menu open does.
        class_3222 far = game.player("Far", 6);
        class_3222 elsewhere = new class_3222(game.server.world("the_nether"), "Elsewhere");
        game.join(viewer, null);

        ClientPlayNetworking.send(new OpenPeekScreenPayload(viewer.method_5667()));
        ClientPlayNetworking.send(new OpenPeekScreenPayload(far.method_5667()));
        assertEquals(List.of(class_3417.field_14624.comp_349(), class_3417.field_14624.comp_349()), viewer.heard);
        // A target in another world is refused without a sound: heard still holds only the two
        // earlier entries.
        ClientPlayNetworking.send(new OpenPeekScreenPayload(elsewhere.method_5667()));
        assertEquals(2, viewer.heard.size());
        assertNull(viewer.field_7512);
        assertTrue(far.heard.isEmpty() && elsewhere.heard.isEmpty() && viewer.received.isEmpty());
    }

    @Test
    void secondRequestClosesThePeekBeforeStartingAgain() {
        class_3222 target = game.player("Target", 3);
        game.client.useEntity(game.join(viewer, target));
        ClientPlayNetworking.send(new OpenPeekScreenPayload(target.method_5667()));
        // The viewer gets start, stop, start, so the running peek is ended before the new one
        // begins, and the client ends up peeking.
        assertEquals(List.of(true, false, true), viewer.received.stream().map(payload -> ((ClientboundPeekUpdatePayload) payload).isStarting()).toList());
        assertTrue(PeekManager.isPeeking(game.client.field_1724));
    }

    @Test
    void closingTellsTheSamePlayersAndPlaysCloseSounds() {
        class_3222 target = game.player("Target", 3);
        class_3222 near = game.player("Near", 20);
        game.client.useEntity(game.join(viewer, target));

        game.client.field_1755.method_25419();
        // After its two opening sounds, the target hears two closing ones, and the viewer hears
        // one sound on the server.
        assertEquals(List.of(class_3417.field_14952, class_3417.field_15019, class_3417.field_15206, class_3417.field_14941), target.heard);
        assertEquals(List.of(class_3417.field_17482), viewer.heard);
        // Near's first payload was the start update; this second one is the stop, so the same
        // nearby player is told about both.
        assertEquals(new ClientboundPeekUpdatePayload(viewer.method_5667(), false), near.received.get(1));
        assertFalse(PeekManager.isPeeking(game.client.field_1724));
        assertNull(game.client.field_1755);
    }
}
