/*
 * Holds a version code, version name and build number as publicly writable instance fields.
 */
package codec;

public final class CodecConstants {
    public int versionCode;
    public String versionName;
    public int buildNumber;
}
