package game;

/**
 * Cycles stages 199, 200 and 198 on maps 157, 158 and 159, and completes once each stage has been
 * found empty.
 */
public final class HangTask extends GameBase {
   private int stage;
   private int level;
   private boolean[] flags;
   private static int[] extraIndices;

   static {
      Static.regClass(68);
      cinitclone();
   }

   public HangTask() {
      super.init();
      this.mapId = 157;
      this.enabled = extraIndices[1] != 0;
      this.zoneId = -2;
      this.stage = 199;
      this.level = 0;
      // Indexed by stage - 198, so stage must stay within 198..200.
      this.flags = new boolean[3];
   }

   public final void update() {
      if(isNonZero(GameBase.isDead()?1:0)) {
         GameBase.handleDeath(extraIndices[1] != 0);
      } else if(isNotEqual(this.mapId, Settings.mode)) {
         travel(this.mapId, this.zoneId, this.targetX, this.targetY);
      } else {
         Hero hero = Hero.getCurrent();
         round: {
            if(isZero(GameBase.isBusy()?1:0)) {
               Target target;
               // Retargets when there is no target, its kind is 0, it is inactive, or more than 5
               // seconds have passed since the last action.
               if(!isNotNull(target = hero.target) || !isNonZero(target.kind) || !isNonZero(target.active?1:0) || isPositive(compareLong(System.currentTimeMillis() - this.lastActionTime, 5000L))) {
                  Target found = null;
                  ItemList mobs = Player.items;

                  for(int i = extraIndices[4]; !isAtLeast(i, mobs.size()); ++i) {
                     Target candidate;
                     // Takes the first live mob whose kind is neither 0 nor 1 and whose stage and
                     // level match the current ones.
                     if(isNotNull(candidate = (Target)mobs.elementAt(i)) && isPositive(candidate.hp) && isNonZero(candidate.kind) && isNotEqual(candidate.kind, extraIndices[1]) && isEqual(candidate.stage, this.stage) && isEqual(candidate.level, this.level)) {
                        found = candidate;
                        break;
                     }
                  }

                  target = found;
                  if(isNull(found) && isPositive(compareLong(System.currentTimeMillis() - this.lastActionTime, 1000L)) && isZero(isWaiting()?1:0)) {
                     mobs = Player.items;
                     // Starts at 1 and drops to 0 if any live mob of kind other than 0 or 1 is
                     // listed, whatever its stage or level.
                     int noneAlive = extraIndices[1];

                     for(int i = extraIndices[4]; !isAtLeast(i, mobs.size()); ++i) {
                        Target candidate;
                        if(isNotNull(candidate = (Target)mobs.elementAt(i)) && isPositive(candidate.hp) && isNonZero(candidate.kind) && isNotEqual(candidate.kind, extraIndices[1])) {
                           noneAlive = extraIndices[4];
                           break;
                        }
                     }

                     if(isNonZero(noneAlive)) {
                        // Marks the current stage as cleared; stage 199 sets flags[1].
                        this.flags[this.stage - extraIndices[6]] = extraIndices[1] != 0;
                        if(isNonZero(this.flags[0]?1:0) && isNonZero(this.flags[1]?1:0) && isNonZero(this.flags[2]?1:0)) {
                           Navigator.complete();
                           // Leaving the round still reaches fight(-1) below.
                           break round;
                        }
                     }

                     // rotate to the next stage and its map
                     switch(this.stage) {
                     case 198:
                        this.stage = 199;
                        this.mapId = 157;
                        // Only reached after a full 199, 200, 198 lap, so the first lap runs at
                        // level 0 and later laps at 4.
                        if(isZero(this.level)) {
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

                     // No attack after a stage change; the next tick travels, because mapId no
                     // longer equals Settings.mode.
                     break round;
                  }
               }

               // Reviving needs auto revive on, at least one marker, skillsInfo.id 6 and a living
               // hero.
               if(isNonZero(Hero.autoRevive?1:0) && isPositive(Player.markers.size()) && isEqual(hero.skillsInfo.id, extraIndices[12]) && isPositive(hero.hp)) {
                  for(int i = extraIndices[4]; !isAtLeast(i, hero.skills.size()); ++i) {
                     Spell reviveSpell;
                     if(isNotNull(reviveSpell = (Spell)hero.skills.elementAt(i)) && isEqual(reviveSpell.info.type, extraIndices[8])) {
                        if(isZero(reviveSpell.isCoolingDown()?1:0)) {
                           for(int j = extraIndices[4]; !isAtLeast(j, Player.markers.size()); ++j) {
                              Marker marker;
                              if(isNotEqual((marker = (Marker)Player.markers.elementAt(j)).id, hero.playerId) && isNotNull(marker.hero) && isNegativeOrZero(marker.hero.hp)) {
                                 Hero fallen = marker.hero;
                                 // Walks only when the fallen hero is more than 50 away on either
                                 // axis.
                                 if(!isAtMost(Math.abs(hero.x - fallen.x), extraIndices[13]) || isGreaterThan(Math.abs(hero.y - fallen.y), extraIndices[13])) {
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
                        // Only the first type 4 skill is tried, whether or not it fired.
                        break;
                     }
                  }
               }

               // An attack needs a selected spell and an active target on the current stage and
               // level.
               if(!isNotNull(GameBase.selectedSpell) || !isNotNull(target) || !isNonZero(target.active?1:0) || !isEqual(target.stage, this.stage) || !isEqual(target.level, this.level)) {
                  break round;
               }

               Spell spell = GameBase.selectedSpell;
               choose: {
                  // the selected spell is cooling down: look for another ready spell
                  if(isNonZero(spell.isCoolingDown()?1:0) && isNonZero(Hero.autoSwitchSkill?1:0)) {
                     int index = extraIndices[4];

                     while(true) {
                        if(isAtLeast(index, hero.skills.size())) {
                           break choose;
                        }

                        skip: {
                           Spell other;
                           // A skill counts as ready 300 ms early: with a 1000 ms cooldown, after
                           // 700 ms.
                           if(isNotNull(other = (Spell)hero.skills.elementAt(index)) && isNonNegative(compareLong(System.currentTimeMillis() - other.lastUseTime, other.cooldown - 300L))) {
                              if(isEqual(other.info.type, extraIndices[7])) {
                                 // Ids 67..72 need no companion and solo buffs on, id 31 needs the
                                 // special buff option, and id 15 needs hp below maxHp * moveSpeed
                                 // / 100 (1000 and 30 give 300).
                                 if(!((isNull(hero.companion) && !isZero(Hero.useSoloBuffs?1:0) || !isAtLeast(other.info.id, 67) || isGreaterThan(other.info.id, 72)) && (!isZero(Hero.allowSpecialBuff?1:0) || isNotEqual(other.info.id, 31)) && (!isEqual(other.info.id, 15) || isLessThan(hero.hp, hero.maxHp * Hero.moveSpeed / extraIndices[18])))) {
                                    break skip;
                                 }

                                 // skip buffs whose effect is still running
                                 int now = (int)(System.currentTimeMillis() / 1000L);
                                 for(int j = extraIndices[4]; !isAtLeast(j, hero.minions.size()); ++j) {
                                    Minion minion;
                                    // A buff is skipped while a matching effect has at least 2
                                    // seconds left; id 58 also matches effects of subtype 7.
                                    if(isNotNull(minion = (Minion)hero.minions.elementAt(j)) && (!isNotEqual(minion.target.category, other.info.effectGroup) || isEqual(other.info.id, extraIndices[19]) && isEqual(minion.target.subtype, extraIndices[20])) && isAtLeast(minion.duration - (now - minion.startTime), extraIndices[7])) {
                                       break skip;
                                    }
                                 }
                              } else if(isEqual(other.info.type, extraIndices[5]) && isZero(target.level) && isGreaterThan(target.hp, target.size / extraIndices[7])) {
                                 if(isEqual(other.info.id, extraIndices[8])) {
                                    if(!isNonZero(Hero.healInCombat?1:0) || !isLessThan(hero.hp, hero.maxHp * Hero.moveSpeed / extraIndices[18])) {
                                       break skip;
                                    }
                                 }
                              } else {
                                 // Only ids 7, 16, 25, 34 and 43 pass here. A level 0 target needs
                                 // hp of at least size / 2, 7 and 16 need it not hidden, and 25
                                 // and 34 need it locked.
                                 if(isNotEqual(other.info.id, extraIndices[20]) && isNotEqual(other.info.id, extraIndices[21]) && isNotEqual(other.info.id, extraIndices[22]) && isNotEqual(other.info.id, extraIndices[23]) && !isEqual(other.info.id, extraIndices[24]) || isZero(target.level) && !isAtLeast(target.hp, target.size / extraIndices[7]) || (!isNotEqual(other.info.id, extraIndices[20]) || isEqual(other.info.id, extraIndices[21])) && !isZero(target.hidden?1:0) || (!isNotEqual(other.info.id, extraIndices[22]) || isEqual(other.info.id, extraIndices[23])) && !isNonZero(target.locked?1:0)) {
                                    break skip;
                                 }

                                 if(isEqual(other.info.id, extraIndices[24])) {
                                    if(!isNonZero(target.flagged?1:0)) {
                                       break skip;
                                    }
                                 }
                              }

                              spell = other;
                              // Pauses after switching before the cast is sent.
                              Timer.sleep(500L);
                              break choose;
                           }
                        }

                        ++index;
                     }
                  }
               }

               // Type 1 and type 3 spells move into range first when the target is outside rangeX
               // or rangeY.
               if((!isNotEqual(spell.info.type, extraIndices[1]) || isEqual(spell.info.type, extraIndices[5])) && (!isAtMost(MathUtil.abs(hero.x - target.posX), spell.rangeX) || isGreaterThan(MathUtil.abs(hero.y - target.posY), spell.rangeY))) {
                  approach(target);
               }

               PacketSender.getInstance().sendShortOnly(spell.info.id);
               // Type 2 spells are sent with the hero's own index instead of a target list.
               if(isEqual(spell.info.type, extraIndices[7])) {
                  PacketSender.getInstance().sendOwnIndex();
               } else {
                  GameBase.mobTargets.removeAllElements();
                  GameBase.playerTargets.removeAllElements();
                  if(isNotNull(target)) {
                     GameBase.mobTargets.addElement(target);
                     int index = extraIndices[4];

                     // add nearby mobs up to the spell's target limit
                     for(; isLessThan(index, Player.items.size()) && !isAtLeast(GameBase.mobTargets.size() + GameBase.playerTargets.size(), spell.maxTargets); ++index) {
                        Target nearby;
                        if(isNotNull(nearby = (Target)Player.items.elementAt(index)) && isNonZero(nearby.kind) && isNotEqual(nearby.kind, extraIndices[1]) && isZero(nearby.equals(target) ? 1 : 0) && isAtMost(target.posX - extraIndices[18], nearby.posX) && isAtMost(nearby.posX, target.posX + extraIndices[18]) && isAtMost(target.posY - extraIndices[13], nearby.posY) && isAtMost(nearby.posY, target.posY + extraIndices[13])) {
                           GameBase.mobTargets.addElement(nearby);
                        }
                     }
                  }

                  PacketSender.getInstance().sendIntWithUnits(GameBase.mobTargets, GameBase.playerTargets, extraIndices[1]);
               }

               // Cast state is updated only after the full cooldown, not the 300 ms early window
               // used above.
               if(isNonNegative(compareLong(System.currentTimeMillis() - spell.lastUseTime, spell.cooldown))) {
                  spell.lastUseTime = System.currentTimeMillis();
                  spell.used = extraIndices[1] != 0;
                  if(isZero(Navigator.noSkillSelect?1:0)) {
                     hero.selectSkill(Player.spells[spell.info.id], extraIndices[4]);
                  }
               }

               this.lastActionTime = System.currentTimeMillis();
               // Spell 15 holds the loop an extra 2 seconds.
               if(isEqual(spell.info.id, extraIndices[17])) {
                  Timer.sleep(2000L);
               }
            }
         }

         // Runs on every tick spent on the right map, including after leaving the round early.
         fight(-1);
      }

   }

   public final String toString() {
      return "Hang 9x Lvl " + this.level;
   }

   public static void cinitclone() {
      extraIndices = new int[] {157, 1, -2, 199, 0, 3, 198, 2, 4, 200, 158, 159, 6, 50, 67, 72, 31, 15, 100, 58, 7, 16, 25, 34, 43, -1};
   }

   private static boolean isEqual(int left, int right) {
      return left == right;
   }

   private static boolean isAtLeast(int left, int right) {
      return left >= right;
   }

   private static boolean isLessThan(int left, int right) {
      return left < right;
   }

   private static boolean isAtMost(int left, int right) {
      return left <= right;
   }

   private static boolean isGreaterThan(int left, int right) {
      return left > right;
   }

   private static boolean isNotNull(Object obj) {
      return obj != null;
   }

   private static boolean isNull(Object obj) {
      return obj == null;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isNonNegative(int value) {
      return value >= 0;
   }

   private static boolean isNegativeOrZero(int value) {
      return value <= 0;
   }

   private static boolean isPositive(int value) {
      return value > 0;
   }

   private static boolean isNotEqual(int left, int right) {
      return left != right;
   }

   /**
    * Returns only -1, 0 or 1, so a large long difference is never narrowed to int.
    */
   private static int compareLong(long left, long right) {
      return left < right ? -1 : left == right ? 0 : 1;
   }

   public static void clears() {
      extraIndices = null;
   }
}
