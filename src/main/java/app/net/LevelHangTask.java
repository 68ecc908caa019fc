/*
 * Fights through a cycle of three phases (198, 199, 200), one per map (159, 157, 158), until
 * monsters have been cleared in all three. Each call either walks to the current map or runs one
 * fight step. A fight step may revive a fallen nearby player. Otherwise it picks a monster
 * matching the phase and level, chooses a skill, moves into range and sends the cast. The step
 * ends with a delay. The phase, the level and the per-phase cleared flags live in fields, so
 * progress carries over between calls.
 */
package app.net;

import app.state.Pauser;
import app.state.Static;

public final class LevelHangTask extends BaseTask {
    /**
     * Always one of 198, 199 or 200; phasesCleared is indexed by phase - 198.
     */
    private int phase;
    /**
     * Starts at 0 and becomes 4 the first time the cycle returns from phase 198; monsters are only
     * targeted when their levelId equals this value.
     */
    private int level;
    /**
     * One flag per phase, set when a scan finds no live monster; never reset, so the task stops
     * once all three have been seen cleared.
     */
    private boolean[] phasesCleared;
    
    static {
        Static.regClass(68);
        cinitclone();
    }

    public LevelHangTask() {
        init();
        // The start pairs phase 199 with map 157, the same pairing the switch restores from phase
        // 198.
        map = 157;
        active = constants[1] != 0;
        zone = -2;
        phase = 199;
        level = 0;
        phasesCleared = new boolean[3];
    }

    public final void doTask() {
        if (BaseTask.isDead()) {
            setBusy(true);
        } else if (map != Config.mapId) {
            walkTo(map, zone, startX, startY);
        } else {
            Player local = Player.getLocal();
            int index;

            // leaving this block always ends with the delay below
            work:
            if (!BaseTask.isBusy()) {
                Item pending = local.pendingItem;

                // The target from the previous call is kept only while it is stackable, has a
                // nonzero kind and was acted on within 5 seconds; otherwise a new target is
                // searched for.
                if (pending == null || pending.kind == 0 || !pending.stackable || System.currentTimeMillis() - BaseTask.lastActionTime > 5000L) {
                    pending = null;

                    for (index = 0; index < World.monsters.size(); index++) {
                        Item candidate = (Item) World.monsters.elementAt(index);
                        // Takes the first live monster (current > 0) whose kind is neither 0 nor 1
                        // and whose phase and level match, in the order World.monsters holds them.
                        if (candidate != null && candidate.current > 0 && candidate.kind != 0 && candidate.kind != constants[1] && candidate.phaseId == phase && candidate.levelId == level) {
                            pending = candidate;
                            break;
                        }
                    }

                    // Moves on only after a second with no action and no target. This gives a
                    // fight time to produce a new monster before the phase changes.
                    if (pending == null && System.currentTimeMillis() - BaseTask.lastActionTime > 1000L && !hasTarget()) {
                        boolean cleared = true;

                        for (int i = 0; i < World.monsters.size(); i++) {
                            Item item = (Item) World.monsters.elementAt(i);
                            if (item != null && item.current > 0 && item.kind != 0 && item.kind != constants[1]) {
                                cleared = false;
                                break;
                            }
                        }

                        if (cleared) {
                            // For phase 199 this sets index 1; the check below needs all three
                            // flags, so the task stops only after every map has been seen empty.
                            phasesCleared[phase - 198] = constants[1] != 0;

                            if (phasesCleared[0] && phasesCleared[constants[1]] && phasesCleared[2]) {
                                Combat.stop();
                                break work;
                            }
                        }

                        // Runs whether or not the scan found the map cleared, so the phase always
                        // advances here. From 199 it goes to 200 on map 158, then 198 on map 159,
                        // then 199 on map 157, where level 0 becomes 4. The new map is reached
                        // through walkTo on the next call.
                        switch (phase) {
                        case 198:
                            phase = 199;
                            map = 157;
                            if (level == 0) {
                                level = constants[8];
                            }
                            break work;

                        case 200:
                            phase = 198;
                            map = 159;
                            break work;

                        case 199:
                            phase = 200;
                            map = 158;
                            break work;
                        }
                        break work;
                    }
                }

                // Revive runs only when the option is on, other players are nearby, weapon 6 is
                // held and the local player is alive.
                if (Player.reviveFallen && World.nearbyPlayers.size() > 0 && local.weapon.id == 6 && local.hitpoints > 0) {
                    for (int i = 0; i < local.skills.size(); i++) {
                        Target skill = (Target) local.skills.elementAt(i);
                        // Only the first skill of kind 4 is tried: the break after this block ends
                        // the loop, whether or not a revive was sent.
                        if (skill == null || skill.spec.kind != 4) {
                            continue;
                        }

                        if (!skill.isCoolingDown()) {
                            for (int j = 0; j < World.nearbyPlayers.size(); j++) {
                                Nearby nearby = (Nearby) World.nearbyPlayers.elementAt(j);
                                if (nearby.id != local.targetId && nearby.player != null && nearby.player.hitpoints <= 0) {
                                    Player nearbyPlayer = nearby.player;
                                    // Moves only when the fallen player is more than 50 tiles away
                                    // on either axis.
                                    if (Math.abs(local.tileX - nearbyPlayer.tileX) > constants[13] || Math.abs(local.tileY - nearbyPlayer.tileY) > constants[13]) {
                                        Player.moveTo(nearbyPlayer.tileX, nearbyPlayer.tileY);
                                    }

                                    // The pauses before and after the revive packet hold the step
                                    // while it completes; break work then skips the attack for
                                    // this call.
                                    Pauser.pause(500L);
                                    PacketSender.getInstance().sendRevive(nearby.id);
                                    skill.lastUse = System.currentTimeMillis();
                                    skill.used = constants[1] != 0;
                                    local.selectSkill(World.skillSpecs[skill.spec.id], 0);
                                    Pauser.pause(1000L);
                                    break work;
                                }
                            }
                        }

                        break;
                    }
                }

                // Attacks only while a skill is selected and the kept or found target still
                // matches the current phase and level.
                if (BaseTask.selectedSkill != null && pending != null && pending.stackable && pending.phaseId == phase && pending.levelId == level) {
                    Target chosen = BaseTask.selectedSkill;
                    // Looks for a replacement only when the selected skill is cooling down and
                    // auto-skill is on; otherwise the selected skill is used as is.
                    if (BaseTask.selectedSkill.isCoolingDown() && Player.autoSkill) {
                        for (int i = 0; i < local.skills.size(); i++) {
                            Target skill = (Target) local.skills.elementAt(i);
                            // A skill counts as ready 300 ms before its cooldown ends: with a
                            // cooldown of 5000 ms, 4700 ms after its last use is enough.
                            if (skill == null || System.currentTimeMillis() - skill.lastUse < skill.cooldown - 300L) {
                                continue;
                            }

                            if (skill.spec.kind == constants[7]) {
                                // Kind 2 skills are self buffs. Ids 67 to 72 need no pending
                                // action and the special-skills option, id 31 needs the extra-buff
                                // option, and id 15 is used only when hitpoints are below hpFactor
                                // percent of the maximum.
                                if (!((local.pendingAction == null && Player.allowSpecialSkills || skill.spec.id < 67 || skill.spec.id > 72)
                                        && (Player.allowExtraBuff || skill.spec.id != 31)
                                        && (skill.spec.id != 15 || local.hitpoints < local.maxHitpoints * Player.hpFactor / 100))) {
                                    continue;
                                }

                                boolean cooling = true;
                                int now = (int) (System.currentTimeMillis() / 1000L);

                                // A buff is skipped while the player has an effect of the same
                                // group, or for skill 58 an effect whose item current is 7, with
                                // at least 2 seconds left; the flag stays true when no such effect
                                // is found.
                                for (int j = 0; j < local.effects.size(); j++) {
                                    Hitmark hitmark = (Hitmark) local.effects.elementAt(j);
                                    if (hitmark == null) {
                                        continue;
                                    }

                                    if (hitmark.item.max == skill.spec.effectGroup || (skill.spec.id == 58 && hitmark.item.current == 7)) {
                                        int remaining = hitmark.duration - (now - hitmark.startTime);
                                        if (remaining >= 2) {
                                            cooling = false;
                                            break;
                                        }
                                    }
                                }

                                if (!cooling) {
                                    continue;
                                }
                            } else if (skill.spec.kind == constants[5] && pending.levelId == 0 && pending.current > pending.max / constants[7]) {
                                if (skill.spec.id == 4) {
                                    // Skill 4 is also used only with the low-HP option on and
                                    // hitpoints below hpFactor percent of the maximum.
                                    if (!Player.allowLowHpSkill || local.hitpoints >= local.maxHitpoints * Player.hpFactor / 100) {
                                        continue;
                                    }
                                }
                            } else {
                                // Any other skill must be one of ids 7, 16, 25, 34 or 43, and is
                                // not used on a level-0 target below half its maximum. Ids 7 and
                                // 16 are not used on a usable target, and ids 25 and 34 only on a
                                // wieldable one.
                                if (skill.spec.id != 7 && skill.spec.id != 16 && skill.spec.id != 25 && skill.spec.id != 34 && skill.spec.id != 43
                                        || pending.levelId == 0 && pending.current < pending.max / constants[7]
                                        || (skill.spec.id == 7 || skill.spec.id == 16) && pending.usable
                                        || (skill.spec.id == 25 || skill.spec.id == 34) && !pending.wieldable) {
                                    continue;
                                }
                                // Id 43 is used only on an equipped target.
                                if (skill.spec.id == 43 && !pending.equipped) {
                                    continue;
                                }
                            }

                            // The first skill that passes every filter replaces the selected one;
                            // if none passes, the selected skill is used even while cooling down.
                            chosen = skill;
                            Pauser.pause(500L);
                            break;
                        }
                    }

                    // Kinds 1 and 3 have a reach given by the skill's offsets; the player closes
                    // in only when the target lies beyond it on either axis.
                    if (chosen.spec.kind == constants[1] || chosen.spec.kind == constants[5]) {
                        if (Math.abs(local.tileX - pending.tileX) > chosen.offsetX || Math.abs(local.tileY - pending.tileY) > chosen.offsetY) {
                            attackTarget(pending);
                        }
                    }

                    PacketSender.getInstance().sendShort(chosen.spec.id);

                    // Self buffs are sent as a self cast; every other kind sends an entity list
                    // built from the target and nearby monsters.
                    if (chosen.spec.kind == constants[7]) {
                        PacketSender.getInstance().sendSelfCast();
                    } else {
                        BaseTask.selectedItems.removeAllElements();
                        BaseTask.selectedNpcs.removeAllElements();

                        if (pending != null) {
                            BaseTask.selectedItems.addElement(pending);
                            // Adds monsters within 100 tiles on X and 50 on Y of the target until
                            // the list reaches maxNearby: with maxNearby 3, the target plus at
                            // most two others. The NPC list stays empty.
                            for (int i = 0; i < World.monsters.size() && BaseTask.selectedItems.size() + BaseTask.selectedNpcs.size() < chosen.maxNearby; i++) {
                                Item item = (Item) World.monsters.elementAt(i);
                                if (item.kind != 0 && item.kind != constants[1] && !item.equals(pending)
                                        && pending.tileX - constants[18] <= item.tileX && item.tileX <= pending.tileX + constants[18]
                                        && pending.tileY - constants[13] <= item.tileY && item.tileY <= pending.tileY + constants[13]) {
                                    BaseTask.selectedItems.addElement(item);
                                }
                            }
                        }

                        PacketSender.getInstance().sendEntityList(BaseTask.selectedItems, BaseTask.selectedNpcs, constants[1]);
                    }

                    // Use time and the used flag are recorded only when the full cooldown has
                    // passed; the 300 ms early pick above does not restart the cooldown.
                    if (System.currentTimeMillis() - chosen.lastUse >= chosen.cooldown) {
                        chosen.lastUse = System.currentTimeMillis();
                        chosen.used = constants[1] != 0;

                        if (!Combat.autoAttack) {
                            local.selectSkill(World.skillSpecs[chosen.spec.id], 0);
                        }
                    }

                    // Updated after every cast, which keeps the current target alive for 5 seconds
                    // and holds off phase changes for 1 second.
                    BaseTask.lastActionTime = System.currentTimeMillis();

                    // Skill 15 gets an extra 2 second pause after it is cast.
                    if (chosen.spec.id == 15) {
                        Pauser.pause(2000L);
                    }
                }
            }

            // Every fight step ends here, including steps that break out of the block early; only
            // the dead and walking branches skip it.
            delay(constants[25]);
        }
    }

    public final String toString() {
        return "Hang 9x Lvl " + level;
    }

    private static int[] constants;
    
    public static void cinitclone() {
        initConstants();
    }
    
    /**
     * Fills the lookup table used by doTask; reads at indexes 1, 5, 7, 8, 13, 18 and 25 give 1, 3,
     * 2, 4, 50, 100 and -1.
     */
    private static void initConstants() {
        constants = new int[26];
        
        constants[0] = 157;
        constants[1] = 1;
        constants[2] = -2;
        constants[3] = 199;
        constants[4] = 0;
        constants[5] = 3;
        constants[6] = 198;
        constants[7] = 2;
        constants[8] = 4;
        constants[9] = 200;
        constants[10] = 158;
        constants[11] = 159;
        constants[12] = 6;
        constants[13] = 50;
        constants[14] = 67;
        constants[15] = 72;
        constants[16] = 31;
        constants[17] = 15;
        constants[18] = 100;
        constants[19] = 58;
        constants[20] = 7;
        constants[21] = 16;
        constants[22] = 25;
        constants[23] = 34;
        constants[24] = 43;
        constants[25] = -1;

    }
    
    public static void clears() { constants = null; }
}
