/* Stand-in for Minecraft: see README. */
package net.minecraft.resources;

/** A namespaced id such as nostalgia:rd_132211. */
public record Identifier(String namespace, String path) {
    public static Identifier fromNamespaceAndPath(String namespace, String path) {
        // Any namespace and path are accepted here, unlike Minecraft, which throws on invalid
        // characters.
        return new Identifier(namespace, path);
    }

    public static Identifier withDefaultNamespace(String path) {
        return new Identifier("minecraft", path);
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
