package net.velvalix.invpeeker;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.velvalix.invpeeker.screen.ModScreenHandlers;

/**
 * The class NeoForge constructs for the mod: registers the peek menu type and binds its screen.
 */
@Mod("invpeeker")
public class InvPeekerMod {
    public InvPeekerMod(IEventBus modEventBus) {
        ModScreenHandlers.register(modEventBus);
        modEventBus.addListener(ModScreenHandlers::registerScreens);
    }
}
