package net.velvalix.invpeeker.screen;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3917;
import net.minecraft.class_7923;

public class ModScreenHandlers {

    public static final class_3917<PeekScreenHandler> PEEK_SCREEN_HANDLER =
            class_2378.method_10230(class_7923.field_41187,
                    class_2960.method_60655("invpeeker", "peek_inventory"),
                    new class_3917<>(PeekScreenHandler::new, null));


    /**
     * Calling this only forces the class to load, so the static field above registers exactly once
     * before any handler is built.
     */
    public static void initialize() {
        // This method intentionally left empty
        // The static field initialization above handles registration
    }
}
