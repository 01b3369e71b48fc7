// Stand-in for Minecraft's Font: 6 pixels a character; a formatting code (section sign and one character) takes none.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Font {
    public int width(Component text) {
        String string = text.getString();
        int width = 0;
        for (int i = 0; i < string.length(); i++) {
            if (string.charAt(i) == '\u00a7') {
                i++;
            } else {
                width += 6;
            }
        }
        return width;
    }
}
