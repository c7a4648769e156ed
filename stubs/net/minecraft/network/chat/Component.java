// Stand-in for Minecraft's Component. With no language file, a translatable shows its key.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class Component {
    private String text;
    private ChatFormatting style;

    private Component(String text) {
        this.text = text;
    }

    public static Component m_130674_(String text) {
        return new Component(text);
    }

    public static Component m_237115_(String key) {
        return new Component(key);
    }

    public Component m_130946_(String text) {
        this.text += text;
        return this;
    }

    public Component m_130940_(ChatFormatting style) {
        this.style = style;
        return this;
    }

    @Override
    public String toString() {
        // Style code plus text here; Minecraft's toString gives a debug form.
        return (style == null ? "" : style) + text;
    }
}
