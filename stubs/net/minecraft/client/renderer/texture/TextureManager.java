package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

/** Stand-in for Minecraft's TextureManager: binding looks the texture up on the classpath. */
public class TextureManager {
    public void func_110577_a(ResourceLocation location) {
        // This throws; Minecraft substitutes a placeholder.
        if (TextureManager.class.getResource("/assets/" + location.domain + "/" + location.path) == null) {
            throw new IllegalStateException("Missing texture " + location);
        }
    }
}
