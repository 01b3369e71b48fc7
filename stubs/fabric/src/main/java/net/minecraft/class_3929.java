// Stand-in for Minecraft's class_3929 (HandledScreens): the screen provider of each menu type, and opening a menu's screen on the client.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_3929 {
    private static final Map<class_3917<?>, class_3930<?, ?>> PROVIDERS = new HashMap<>();

    public static <M extends class_1703, U extends class_437> void method_17542(class_3917<? extends M> type, class_3930<M, U> provider) {
        if (PROVIDERS.putIfAbsent(type, provider) != null) {
            throw new IllegalStateException("Duplicate screen provider for " + type);
        }
    }

    // Host side: the client builds the menu from its type and the screen from the registered provider.
    @SuppressWarnings("unchecked")
    public static <T extends class_1703> void open(class_3917<T> type, class_310 client, int syncId, class_2561 title) {
        class_3930<T, ?> provider = (class_3930<T, ?>) PROVIDERS.get(type);
        if (provider == null) {
            throw new IllegalStateException("No screen provider for " + type);
        }
        class_1661 inventory = client.field_1724.method_31548();
        T menu = type.create(syncId, inventory);
        client.field_1724.field_7512 = menu;
        client.method_1507(provider.create(menu, inventory, title));
    }

    public interface class_3930<T extends class_1703, U extends class_437> {
        U create(T handler, class_1661 playerInventory, class_2561 title);
    }
}
