package codec;

public final class SlotTable {
   public Slot[] slots;

   // Allocates the slot array sized by the given layout type; other types leave it null.
   public SlotTable(int type) {
      // Slot entries start null; only the array length varies, from 2 to 18.
      if (type == 0) {
         this.slots = new Slot[8];
      }

      if (type == 1) {
         this.slots = new Slot[18];
      }

      if (type == 2) {
         this.slots = new Slot[10];
      }

      if (type == 3) {
         this.slots = new Slot[2];
      }
   }
}
