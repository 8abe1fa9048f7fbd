package net.minecraft.util;

/** Stand-in for Minecraft's ResourceLocation: a domain and a path under assets/. */
public class ResourceLocation {
    public final String domain, path;

    public ResourceLocation(String domain, String path) {
        this.domain = domain;
        this.path = path;
    }

    @Override
    public String toString() {
        return domain + ":" + path;
    }
}
