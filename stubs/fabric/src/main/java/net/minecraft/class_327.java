// Stand-in for Minecraft's class_327 (TextRenderer): 6 pixels a character; a formatting code (section sign and one character) takes none.
package net.minecraft;

public class class_327 {
    public int method_27525(class_2561 text) {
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
