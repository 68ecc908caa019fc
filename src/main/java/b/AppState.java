/*
 * Mutable holder of seven public fields, set by the constructor and open to direct reads and
 * writes afterward.
 */
package b;

public final class AppState {
   public int addTask;

   public int appVersion;

   public int appBuild;

   public String label;

   public String tag;

   public int priority;

   public int limit;

   /**
    * appBuild comes first, as a byte widened to int, so arguments don't follow field order.
    */
   public AppState(byte appBuild, int addTask, int appVersion, String label, String tag, int priority, int limit) {

      this.addTask = addTask;


      this.appVersion = appVersion;
      this.appBuild = appBuild;
      this.label = label;
      this.tag = tag;
      this.priority = priority;
      this.limit = limit;
   }
}
