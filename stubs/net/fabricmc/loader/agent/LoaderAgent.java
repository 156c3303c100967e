/*
 * Stand-in for Fabric Loader: not Fabric's code. A Java agent that loads the mods found on the
 * class path the way the loader does, so that tests and the example meet woven classes.
 */
package net.fabricmc.loader.agent;

import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.fabricmc.api.ModInitializer;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

/**
 * Reads every fabric.mod.json on the class path, hands its "mixins" configs to Mixin, weaves each
 * game and mod class as it loads, then calls onInitialize on the "main" entrypoints.
 */
public final class LoaderAgent {

    private LoaderAgent() {}

    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        ClassLoader loader = ClassLoader.getSystemClassLoader();
        List<JsonObject> mods = new ArrayList<>();
        for (URL url : Collections.list(loader.getResources("fabric.mod.json"))) {
            try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                mods.add(new Gson().fromJson(reader, JsonObject.class));
            }
        }

        MixinBootstrap.init();
        for (JsonObject mod : mods) {
            if (mod.has("mixins")) {
                // Entries must be strings and all are added on every side; Fabric also takes
                // objects with "config" and "environment".
                for (JsonElement config : mod.getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
            }
        }
        // The loader moves Mixin to its DEFAULT phase once every config is known.
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);

        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader classLoader, String className, Class<?> redefined,
                                    ProtectionDomain domain, byte[] bytes) {
                // Only game and mod classes are woven; the loader, Mixin and the JDK are left alone.
                if (classLoader == null || className == null || !className.startsWith("net/")
                        || className.startsWith("net/fabricmc/loader/")) return null;
                try {
                    return AgentMixinService.transformer().transformClassBytes(
                            className.replace('/', '.'), className.replace('/', '.'), bytes);
                } catch (Throwable failure) {
                    // The JVM would load the class unwoven; the loader stops the game instead.
                    failure.printStackTrace();
                    Runtime.getRuntime().halt(1);
                    return null;
                }
            }
        });

        for (JsonObject mod : mods) {
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints == null || !entrypoints.has("main")) continue;
            // Entries must be class-name strings; Fabric also takes objects with "value" and
            // "adapter".
            for (JsonElement entry : entrypoints.getAsJsonArray("main")) {
                ((ModInitializer) Class.forName(entry.getAsString(), true, loader)
                        .getDeclaredConstructor().newInstance()).onInitialize();
            }
        }
    }
}
