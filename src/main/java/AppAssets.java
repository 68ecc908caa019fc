/*
 * Plain mutable holder pairing an LCDUI Image with a long stamp.
 */
import javax.microedition.lcdui.Image;

public final class AppAssets
{
	public Image image;
	public long  stamp;
}
