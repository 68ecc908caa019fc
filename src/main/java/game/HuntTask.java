/*
 * Runs a hunt loop. While the hero is alive, in state 20 and short of the last route point, it
 * travels to mode 74, then moves and fights there, changing the hero's state on low mana or
 * health. When the state or route position no longer fits, control passes to Navigator.advance,
 * and a dead hero goes to handleDeath.
 */
package game;

public final class HuntTask extends GameBase {
   private static int[] constants;

   static {
      Static.regClass(67);
      cinitclone();
   }

   public HuntTask() {
      super.init();
   }

   protected final void update() {
      Hero hero;
      if((hero = Hero.getCurrent()).hp <= 0) {
         GameBase.handleDeath(constants[0]!=0);
      } else if(hero.state == constants[1] && hero.route.index < hero.route.points.length - constants[0]) {
         if(Settings.mode == constants[2]) {
            moveTo(constants[3], constants[4]);
            fight(constants[5]);
            // Mana below half of maxMp sets state 17; the hp check that follows can still override
            // it with 16.
            if(Hero.getCurrent().mp < Hero.getCurrent().maxMp / constants[6]) {
               Hero.getCurrent().setState(constants[7]);
            }

            // The limit is three quarters of maxHp, so with maxHp 400 it triggers below 300.
            if(Hero.getCurrent().hp < Hero.getCurrent().maxHp * constants[8] / constants[9]) {
               int now = (int)(System.currentTimeMillis() / 1000L);

               // an effect of type 21 with at least two seconds left is still running
               for(int i = constants[10]; i < Hero.getCurrent().minions.size(); ++i) {
                  Minion minion;
                  if((minion = (Minion)Hero.getCurrent().minions.elementAt(i)).target.type == constants[11] && minion.duration - (now - minion.startTime) >= constants[6]) {
                     return;
                  }
               }

               // State 16 is set only when no such running effect was found.
               Hero.getCurrent().setState(constants[12]);
            }
         } else {
            travel(constants[2], constants[13], constants[4], constants[4]);
         }
      } else {
         Navigator.advance();
      }

   }

   public final String toString() {
      return "Đánh Heo";
   }

   public static void cinitclone() {
      // Filled by the static initializer; after clears nulls the table, update fails until this
      // runs again.
      constants = new int[] {1, 20, 74, 69, -1, 221, 2, 17, 3, 4, 0, 21, 16, -2};
   }

   public static void clears() {
      constants = null;
   }
}
