package app.net;

import java.io.DataInputStream;
import java.io.IOException;

import app.state.Handler;
import app.state.MainCanvas;
import app.state.Packet;

/**
 * Applies what the server sends to the world the auto tasks read.
 *
 * PLAYER: int id, short hit points and maximum, short mana and maximum, short tile x and y, byte
 * state, byte weapon, byte route point and route length; byte skill count, each short id, byte
 * kind, short effect group, int cooldown in ms, short reach x and y, byte most monsters hit; byte
 * effect count, each short type, short group, byte subtype, short seconds left; byte inventory
 * count, each byte slot, short type, short category.
 *
 * MAP: short map id; byte monster count, each byte index, byte kind, short hit points and maximum,
 * short phase, byte level, short tile x and y, byte flags (1 active, 2 hidden, 4 locked, 8
 * flagged).
 */
public final class MessageHandler implements Handler {
    public static final int PLAYER = 10;
    public static final int MAP = 11;

    public final void handle(int action, Object data) {
        DataInputStream in = ((Packet) data).input();
        try {
            if (action == PLAYER) {
                readPlayer(in);
            } else if (action == MAP) {
                readMap(in);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        MainCanvas.instance.refresh();
    }

    private static void readPlayer(DataInputStream in) throws IOException {
        Player local = Player.getLocal();
        local.id = in.readInt();
        local.targetId = local.id;
        local.hitpoints = in.readShort();
        local.maxHitpoints = in.readShort();
        local.mana = in.readShort();
        local.maxMana = in.readShort();
        local.tileX = in.readShort();
        local.tileY = in.readShort();
        local.state = in.readByte();
        local.weapon.id = in.readByte();
        local.route.id = in.readByte();
        local.route.tiles = new int[in.readByte()];

        Target[] skills = new Target[in.readByte()];
        int specs = 0;
        for (int i = 0; i < skills.length; i++) {
            Target skill = skills[i] = new Target();
            skill.spec = new SkillSpec();
            skill.spec.id = in.readShort();
            skill.spec.kind = in.readByte();
            skill.spec.effectGroup = in.readShort();
            skill.cooldown = in.readInt();
            skill.offsetX = in.readShort();
            skill.offsetY = in.readShort();
            skill.maxNearby = in.readByte();
            specs = Math.max(specs, skill.spec.id + 1);
        }
        SkillSpec[] byId = new SkillSpec[specs];
        local.skills.removeAllElements();
        for (int i = 0; i < skills.length; i++) {
            byId[skills[i].spec.id] = skills[i].spec;
            local.skills.addElement(skills[i]);
        }
        World.skillSpecs = byId;
        BaseTask.selectedSkill = skills.length > 0 ? skills[0] : null;

        int now = (int) (System.currentTimeMillis() / 1000L);
        local.effects.removeAllElements();
        for (int i = in.readByte(); i > 0; i--) {
            Hitmark effect = new Hitmark();
            effect.item = new Item();
            effect.item.id = in.readShort();
            effect.item.max = in.readShort();
            effect.item.current = in.readByte();
            effect.duration = in.readShort();
            effect.startTime = now;
            local.effects.addElement(effect);
        }

        local.items = new Item[in.readByte()];
        for (int i = 0; i < local.items.length; i++) {
            Item item = local.items[i] = new Item();
            item.slot = in.readByte();
            item.template = new ItemTemplate();
            item.template.type = in.readShort();
            item.template.category = in.readShort();
        }
    }

    private static void readMap(DataInputStream in) throws IOException {
        Config.mapId = in.readShort();
        Player.getLocal().pendingItem = null;
        World.monsters.removeAllElements();
        for (int i = in.readByte(); i > 0; i--) {
            Item monster = new Item();
            monster.index = in.readByte();
            monster.kind = in.readByte();
            monster.current = in.readShort();
            monster.max = in.readShort();
            monster.phaseId = in.readShort();
            monster.levelId = in.readByte();
            monster.tileX = in.readShort();
            monster.tileY = in.readShort();
            int flags = in.readByte();
            monster.stackable = (flags & 1) != 0;
            monster.usable = (flags & 2) != 0;
            monster.wieldable = (flags & 4) != 0;
            monster.equipped = (flags & 8) != 0;
            World.monsters.addElement(monster);
        }
    }
}
