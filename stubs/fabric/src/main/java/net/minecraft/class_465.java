// Stand-in for Minecraft's class_465 (HandledScreen): draws its background with the backdrop, then the slots' items and the labels.
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 {
    protected final T handler;
    protected int field_2792 = 176, field_2779 = 166, field_25270;

    protected class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        this.handler = handler;
        this.field_25270 = field_2779 - 94;
    }

    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);

    protected void method_2388(class_332 context, int mouseX, int mouseY) {
        // Only the title is drawn here, while Minecraft also labels the player inventory at
        // field_25270.
        context.method_51439(field_22793, title(), left() + 8, top() + 6, 0xFF404040, false);
    }

    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25420(context, mouseX, mouseY, delta);
        method_2389(context, delta, mouseX, mouseY);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        for (class_1735 slot : handler.field_7761) {
            if (slot.method_7681()) {
                context.draws.add(new class_332.Draw("item", slot.method_7677(), left() + slot.x, top() + slot.y));
            }
        }
        method_2388(context, mouseX, mouseY);
    }

    protected void method_2380(class_332 context, int mouseX, int mouseY) {
        for (class_1735 slot : handler.field_7761) {
            int x = left() + slot.x, y = top() + slot.y;
            // The carried stack is not checked here, while Minecraft shows no tooltip while an
            // item is on the cursor.
            if (slot.method_7681() && mouseX >= x && mouseX < x + 16 && mouseY >= y && mouseY < y + 16) {
                context.draws.add(new class_332.Draw("tooltip", slot.method_7677(), mouseX, mouseY));
            }
        }
    }

    @Override
    public void method_25419() {
        field_22787.field_1724.method_7346();
        super.method_25419();
    }

    // Host side: the menu shown, a click on one of its slots (made on the client and on the server, as the game does), and closing.
    public T handler() { return handler; }

    public void click(int slotIndex, int button, class_1713 actionType) {
        handler.method_7593(slotIndex, button, actionType, field_22787.field_1724);
        class_3222 player = field_22787.joined();
        player.field_7512.method_7593(slotIndex, button, actionType, player);
    }

    @Override
    public void removed() { handler.method_7595(field_22787.field_1724); }

    private int left() { return (field_22789 - field_2792) / 2; }

    private int top() { return (field_22790 - field_2779) / 2; }
}
