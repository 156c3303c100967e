/* Stand-in for Fabric Loader's ModInitializer: not Fabric's code. */
package net.fabricmc.api;

/** A mod's "main" entrypoint; the loader calls onInitialize once, at start. */
public interface ModInitializer {
    void onInitialize();
}
