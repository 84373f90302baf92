// Stand-in for Minecraft's font.
package net.minecraft.client.gui;

import java.awt.font.*;

public class Font {
    public final java.awt.Font awtFont = new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 9);
    public int width(String text) {
        // AWT widths, not Minecraft's font.
        return (int) awtFont.getStringBounds(text, new FontRenderContext(null, false, false)).getWidth();
    }
}
