// Stand-in for the host (Minecraft): a text component, literal or translatable.
package net.minecraft.network.chat;

public record Component(boolean translatable, String text) {
    public static Component m_237119_() {
        return new Component(false, "");
    }

    public static Component m_237115_(String key) {
        return new Component(true, key);
    }

    public static Component m_237113_(String text) {
        return new Component(false, text);
    }
}
