/*
 * Pairs an LCDUI Image with a long value, both public and mutable.
 */
package c;

import javax.microedition.lcdui.Image;

public final class AppIcon {
    public Image image;
    public long stamp;
}
