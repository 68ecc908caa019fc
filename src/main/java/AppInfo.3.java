/**
 * Public mutable record holding a byte tag, label, version and build numbers, a count, and arrays
 * of tags and handlers.
 */
public final class AppInfo {

  public byte     tag;
  public String   label;
  public int      appVersion;
  public int      appBuild;
  public int      count;

  public String   [] tags;
  public Handler  [] handlers;
}
