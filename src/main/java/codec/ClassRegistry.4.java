/*
 * Declares one operation that takes a RegistryEntry; implementations decide its handling.
 */
package codec;

public interface ClassRegistry {
  void register(RegistryEntry entry);
}
