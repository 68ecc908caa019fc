/*
 * Plain mutable holder for two byte markers and an integer build number.
 */
package app.codec;

public final class BuildInfo {
    public byte markerOne;
    public byte markerTwo;
    public int appBuild;
}
