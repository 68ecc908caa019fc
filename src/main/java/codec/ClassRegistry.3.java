/*
 * Bundles an integer id with a name and a path string as public mutable fields, with no
 * validation.
 */
package codec;

public final class ClassRegistry {
    public int registryId;
    public String registryName;
    public String registryPath;
}
