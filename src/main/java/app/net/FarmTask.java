/*
 * Runs one step of a farming task each time doTask is called. A dead player only marks the task
 * busy, a player not in state 20 or at the last tile of its route resets combat, and a player on
 * another map walks to map 74. On map 74 it clicks, waits, and sets action 17 or 16 when mana or
 * hitpoints run low.
 */
package app.net;

import app.state.Static;

public final class FarmTask extends BaseTask {
    private static int[] constants;

    static {
        Static.regClass(67);
        cinitclone();
    }

    public FarmTask() {
        init();
    }

    protected final void doTask() {
        Player local = Player.getLocal();

        if (local.hitpoints <= 0) {
            setBusy(true);
            return;
        }

        // Being on the last tile of the route also counts: with 10 tiles, a route id of 9 or more
        // resets combat.
        if (local.state != 20 || local.route.id >= local.route.tiles.length - 1) {
            Combat.reset();
            return;
        }

        if (Config.mapId == 74) {
            clickAt(69, -1);
            delay(221);

            if (Player.getLocal().mana < Player.getLocal().maxMana / 2) {
                Player.getLocal().setAction(17);
            }

            // Integer math: with maxHitpoints 1000 the threshold is 1000 * 3 / 4 = 750.
            if (Player.getLocal().hitpoints < Player.getLocal().maxHitpoints * 3 / 4) {
                int now = (int) (System.currentTimeMillis() / 1000L);
                int index = 0;

                Hitmark hitmark;
                // Finding an effect of item id 21 with at least 2 seconds left returns without
                // acting, so action 16 is set only when the scan reaches the end of the list
                // without such an effect.
                do {
                    if (index >= Player.getLocal().effects.size()) {
                        Player.getLocal().setAction(16);
                        return;
                    }

                    hitmark = (Hitmark) Player.getLocal().effects.elementAt(index);
                    ++index;
                } while (hitmark.item.id != 21 || hitmark.duration - (now - hitmark.startTime) < 2);

                return;
            }
        } else {
            walkTo(74, -2, -1, -1);
        }
    }

    public final String toString() {
        return "Đánh Heo";
    }

    public static void cinitclone() {
        initConstants();
    }

    /**
     * Fills a 14-entry table that doTask does not read, since it uses literal values; clears drops
     * the table again.
     */
    private static void initConstants() {
        constants = new int[14];

        constants[0] = 1;
        constants[1] = 20;
        constants[2] = 74;
        constants[3] = 69;
        constants[4] = -1;
        constants[5] = 221;
        constants[6] = 2;
        constants[7] = 17;
        constants[8] = 3;
        constants[9] = 4;
        constants[10] = 0;
        constants[11] = 21;
        constants[12] = 16;
        constants[13] = -2;
    }

    public static void clears() {
        constants = null;
    }
}
