/*
 * Overrides six element operations of the raw Vector, each locking the instance and passing
 * straight to the inherited method, so results and exceptions stay Vector's own.
 */
import java.util.Vector;

// A Vector whose element operations are synchronized.
public final class SyncVector extends Vector {
   synchronized
   public final void addElement(Object obj) {
      super.addElement(obj);
   }
   synchronized
   public final Object elementAt(int i) {
      return super.elementAt(i);
   }
   synchronized
   public final void removeAllElements() {
      super.removeAllElements();
   }
   synchronized
   public final boolean removeElement(Object obj){
      return super.removeElement(obj);
   }
   /**
    * Vector accepts an index from zero through size, where size appends; any other index throws
    * ArrayIndexOutOfBoundsException.
    */
   synchronized
   public final void insertElementAt(Object obj, int i) {
      super.insertElementAt(obj, i);
   }
   synchronized
   public final void removeElementAt(int i) {
      super.removeElementAt(i);
   }
}
