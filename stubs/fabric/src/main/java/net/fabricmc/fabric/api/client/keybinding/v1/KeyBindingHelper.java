// Stand-in for Fabric API's KeyBindingHelper: keeps the mods' key bindings, as the options screen lists them.
package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_304;

public final class KeyBindingHelper {
    private static final List<class_304> REGISTERED = new ArrayList<>();

    public static class_304 registerKeyBinding(class_304 keyBinding) {
        REGISTERED.add(keyBinding);
        return keyBinding;
    }

    // Host side: the bindings registered so far.
    public static List<class_304> registered() { return List.copyOf(REGISTERED); }
}
