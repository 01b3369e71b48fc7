package net.velvalix.invpeeker.screen;

import java.util.UUID;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

/**
 * Shows the viewer's inventory on the left and the target's on the right, side by side in one
 * 372-pixel-wide image.
 */
public class PeekScreen extends AbstractContainerScreen<PeekScreenHandler> {
    // Use standard inventory background
    private static final ResourceLocation TEXTURE = 
        ResourceLocation.withDefaultNamespace("textures/gui/container/inventory.png");
    
    private final PeekScreenHandler handler;
    private UUID targetUuid;
    
    private static final int INVENTORY_WIDTH = 176;
    /**
     * INVENTORY_WIDTH and GAP must match PeekScreenHandler, whose right-hand slot x positions use
     * the same 196-pixel offset.
     */
    private static final int GAP = 20;
    private static final int TOTAL_WIDTH = INVENTORY_WIDTH * 2 + GAP; // 372 total width
    private static final int BACKGROUND_HEIGHT = 166;
    
    public PeekScreen(PeekScreenHandler handler, Inventory inventory, Component title) {
        super(handler, inventory, title);
        this.handler = handler;
        this.imageWidth = TOTAL_WIDTH;
        this.imageHeight = BACKGROUND_HEIGHT;
        this.inventoryLabelY = this.imageHeight - 94;
        
        // Extract UUID from title if provided
        String titleString = title.getString();
        // The title carries the target as "PEEK:" followed by a UUID string, and substring(5)
        // drops the five-character prefix. A title without the prefix, or with a malformed UUID,
        // leaves the handler with no target, so the right side shows the red placeholder title and
        // no model.
        if (titleString.startsWith("PEEK:")) {
            try {
                UUID uuid = UUID.fromString(titleString.substring(5));
                handler.setTargetPlayerUuid(uuid);
                this.targetUuid = uuid;
            } catch (IllegalArgumentException e) {
                // Not a valid UUID; the target stays unset
            }
        }
    }
    
    @Override
    protected void renderBg(GuiGraphics context, float delta, int mouseX, int mouseY) {
        // Centers the double-width image. For example, a 480-wide screen gives x = (480 - 372) / 2
        // = 54 and rightX = 54 + 196 = 250.
        int x = (width - imageWidth) / 2;
        int y = (height - imageHeight) / 2;
        
        // Draw main background for both inventories
        // Left side - player's inventory
        context.blit(RenderPipelines.GUI_TEXTURED, TEXTURE, x, y, 0, 0, INVENTORY_WIDTH, BACKGROUND_HEIGHT, 256, 256);
        
        // Right side - target's inventory
        int rightX = x + INVENTORY_WIDTH + GAP;
        context.blit(RenderPipelines.GUI_TEXTURED, TEXTURE, rightX, y, 0, 0, INVENTORY_WIDTH, BACKGROUND_HEIGHT, 256, 256);
        
        // Render players in their inventory positions
        
        // Player's model
        final LocalPlayer player = this.minecraft.player;
        // The client player can be null while no world is loaded, so the model is skipped then.
        if (player != null) {
            // Left player position - same as standard inventory
            InventoryScreen.renderEntityInInventoryFollowsMouse(
                context,
                x + 26,
                y + 8,
                x + 75,
                y + 78,
                30,
                0.0625F,
                mouseX,
                mouseY,
                player
            );
        }
        
        // Target's model
        final Player targetPlayer = handler.getTargetPlayer();
        // Stays null until the target is loaded in the client level; until then only the
        // background panel is drawn.
        if (targetPlayer != null) {
            // Right player position, mirroring the left one
            int rightSkinX = rightX + 26;
            
            InventoryScreen.renderEntityInInventoryFollowsMouse(
                context,
                rightSkinX,
                y + 8,
                rightSkinX + 49, // Maintain same width as left (75-26=49)
                y + 78,
                30,
                0.0625F,
                mouseX,
                mouseY,
                targetPlayer
            );
        }
    }
    
    @Override
    public void render(GuiGraphics context, int mouseX, int mouseY, float delta) {
        // Order matters: the framework has already drawn the background and renderBg, and
        // super.render draws the slots, so the titles go last so they sit on top.
        super.render(context, mouseX, mouseY, delta);
        renderTooltip(context, mouseX, mouseY);
        
        // Add titles above the inventories
        int x = (width - imageWidth) / 2;
        int y = (height - imageHeight) / 2;
        int rightX = x + INVENTORY_WIDTH + GAP;
        
        // Place titles 12 pixels above the inventory top
        Component selfTitle = Component.literal("§aYour Inventory");
        int selfTitleWidth = font.width(selfTitle);
        // Each title is centered over its 176-wide panel. A title wider than the panel gives a
        // negative offset and extends past the panel's left edge.
        int selfTitleX = x + (INVENTORY_WIDTH - selfTitleWidth) / 2;
        context.drawString(font, selfTitle, selfTitleX, y - 12, 0xFFFFFFFF, true);
        
        Player target = handler.getTargetPlayer();
        if (target != null) {
            // §6 and §c are Minecraft formatting codes for gold and red; §a above is green.
            Component targetTitle = Component.literal("§6" + target.getName().getString() + "'s Inventory");
            int targetTitleWidth = font.width(targetTitle);
            int targetTitleX = rightX + (INVENTORY_WIDTH - targetTitleWidth) / 2;
            context.drawString(font, targetTitle, targetTitleX, y - 12, 0xFFFFFFFF, true);
        } else {
            Component targetTitle = Component.literal("§cTarget's Inventory");
            int targetTitleWidth = font.width(targetTitle);
            int targetTitleX = rightX + (INVENTORY_WIDTH - targetTitleWidth) / 2;
            context.drawString(font, targetTitle, targetTitleX, y - 12, 0xFFFFFFFF, true);
        }
    }
    
    @Override
    protected void renderLabels(GuiGraphics context, int mouseX, int mouseY) {
        // Suppress the default title and inventory labels
    }
    
    @Override
    public void onClose() {
        super.onClose();
    }
    
    @Override
    public boolean isPauseScreen() {
        // Returning false keeps a single-player world running while the screen is open.
        return false;
    }
}
