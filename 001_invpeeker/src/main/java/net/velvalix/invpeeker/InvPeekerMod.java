/*
 * Common initializer: registers both payload types with their codecs, then the screen handler
 * type, then the server-side receivers, logging before and after.
 */
package net.velvalix.invpeeker;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.velvalix.invpeeker.network.ClientboundPeekUpdatePayload;
import net.velvalix.invpeeker.network.OpenPeekScreenPayload;
import net.velvalix.invpeeker.network.PeekScreenNetworking;
import net.velvalix.invpeeker.screen.ModScreenHandlers;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InvPeekerMod implements ModInitializer {
	/**
	 * This is also the logger name; the payload IDs spell out "invpeeker" separately, so changing
	 * this does not change them.
	 */
	public static final String MOD_ID = "invpeeker";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("Inventory Peeker initializing...");

		// Register payload types
		PayloadTypeRegistry.playC2S().register(OpenPeekScreenPayload.ID, OpenPeekScreenPayload.CODEC);
		// Payload types must be registered before any receiver for their IDs is registered, which
		// happens in PeekScreenNetworking.register() and in the client initializer.
		PayloadTypeRegistry.playS2C().register(ClientboundPeekUpdatePayload.ID, ClientboundPeekUpdatePayload.CODEC);

		// Register the peek screen handler
		ModScreenHandlers.initialize();

		// Register networking handlers
		PeekScreenNetworking.register();

		LOGGER.info("Inventory Peeker initialized successfully!");
	}
}
