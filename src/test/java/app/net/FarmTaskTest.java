package app.net;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import testing.Wire;

class FarmTaskTest {
    private static final byte[] CLICK = {42, 0, 2, 69, -1};
    private Wire wire;
    private final Player local = Player.getLocal();
    private final FarmTask task = new FarmTask();

    @BeforeEach
    void onTheFarm() throws Exception {
        wire = new Wire();
        local.hitpoints = local.maxHitpoints = 1000;
        local.mana = local.maxMana = 400;
        local.state = 20;
        local.route.id = 0;
        local.route.tiles = new int[5];
        local.effects.removeAllElements();
        Config.mapId = 74;
    }

    @AfterEach
    void close() throws Exception {
        wire.close();
    }

    @Test
    void aDeadPlayerHoldsTheTask() throws Exception {
        local.hitpoints = 0;
        task.doTask();
        assertTrue(BaseTask.isBusy());
        wire.assertSilent();
    }

    @Test
    void aWrongStateOrARouteAtItsEndDropsTheTarget() throws Exception {
        local.state = 19;
        local.pendingItem = new Item();
        task.doTask();
        assertNull(local.pendingItem);
        local.state = 20;
        local.route.id = 4;
        local.pendingItem = new Item();
        task.doTask();
        assertNull(local.pendingItem);
        wire.assertSilent();
    }

    @Test
    void onMap74ItClicksAndTakesPotionsForLowManaAndHitPoints() throws Exception {
        task.doTask();
        assertArrayEquals(CLICK, wire.frame());
        wire.assertSilent();

        local.mana = 100;
        local.hitpoints = 500;
        task.doTask();
        assertArrayEquals(CLICK, wire.frame());
        assertArrayEquals(new byte[] {107, 0, 1, 17}, wire.frame());
        assertArrayEquals(new byte[] {107, 0, 1, 16}, wire.frame());
    }

    @Test
    void aRunningEffectOfItem21KeepsTheHitPointPotion() throws Exception {
        Hitmark effect = new Hitmark();
        effect.item = new Item();
        effect.item.id = 21;
        effect.duration = 60;
        effect.startTime = (int) (System.currentTimeMillis() / 1000L);
        local.effects.addElement(effect);
        local.hitpoints = 500;
        task.doTask();
        assertArrayEquals(CLICK, wire.frame());
        wire.assertSilent();
    }

    @Test
    void offTheMapItAsksForMap74AndWorksThereOnceTheServerSendsIt() throws Exception {
        Config.mapId = 1;
        Thread tick = new Thread(task::doTask);
        tick.start();
        assertEquals(74, wire.payload(34).readShort());
        wire.sendMap(74);
        tick.join();
        assertEquals(74, Config.mapId);
        task.doTask();
        assertArrayEquals(CLICK, wire.frame());
    }
}
