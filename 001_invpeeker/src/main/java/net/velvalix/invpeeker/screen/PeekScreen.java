/*
 * Draws a screen of two identical 176×166 inventory panels side by side with a 20 px gap: the
 * viewer's own slots on the left and the target's read-only slots on the right, both from
 * PeekScreenHandler. The constructor reads the target's UUID from a title of the form
 * "PEEK:<uuid>" and hands it to the handler. method_2389 and method_25394 then ask the handler
 * each frame for the target player, which they use for the right-hand model and name. method_25394
 * draws the panel titles itself, and method_2388 is left empty so no other labels are drawn over
 * them.
 */
package net.velvalix.invpeeker.screen;

import java.util.UUID;

import net.minecraft.class_10799;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;
import net.minecraft.class_490;
import net.minecraft.class_746;

public class PeekScreen extends class_465<PeekScreenHandler> {
    private static final class_2960 TEXTURE = class_2960.method_60655("minecraft", "textures/gui/container/inventory.png");
    private final PeekScreenHandler handler;
    private UUID targetUuid;

    // Layout: two inventories side by side
    private static final int INVENTORY_WIDTH = 176;
    private static final int GAP = 20;
    /**
     * 176 * 2 + 20 = 372, the full width that both panels are centred by.
     */
    private static final int TOTAL_WIDTH = INVENTORY_WIDTH * 2 + GAP;
    private static final int BACKGROUND_HEIGHT = 166;

    public PeekScreen(PeekScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        this.handler = handler;

        // These values feed the centring in method_2389 and method_25394; field_25270 comes to 166
        // - 94 = 72.
        this.field_2792 = TOTAL_WIDTH;
        this.field_2779 = BACKGROUND_HEIGHT;
        this.field_25270 = this.field_2779 - 94;

        // Extract UUID from title
        String titleString = title.getString();
        // substring(5) drops the five "PEEK:" characters. A remainder that is not a UUID throws
        // IllegalArgumentException, which is swallowed and leaves the handler's UUID unchanged. A
        // title without the prefix is not parsed at all.
        if (titleString.startsWith("PEEK:")) {
            try {
                UUID uuid = UUID.fromString(titleString.substring(5));
                handler.setTargetPlayerUuid(uuid);
                targetUuid = uuid;
            } catch (IllegalArgumentException ignored) {
            }
        }
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        // Example: with field_22789 at 640, x = (640 - 372) / 2 = 134, and the right panel starts
        // at 134 + 176 + 20 = 330.
        int x = (this.field_22789 - this.field_2792) / 2;
        int y = (this.field_22790 - this.field_2779) / 2;

        // Draw our player inventory
        context.method_25290(class_10799.field_56883, TEXTURE, x, y, 0.0F, 0.0F, INVENTORY_WIDTH, this.field_2779, 256, 256);

        // Draw target inventory (right side)
        int rightX = x + INVENTORY_WIDTH + GAP;
        // Both panels copy the same 176×166 region from texture origin 0,0, so the right backdrop
        // is identical to the left.
        context.method_25290(class_10799.field_56883, TEXTURE, rightX, y, 0.0F, 0.0F, INVENTORY_WIDTH, this.field_2779, 256, 256);

        // Draw our player model (left side)
        class_746 player = this.field_22787.field_1724;
        if (player != null) {
            // The model box runs from x+26,y+8 to x+75,y+78, which is 49×70 px. The right-hand
            // model below uses the same offsets measured from rightX.
            class_490.method_2486(context, x + 26, y + 8, x + 75, y + 78, 30, 0.0625f, mouseX, mouseY, player);
        }

        // Draw target player model (right side)
        class_1657 targetPlayer = handler.getTargetPlayer();
        // getTargetPlayer returns null until the UUID matches a player in the client world.
        // Because it is called every frame, the lookup is retried until the player is found.
        if (targetPlayer != null) {
            int rightSkinX = rightX + 26;
            class_490.method_2486(context, rightSkinX, y + 8, rightSkinX + 49, y + 78, 30, 0.0625f, mouseX, mouseY, targetPlayer);
        }
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Order matters: each call paints over the previous one, so method_2380 goes last. The
        // host has already drawn the backdrop and method_2389 for this frame.
        super.method_25394(context, mouseX, mouseY, delta);
        this.method_2380(context, mouseX, mouseY);

        int x = (this.field_22789 - this.field_2792) / 2;
        int y = (this.field_22790 - this.field_2779) / 2;

        // Calculate positions
        int rightX = x + INVENTORY_WIDTH + GAP;

        // Always show "Your Inventory" in green
        class_2561 selfTitle = class_2561.method_43470("§aYour Inventory");
        int selfTitleWidth = this.field_22793.method_27525(selfTitle);
        // Centring example: a title 80 px wide starts at x + (176 - 80) / 2 = x + 48. It is drawn
        // 12 px above the panel top.
        int selfTitleX = x + (INVENTORY_WIDTH - selfTitleWidth) / 2;
        context.method_51439(this.field_22793, selfTitle, selfTitleX, y - 12, 0xFFFFFFFF, true);

        // Show target name with color, or a placeholder title if the target is unknown
        class_1657 target = handler.getTargetPlayer();
        if (target != null) {
            class_2561 targetTitle = class_2561.method_43470("§6" + target.method_5477().getString() + "'s Inventory");
            int targetTitleWidth = this.field_22793.method_27525(targetTitle);
            int targetTitleX = rightX + (INVENTORY_WIDTH - targetTitleWidth) / 2;
            context.method_51439(this.field_22793, targetTitle, targetTitleX, y - 12, 0xFFFFFFFF, true);
        } else {
            // The placeholder is drawn at y + 6, inside the panel, while the named title sits at y
            // - 12 above it.
            class_2561 targetTitle = class_2561.method_43470("§cTarget's Inventory");
            int targetTitleWidth = this.field_22793.method_27525(targetTitle);
            int targetTitleX = rightX + (INVENTORY_WIDTH - targetTitleWidth) / 2;
            context.method_51439(this.field_22793, targetTitle, targetTitleX, y + 6, 0xFFFFFFFF, true);
        }
    }

    /**
     * Left empty so the default labels are not drawn alongside the custom titles in method_25394.
     */
    @Override
    protected void method_2388(class_332 context, int mouseX, int mouseY) {
        // Don't call super - we'll draw custom titles in render()
    }

    @Override
    public void method_25419() {
        super.method_25419();
    }

    /**
     * Returns false in every case.
     */
    @Override
    public boolean method_25421() {
        return false;
    }
}
