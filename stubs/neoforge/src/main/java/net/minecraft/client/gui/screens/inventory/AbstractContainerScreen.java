// Stand-in for Minecraft's AbstractContainerScreen: draws its background with the backdrop, then the slots' items and the labels.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected final T menu;
    protected int imageWidth = 176, imageHeight = 166, inventoryLabelY;

    protected AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
        super(title);
        this.menu = menu;
        this.inventoryLabelY = imageHeight - 94;
    }

    protected abstract void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

    protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) {
        // Only the title is drawn here, while Minecraft's renderLabels also draws the player
        // inventory's label at inventoryLabelY.
        graphics.drawString(font, getTitle(), left() + 8, top() + 6, 0xFF404040, false);
    }

    @Override
    public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.renderBackground(graphics, mouseX, mouseY, partialTick);
        renderBg(graphics, partialTick, mouseX, mouseY);
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.render(graphics, mouseX, mouseY, partialTick);
        for (Slot slot : menu.slots) {
            if (slot.hasItem()) {
                graphics.draws.add(new GuiGraphics.Draw("item", slot.getItem(), left() + slot.x, top() + slot.y));
            }
        }
        renderLabels(graphics, mouseX, mouseY);
    }

    protected void renderTooltip(GuiGraphics graphics, int mouseX, int mouseY) {
        for (Slot slot : menu.slots) {
            int x = left() + slot.x, y = top() + slot.y;
            // Unlike Minecraft, which shows a tooltip only while nothing is carried, this stub
            // ignores the carried stack and tests each slot's 16-by-16 box.
            if (slot.hasItem() && mouseX >= x && mouseX < x + 16 && mouseY >= y && mouseY < y + 16) {
                graphics.draws.add(new GuiGraphics.Draw("tooltip", slot.getItem(), mouseX, mouseY));
            }
        }
    }

    public T getMenu() { return menu; }

    // Host side: a click on one of the menu's slots.
    public void click(int slotIndex, int button, ClickType clickType) {
        menu.clicked(slotIndex, button, clickType, minecraft.player);
    }

    @Override
    public void removed() { menu.removed(minecraft.player); }

    private int left() { return (width - imageWidth) / 2; }

    private int top() { return (height - imageHeight) / 2; }
}
