package state;

import javax.microedition.lcdui.Image;

/**
 * Mutable holder pairing an {@link Image} with a timestamp.
 */
public final class ImageState {

    /**
     * Fields are public and unsynchronized, so threads sharing one instance must coordinate
     * access.
     */
    public Image  image;
    public long   timestamp;
}
