// Stand-in for Minecraft's text component.
package net.minecraft.network.chat;

public interface Component {
    /** translatable */
    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key, true);
    }

    /** literal */
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, false);
    }

    /** The text as shown: translatable keys resolved from the en_us lang files, siblings appended. */
    String getString();
}
