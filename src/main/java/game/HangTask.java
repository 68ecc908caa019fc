/*
 * Drives one tick of an automated fight loop that cycles through three stage values, 198, 199 and
 * 200, each tied to its own map, and attacks targets whose stage and level match the current ones.
 * update first handles death and travel to mapId. It then picks a target, may cast a revive spell
 * on a fallen marker's hero, may swap a cooling spell for a ready one, and sends the cast along
 * with nearby extra targets. A stage is flagged when it rotates away with no live mob of any stage
 * left in Player.items, and once all three flags are set the task completes through Navigator.
 * Every numeric lookup reads the static extraIndices table, so cinitclone must have filled it
 * first.
 */
package game;

public final class HangTask extends GameBase {
   /**
    * Stage filter for targets; stage minus 198 indexes flags, so only 198, 199 and 200 are valid
    * values.
    */
   private int stage;
   /**
    * Level filter for targets; it starts at 0 and becomes 4 the first time stage wraps from 198
    * back to 199, then stays 4.
    */
   private int level;
   /**
    * One mark per stage, at index stage - 198, set when that stage rotates away while no live mob
    * remains.
    */
   private boolean[] flags;
   /**
    * Lookup table filled by cinitclone, for example [1] = 1 read as true and [4] = 0 used as a
    * loop start.
    */
   private static int[] extraIndices;

   static {
      Static.regClass(68);
      cinitclone();
   }

   public HangTask() {
      super.init();
      this.mapId = 157;
      // extraIndices[1] is 1, so enabled starts true.
      this.enabled = extraIndices[1] != 0;
      this.zoneId = -2;
      this.stage = 199;
      this.level = 0;
      this.flags = new boolean[3];
   }

   public final void update() {
      if(GameBase.isDead()) {
         GameBase.handleDeath(extraIndices[1] != 0);
      } else if(this.mapId != Settings.mode) {
         travel(this.mapId, this.zoneId, this.targetX, this.targetY);
      } else {
         Hero hero = Hero.getCurrent();
         // Leaving round by break still reaches fight(-1) below, so every path on the right map
         // ends with a fight call.
         round: {
            if(!GameBase.isBusy()) {
               Target target;
               // A new search runs when the target is missing, of kind 0 or inactive, or when more
               // than 5000 ms have passed since the last action, so a stuck target gets replaced.
               if((target = hero.target) == null || target.kind == 0 || !target.active || System.currentTimeMillis() - this.lastActionTime > 5000L) {
                  Target found = null;
                  ItemList mobs = Player.items;

                  for(int i = extraIndices[4]; i < mobs.size(); ++i) {
                     Target candidate;
                     // Kinds 0 and 1 are excluded, and the first match in list order wins.
                     if((candidate = (Target)mobs.elementAt(i)) != null && candidate.hp > 0 && candidate.kind != 0 && candidate.kind != extraIndices[1] && candidate.stage == this.stage && candidate.level == this.level) {
                        found = candidate;
                        break;
                     }
                  }

                  target = found;
                  // Rotation is considered only after 1000 ms without action and while not
                  // waiting.
                  if(found == null && System.currentTimeMillis() - this.lastActionTime > 1000L && !isWaiting()) {
                     mobs = Player.items;
                     // noneAlive starts at 1 and drops to 0 at the first live mob of any stage or
                     // level.
                     int noneAlive = extraIndices[1];

                     for(int i = extraIndices[4]; i < mobs.size(); ++i) {
                        Target candidate;
                        if((candidate = (Target)mobs.elementAt(i)) != null && candidate.hp > 0 && candidate.kind != 0 && candidate.kind != extraIndices[1]) {
                           noneAlive = extraIndices[4];
                           break;
                        }
                     }

                     if(noneAlive != 0) {
                        // For example, stage 199 sets flags[1].
                        this.flags[this.stage - extraIndices[6]] = extraIndices[1] != 0;
                        if(this.flags[0] && this.flags[1] && this.flags[2]) {
                           Navigator.complete();
                           break round;
                        }
                     }

                     // rotate to the next stage and its map
                     switch(this.stage) {
                     case 198:
                        this.stage = 199;
                        this.mapId = 157;
                        if(this.level == 0) {
                           this.level = 4;
                        }
                        break;
                     case 199:
                        this.stage = 200;
                        this.mapId = 158;
                        break;
                     case 200:
                        this.stage = 198;
                        this.mapId = 159;
                     }

                     // The stage rotates whether or not it was flagged, and the tick ends without
                     // attacking: 199 goes to 200, 200 to 198, and 198 back to 199.
                     break round;
                  }
               }

               // Revive is tried only when the hero's skillsInfo id equals 6, the hero is alive
               // and markers exist.
               if(Hero.autoRevive && Player.markers.size() > 0 && hero.skillsInfo.id == extraIndices[12] && hero.hp > 0) {
                  for(int i = extraIndices[4]; i < hero.skills.size(); ++i) {
                     Spell reviveSpell;
                     // The break below stops the scan at the first type-4 skill, even when that
                     // skill is cooling down or no fallen hero is found, so at most one such skill
                     // is tried.
                     if((reviveSpell = (Spell)hero.skills.elementAt(i)) != null && reviveSpell.info.type == extraIndices[8]) {
                        if(!reviveSpell.isCoolingDown()) {
                           for(int j = extraIndices[4]; j < Player.markers.size(); ++j) {
                              Marker marker;
                              // The hero's own marker is skipped, and the first marker whose hero
                              // has hp at or below 0 is chosen.
                              if((marker = (Marker)Player.markers.elementAt(j)).id != hero.playerId && marker.hero != null && marker.hero.hp <= 0) {
                                 Hero fallen = marker.hero;
                                 // The hero walks only when more than 50 units away on either
                                 // axis.
                                 if(Math.abs(hero.x - fallen.x) > extraIndices[13] || Math.abs(hero.y - fallen.y) > extraIndices[13]) {
                                    Hero.walkTo(fallen.x, fallen.y);
                                 }

                                 Timer.sleep(500L);
                                 PacketSender.getInstance().sendIntH(marker.id);
                                 reviveSpell.lastUseTime = System.currentTimeMillis();
                                 reviveSpell.used = extraIndices[1] != 0;
                                 hero.selectSkill(Player.spells[reviveSpell.info.id], extraIndices[4]);
                                 Timer.sleep(1000L);
                                 break round;
                              }
                           }
                        }
                        break;
                     }
                  }
               }

               // A target kept from an earlier tick that no longer matches stage or level ends the
               // tick here.
               if(GameBase.selectedSpell == null || target == null || !target.active || target.stage != this.stage || target.level != this.level) {
                  break round;
               }

               Spell spell = GameBase.selectedSpell;
               choose: {
                  // the selected spell is cooling down: look for another ready spell
                  if(spell.isCoolingDown() && Hero.autoSwitchSkill) {
                     int index = extraIndices[4];

                     while(true) {
                        if(index >= hero.skills.size()) {
                           break choose;
                        }

                        skip: {
                           Spell other;
                           // A skill counts as ready 300 ms before its cooldown ends; with a
                           // cooldown of 2000, 1700 ms elapsed is enough.
                           if((other = (Spell)hero.skills.elementAt(index)) != null && System.currentTimeMillis() - other.lastUseTime >= other.cooldown - 300L) {
                              if(other.info.type == extraIndices[7]) {
                                 // Type-2 rules: ids 67 to 72 need no companion and useSoloBuffs,
                                 // id 31 needs allowSpecialBuff, and id 15 needs hp below maxHp *
                                 // moveSpeed / 100; with maxHp 1000 and moveSpeed 50 that limit is
                                 // 500.
                                 if(!((hero.companion == null && Hero.useSoloBuffs || other.info.id < 67 || other.info.id > 72) && (Hero.allowSpecialBuff || other.info.id != 31) && (other.info.id != 15 || hero.hp < hero.maxHp * Hero.moveSpeed / extraIndices[18]))) {
                                    break skip;
                                 }

                                 // skip buffs whose effect is still running
                                 int now = (int)(System.currentTimeMillis() / 1000L);
                                 for(int j = extraIndices[4]; j < hero.minions.size(); ++j) {
                                    Minion minion;
                                    // A minion matches when its category equals the skill's
                                    // effectGroup, or, for skill 58, when its subtype is 7; a
                                    // match with 2 or more seconds left skips the skill.
                                    if((minion = (Minion)hero.minions.elementAt(j)) != null && (minion.target.category == other.info.effectGroup || other.info.id == extraIndices[19] && minion.target.subtype == extraIndices[20]) && minion.duration - (now - minion.startTime) >= extraIndices[7]) {
                                       break skip;
                                    }
                                 }
                              } else if(other.info.type == extraIndices[5] && target.level == 0 && target.hp > target.size / extraIndices[7]) {
                                 if(other.info.id == extraIndices[8]) {
                                    if(!Hero.healInCombat || hero.hp >= hero.maxHp * Hero.moveSpeed / extraIndices[18]) {
                                       break skip;
                                    }
                                 }
                              } else {
                                 // Everything else, including type 3 against other targets,
                                 // accepts only ids 7, 16, 25, 34 and 43. None of them is used on
                                 // a level-0 target below half its size, 7 and 16 are not used on
                                 // a hidden target, 25 and 34 need a locked target, and 43 needs a
                                 // flagged one.
                                 if(other.info.id != extraIndices[20] && other.info.id != extraIndices[21] && other.info.id != extraIndices[22] && other.info.id != extraIndices[23] && other.info.id != extraIndices[24] || target.level == 0 && target.hp < target.size / extraIndices[7] || (other.info.id == extraIndices[20] || other.info.id == extraIndices[21]) && target.hidden || (other.info.id == extraIndices[22] || other.info.id == extraIndices[23]) && !target.locked) {
                                    break skip;
                                 }

                                 if(other.info.id == extraIndices[24]) {
                                    if(!target.flagged) {
                                       break skip;
                                    }
                                 }
                              }

                              spell = other;
                              Timer.sleep(500L);
                              break choose;
                           }
                        }

                        ++index;
                     }
                  }
               }

               // Only spell types 1 and 3 check range, and the hero approaches when either axis
               // distance exceeds rangeX or rangeY.
               if((spell.info.type == extraIndices[1] || spell.info.type == extraIndices[5]) && (MathUtil.abs(hero.x - target.posX) > spell.rangeX || MathUtil.abs(hero.y - target.posY) > spell.rangeY)) {
                  approach(target);
               }

               PacketSender.getInstance().sendShortOnly(spell.info.id);
               // Type-2 spells are sent with the hero's own index, and all other types carry
               // target lists.
               if(spell.info.type == extraIndices[7]) {
                  PacketSender.getInstance().sendOwnIndex();
               } else {
                  GameBase.mobTargets.removeAllElements();
                  GameBase.playerTargets.removeAllElements();
                  if(target != null) {
                     GameBase.mobTargets.addElement(target);
                     int index = extraIndices[4];

                     // add nearby mobs up to the spell's target limit
                     for(; index < Player.items.size() && GameBase.mobTargets.size() + GameBase.playerTargets.size() < spell.maxTargets; ++index) {
                        Target nearby;
                        if((nearby = (Target)Player.items.elementAt(index)) != null && nearby.kind != 0 && nearby.kind != extraIndices[1] && !nearby.equals(target) && target.posX - extraIndices[18] <= nearby.posX && nearby.posX <= target.posX + extraIndices[18] && target.posY - extraIndices[13] <= nearby.posY && nearby.posY <= target.posY + extraIndices[13]) {
                           GameBase.mobTargets.addElement(nearby);
                        }
                     }
                  }

                  PacketSender.getInstance().sendIntWithUnits(GameBase.mobTargets, GameBase.playerTargets, extraIndices[1]);
               }

               // lastUseTime resets only after the full cooldown has passed, so a spell cast early
               // inside the 300 ms window keeps its old time.
               if(System.currentTimeMillis() - spell.lastUseTime >= spell.cooldown) {
                  spell.lastUseTime = System.currentTimeMillis();
                  spell.used = extraIndices[1] != 0;
                  if(!Navigator.noSkillSelect) {
                     hero.selectSkill(Player.spells[spell.info.id], extraIndices[4]);
                  }
               }

               this.lastActionTime = System.currentTimeMillis();
               // Spell id 15 adds a 2000 ms pause after casting.
               if(spell.info.id == extraIndices[17]) {
                  Timer.sleep(2000L);
               }
            }
         }

         fight(-1);
      }

   }

   public final String toString() {
      return "Hang 9x Lvl " + this.level;
   }

   public static void cinitclone() {
      // The constructor reads index 1, so this must run before any instance is built.
      extraIndices = new int[] {157, 1, -2, 199, 0, 3, 198, 2, 4, 200, 158, 159, 6, 50, 67, 72, 31, 15, 100, 58, 7, 16, 25, 34, 43, -1};
   }

   public static void clears() {
      // After this, the constructor and update throw NullPointerException until cinitclone runs
      // again.
      extraIndices = null;
   }
}
