package app.net;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static testing.Emulator.waitFor;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import testing.Wire;

class LevelHangTaskTest {
    private Wire wire;
    private final Player local = Player.getLocal();
    private final Target hit = skill(1, 1);

    private static Target skill(int id, int kind) {
        Target skill = new Target();
        skill.spec = new SkillSpec();
        skill.spec.id = id;
        skill.spec.kind = kind;
        skill.cooldown = 1000L;
        skill.offsetX = 100;
        skill.offsetY = 50;
        skill.maxNearby = 3;
        return skill;
    }

    @BeforeEach
    void world() throws Exception {
        wire = new Wire();
        local.hitpoints = local.maxHitpoints = 1000;
        local.tileX = 40;
        local.tileY = 30;
        local.weapon.id = 6;
        local.skills.removeAllElements();
        local.skills.addElement(hit);
        World.skillSpecs = new SkillSpec[] {null, hit.spec, null, null, null, null, null, null, null, null};
        World.nearbyPlayers.removeAllElements();
        Player.reviveFallen = false;
        BaseTask.selectedSkill = hit;
        Config.mapId = 157;
    }

    @AfterEach
    void close() throws Exception {
        Combat.task = null;
        wire.close();
    }

    @Test
    void monstersSentByTheServerAreHitWithTheChosenSkill() throws Exception {
        wire.sendMap(157, new int[] {1, 2, 100, 199, 0, 40, 30}, new int[] {2, 2, 100, 199, 0, 60, 40},
                new int[] {3, 2, 100, 199, 0, 300, 30});
        waitFor(() -> World.monsters.size() == 3);
        new LevelHangTask().doTask();
        assertArrayEquals(new byte[] {41, 0, 2, 0, 1}, wire.frame());
        assertArrayEquals(new byte[] {60, 0, 2, 1, 2}, wire.frame());
        assertEquals(hit, BaseTask.selectedSkill);
    }

    @Test
    void thePlayerSentByTheServerWalksToTheMonsterAndCastsItsOwnSkill() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream player = new DataOutputStream(bytes);
        player.writeInt(7);
        for (int value : new int[] {800, 1000, 50, 100, 240, 30}) {
            player.writeShort(value);
        }
        player.write(new byte[] {20, 0, 0, 5, 1});
        player.writeShort(3);
        player.writeByte(1);
        player.writeShort(0);
        player.writeInt(1000);
        player.writeShort(100);
        player.writeShort(50);
        player.write(new byte[] {1, 0, 0});
        wire.send(MessageHandler.PLAYER, bytes.toByteArray());
        wire.sendMap(157, new int[] {1, 2, 100, 199, 0, 40, 30}, new int[] {2, 2, 100, 199, 0, 300, 30});
        waitFor(() -> local.tileX == 240 && World.monsters.size() == 2);

        new LevelHangTask().doTask();
        assertArrayEquals(new byte[] {17, 0, 1, 1}, wire.frame());
        assertArrayEquals(new byte[] {1, 0, 4, 0, 40, 0, 30}, wire.frame());
        assertArrayEquals(new byte[] {41, 0, 2, 0, 3}, wire.frame());
        assertArrayEquals(new byte[] {60, 0, 1, 1}, wire.frame());
        assertEquals(3, BaseTask.selectedSkill.spec.id);
    }

    @Test
    void withNoLiveMonsterOnAnyPhaseItMovesOnThroughTheMapsAndStops() throws Exception {
        wire.sendMap(157, new int[] {1, 2, 0, 199, 0, 40, 30});
        waitFor(() -> World.monsters.size() == 1);
        Combat.start(new LevelHangTask());
        for (int map = 158; map <= 159; map++) {
            DataInputStream change = wire.payload(34);
            assertEquals(map, change.readShort());
            wire.sendMap(map);
        }
        waitFor(() -> Combat.task == null);
        wire.assertSilent();
    }

    @Test
    void aFallenNearbyPlayerIsWalkedToAndRevived() throws Exception {
        Target revive = skill(9, 4);
        local.skills.addElement(revive);
        World.skillSpecs[9] = revive.spec;
        Nearby fallen = new Nearby();
        fallen.id = 33;
        fallen.player = new Player();
        fallen.player.tileX = 200;
        fallen.player.tileY = 30;
        World.nearbyPlayers.addElement(fallen);
        Player.reviveFallen = true;
        wire.sendMap(157, new int[] {1, 2, 100, 199, 0, 40, 30});
        waitFor(() -> World.monsters.size() == 1);

        new LevelHangTask().doTask();
        assertArrayEquals(new byte[] {1, 0, 4, 0, (byte) 200, 0, 30}, wire.frame());
        assertArrayEquals(new byte[] {62, 0, 4, 0, 0, 0, 33}, wire.frame());
        assertEquals(revive, BaseTask.selectedSkill);
        wire.assertSilent();
    }

    @Test
    void aSelfSkillIsCastOnThePlayer() throws Exception {
        Target buff = skill(5, 2);
        BaseTask.selectedSkill = buff;
        local.id = 7;
        wire.sendMap(157, new int[] {1, 2, 100, 199, 0, 40, 30});
        waitFor(() -> World.monsters.size() == 1);
        new LevelHangTask().doTask();
        assertArrayEquals(new byte[] {41, 0, 2, 0, 5}, wire.frame());
        assertArrayEquals(new byte[] {5, 0, 4, 0, 0, 0, 7}, wire.frame());
    }

    @Test
    void aDeadPlayerHoldsTheTaskUntilItIsPickedAgain() throws Exception {
        local.hitpoints = 0;
        LevelHangTask task = new LevelHangTask();
        task.doTask();
        local.hitpoints = 1000;
        wire.sendMap(157, new int[] {1, 2, 100, 199, 0, 40, 30});
        waitFor(() -> World.monsters.size() == 1);
        task.doTask();
        wire.assertSilent();
        new LevelHangTask().doTask();
        assertArrayEquals(new byte[] {41, 0, 2, 0, 1}, wire.frame());
    }
}
