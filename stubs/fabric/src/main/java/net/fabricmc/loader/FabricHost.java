// Stand-in for Fabric Loader: reads each fabric.mod.json on the class path and runs its main, then its client entry points.
package net.fabricmc.loader;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

public final class FabricHost {
    public static void load() {
        try {
            List<JsonObject> mods = new ArrayList<>();
            for (URL url : Collections.list(FabricHost.class.getClassLoader().getResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    mods.add(JsonParser.parseReader(reader).getAsJsonObject());
                }
            }
            for (String stage : List.of("main", "client")) {
                for (JsonObject mod : mods) {
                    JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
                    if (entrypoints == null || !entrypoints.has(stage)) {
                        continue;
                    }
                    for (JsonElement entrypoint : entrypoints.getAsJsonArray(stage)) {
                        // Only plain class names with a no-argument constructor work here. The
                        // real loader also accepts entries written as objects with a value and an
                        // adapter, and member references such as Class::field.
                        Object instance = Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance();
                        if (stage.equals("main")) {
                            ((ModInitializer) instance).onInitialize();
                        } else {
                            ((ClientModInitializer) instance).onInitializeClient();
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not load the mods", e);
        }
    }
}
