/*
 * Drives an automatic fight across three positions, each given by state as a column and by level
 * as a row. The constructor seeds mode, ready, count, state, level and the per-position flags from
 * the constant table. Each doAction call first makes sure the screen matches mode, attacking
 * otherwise. On the right screen it finds a living item at the current position, may revive a
 * party member, picks a skill, selects targets and fires it. Then it pauses. When no item is left
 * at a position, it marks that position and advances state, mode and sometimes level. After all
 * three positions are marked it calls Hunter.finish.
 */
package game;

import game.Hunter;
import game.Item;
import game.Monster;
import game.Network2;
import game.Pause;
import game.Player;
import game.Screen;
import game.Skill;
import game.Unit2;
import game.World;
import game.MathUtil;
import game.Task;

public final class HangRoutine extends Task {
	
	/**
	 * flags holds one entry per position and is indexed by state minus constants[6], so state must
	 * stay within the three values the switch below cycles through.
	 */
	public HangRoutine() {
		super.init();
		super.mode = HangRoutine.constants[0];
		super.ready = (HangRoutine.constants[1] != 0);
		super.count = HangRoutine.constants[2];
		this.state = HangRoutine.constants[3];
		this.level = HangRoutine.constants[4];
		this.flags = new boolean[HangRoutine.constants[5]];
	}
	
	public final void doAction() {
		if(Task.isPaused()) {
			Task.setBlocking(HangRoutine.constants[1] != 0);
		} else if(super.mode != Screen.current) {
			this.attack(super.mode, super.count, super.step, super.delay);
		} else {
			final World world = World.get();
			// Every break done jumps to the closing pause, so each call ends with
			// this.pause(constants[25]) whichever action it took.
			done: {
				if(!Task.canHang()) {
					Item pendingItem = world.pendingItem;
					// The stored pending item is kept only while it is non-null, has a nonzero
					// kind, is locked and the last action was under 5 s ago; otherwise a fresh
					// search runs.
					if(pendingItem == null || pendingItem.kind == 0 || !pendingItem.locked || System.currentTimeMillis() - super.lastActionTime > 5000L) {
						// look for a living item at the current position and level
						pendingItem = null;
						for(int i = HangRoutine.constants[4]; i < Player.items.size(); ++i) {
							final Item candidate = (Item)Player.items.elementAt(i);
							// A match needs positive rank, a kind other than 0 or constants[1],
							// and col and row equal to state and level, so items elsewhere are
							// ignored here.
							if(candidate != null && candidate.rank > 0 && candidate.kind != 0 && (candidate.kind != HangRoutine.constants[1]) && candidate.col == this.state && candidate.row == this.level) {
								pendingItem = candidate;
								break;
							}
						}
						// The position is judged empty only after more than 1 s without an action
						// and with no target, which keeps short gaps between spawns from moving
						// the routine on.
						if(pendingItem == null && System.currentTimeMillis() - super.lastActionTime > 1000L &&
								!this.hasTarget()) {
							// cleared starts true and turns false on any living item anywhere in
							// Player.items, with no position filter, so a position is marked only
							// when the whole list has none.
							boolean cleared = (HangRoutine.constants[1] != 0);
							for(int j = HangRoutine.constants[4]; j < Player.items.size(); ++j) {
								final Item item = (Item)Player.items.elementAt(j);
								if(item != null &&
										item.rank > 0 && item.kind != 0 && item.kind != HangRoutine.constants[1]) {
									cleared = (HangRoutine.constants[4] != 0);
									break;
								}
							}
							if(cleared) {
								this.flags[this.state - HangRoutine.constants[6]] = (HangRoutine.constants[1] != 0);
								// every position has been cleared
								if(this.flags[HangRoutine.constants[4]] && this.flags[HangRoutine.constants[1]] &&
										this.flags[HangRoutine.constants[7]]) {
									Hunter.finish();
									break done;
								}
							}
							// move on to the next position
							switch(this.state) {
								case 198: {
									this.state = HangRoutine.constants[3];
									super.mode = HangRoutine.constants[0];
									if(this.level == 0) {
										this.level = HangRoutine.constants[8];
									}
									break done;
								}
								case 199: {
									this.state = HangRoutine.constants[9];
									super.mode = HangRoutine.constants[10];
									break done;
								}
								case 200: {
									this.state = HangRoutine.constants[6];
									super.mode = HangRoutine.constants[11];
									break;
								}
							}
							break done;
						}
					}
					// revive a fallen party member with the first skill of that group
					if(World.autoRevive) {
						if (Player.monsters.size() > 0) {
							if (world.playerInfo.kind == HangRoutine.constants[12] && world.timeLeft > 0) {
								for (int k = HangRoutine.constants[4]; k < world.skills.size(); ++k) {
									final Skill skill = (Skill) world.skills.elementAt(k);
									if (skill != null && skill.def.group == HangRoutine.constants[8]) {
										// Goes ahead only when isReady returns false.
										if (!skill.isReady()) {
											for (int j = HangRoutine.constants[4]; j < Player.monsters.size(); ++j) {
												final Monster monster = (Monster) Player.monsters.elementAt(j);
												// Targets the first party member other than the
												// player whose hunter has no time left.
												if (monster.id != world.playerId && monster.hunter != null && monster.hunter.timeLeft <= 0) {
													final World hunter = monster.hunter;
													// The view is recentred only when the member is more
													// than constants[13] away on either axis.
													if (Math.abs(world.offsetX - hunter.offsetX) > HangRoutine
															.constants[13]
															|| Math.abs(world.offsetY - hunter.offsetY) > HangRoutine
															.constants[13]) {
														World.centerOn(hunter.offsetX, hunter.offsetY);
													}
													// The holds before sending and after using keep the
													// two network actions apart; break done then skips
													// the attack for this call.
													Pause.hold(500L);
													Network2.get().sendUse(monster.id);
													skill.lastUse = System.currentTimeMillis();
													skill.triggered = (HangRoutine.constants[1] != 0);
													world.useItem(Player.slots[skill.def.id], HangRoutine.constants[4]);
													Pause.hold(1000L);
													break done;
												}
											}
										}
										break;
									}
								}
							}
						}
					}
					// An attack needs a current target and a locked pending item that is still at
					// this position; otherwise the call only pauses.
					if(Task.target == null || pendingItem == null || !pendingItem.locked || pendingItem.col != this.state || pendingItem.row != this.level) {
						break done;
					}
					Skill chosen = Task.target;
					pick: {
						// A replacement skill is searched for only while the current target
						// isReady and autoSkills is on; otherwise Task.target is used unchanged.
						if(chosen.isReady() && World.autoSkills) {
							// pick another skill whose cooldown is almost over and that fits the target
							candidates:
							for(int l = HangRoutine.constants[4]; l < world.skills.size(); ++l) {
								final Skill other = (Skill)world.skills.elementAt(l);
								// Candidates qualify 300 ms before their delay runs out; for
								// example, delay 2000 and last use 1750 ms ago gives 1750 >= 1700,
								// which passes.
								if(other != null && System.currentTimeMillis() - other.lastUse >= other.delay - 300L) {
									if(other.def.group == HangRoutine.constants[7]) {
										// Skills of group constants[7] are limited by the special,
										// buff and threshold switches. The threshold is limit
										// times thresholdPercent divided by constants[18].
										if((world.focus == null && World.useSpecialSkills || other.def.id < HangRoutine.constants[14] || other.def.id > HangRoutine.constants[15])
												&& (World.useBuffSkill || other.def.id != HangRoutine.constants[16])
												&& (other.def.id != HangRoutine.constants[17] || world.timeLeft < world.limit * World.thresholdPercent / HangRoutine.constants[18])) {
											final int now = (int)(System.currentTimeMillis() / 1000L);
											// skip while a matching effect still has time left
											for(int j = HangRoutine.constants[4]; j < world.units.size(); ++j) {
												final Unit2 unit = (Unit2)world.units.elementAt(j);
												if(unit != null) {
													// A unit of the same cat, or the tier rule for one
													// id, with at least constants[7] seconds left skips
													// this candidate through continue candidates, so
													// active effects are not stacked.
													if((unit.item.cat == other.def.cat || other.def.id == HangRoutine.constants[19] && unit.item.tier == HangRoutine.constants[20]) && unit.lifeSpan - (now - unit.startTime) >= HangRoutine.constants[7]) {
														continue candidates;
													}
												}
											}
											chosen = other;
											Pause.hold(500L);
											break pick;
										}
									} else if(other.def.group == HangRoutine.constants[5] && pendingItem.row == 0 && pendingItem.rank > pendingItem.maxRank / HangRoutine.constants[7]) {
										if(other.def.id != HangRoutine.constants[8] || World.useRecovery && world.timeLeft < world.limit * World.thresholdPercent / HangRoutine.constants[18]) {
											chosen = other;
											Pause.hold(500L);
											break pick;
										}
									} else {
										// For other groups only the five listed ids are
										// considered. A listed id is still skipped on row 0 with
										// rank below maxRank over constants[7]. It is also skipped
										// when a cursed item meets the first pair, or an unsealed
										// item the second pair.
										if(other.def.id != HangRoutine.constants[20] && other.def.id != HangRoutine.constants[21] && other.def.id != HangRoutine.constants[22] && other.def.id != HangRoutine.constants[23] && other.def.id != HangRoutine.constants[24]
												|| pendingItem.row == 0 && pendingItem.rank < pendingItem.maxRank / HangRoutine.constants[7]
												|| (other.def.id == HangRoutine.constants[20] || other.def.id == HangRoutine.constants[21]) && pendingItem.cursed
												|| (other.def.id == HangRoutine.constants[22] || other.def.id == HangRoutine.constants[23]) && !pendingItem.sealed) {
											continue;
										}
										// The last listed id also needs the pending item to be
										// marked.
										if(other.def.id == HangRoutine.constants[24]) {
											if(!pendingItem.marked) {
												continue;
											}
										}
										chosen = other;
										Pause.hold(500L);
										break pick;
									}
								}
							}
						}
					}
					// For groups constants[1] and constants[5] the routine locks on first when the
					// item is out of range on x (range) or on y (range2).
					if((chosen.def.group == HangRoutine.constants[1] || chosen.def.group == HangRoutine.constants[5]) && (MathUtil.abs(world.offsetX - pendingItem.x) > chosen.range || MathUtil.abs(world.offsetY - pendingItem.y) > chosen.range2)) {
						this.lockOn(pendingItem);
					}
					Network2.get().sendSelect(chosen.def.id);
					if(chosen.def.group == HangRoutine.constants[7]) {
						Network2.get().sendStop();
					} else {
						// Both lists are emptied before filling, so the limit below counts only
						// this call's selections.
						Task.selected.removeAllElements();
						Task.selectedExtra.removeAllElements();
						if(pendingItem != null) {
							Task.selected.addElement(pendingItem);
							// add nearby items up to the skill's target limit
							for(int i = HangRoutine.constants[4]; i < Player.items.size() && (Task.selected.size() + Task.selectedExtra.size()) < chosen.max; ++i) {
								final Item nearby = (Item)Player.items.elementAt(i);
								if(nearby != null && nearby.kind != 0 && nearby.kind != HangRoutine.constants[1] && !nearby.equals(pendingItem) && nearby.x >= pendingItem.x - HangRoutine.constants[18] && nearby.x <= pendingItem.x + HangRoutine.constants[18] && nearby.y >= pendingItem.y - HangRoutine.constants[13] && nearby.y <= pendingItem.y + HangRoutine.constants[13]) {
									Task.selected.addElement(nearby);
								}
							}
						}
						Network2.get().sendSelectAll(Task.selected, Task.selectedExtra, HangRoutine.constants[1]);
					}
					// Firing needs the full delay, unlike the 300 ms early window used when
					// choosing. With autoFire on, useItem is skipped but lastUse and triggered are
					// still updated.
					if(System.currentTimeMillis() - chosen.lastUse >= chosen.delay) {
						chosen.lastUse = System.currentTimeMillis();
						chosen.triggered = (HangRoutine.constants[1] != 0);
						if(!Hunter.autoFire) {
							world.useItem(Player.slots[chosen.def.id], HangRoutine.constants[4]);
						}
					}
					// lastActionTime is refreshed even when nothing fired, which keeps the 1 s and
					// 5 s checks above from treating the position as empty while a fight goes on.
					super.lastActionTime = System.currentTimeMillis();
					if(chosen.def.id == HangRoutine.constants[17]) {
						Pause.hold(2000L);
					}
				}
			}
			this.pause(HangRoutine.constants[25]);
		}
	}
	
	public final String toString() {
		// The label shows the current level, which changes when the position cycle passes case
		// 198.
		return new StringBuffer("Hang 9x Lvl ").append(this.level).toString();
	}
	
	private static void fillConstants() {
		constants = new int[26];
		constants[0] = 115 + 30 - 107 + 119;
		constants[1] = " ".length();
		constants[2] = -"  ".length();
		constants[3] = 106 + 49 - 91 + 135;
		constants[4] = (0x8 ^ 0x4D) & ~(0x74 ^ 0x31);
		constants[5] = "   ".length();
		constants[6] = (0x59 ^ 0x3A) << " ".length();
		constants[7] = " ".length() << " ".length();
		constants[8] = " ".length() << (" ".length() << " ".length());
		constants[9] = (0x41 ^ 0x58) << "   ".length();
		constants[10] = (0x48 ^ 0x7) << " ".length();
		constants[11] = 67 + 147 - 113 + 58;
		constants[12] = "   ".length() << " ".length();
		constants[13] = (0xBD ^ 0xA4) << " ".length();
		constants[14] = 0x4F ^ 0xC;
		constants[15] = (0xA2 ^ 0xAB) << "   ".length();
		constants[16] = "   ".length() << "   ".length() ^ (0xB1 ^ 0xB6);
		constants[17] = (0x5A ^ 0x75) << " ".length() ^ (0x35 ^ 0x64);
		constants[18] = (0x88 ^ 0xA9 ^ (0x6E ^ 0x69) << "   ".length()) << (" ".length() << " ".length());
		constants[19] = (0x50 ^ 0x4D) << " ".length();
		constants[20] = (0x42 ^ 0x75) << " ".length() ^ (0xFC ^ 0x95);
		constants[21] = " ".length() << (" ".length() << (" ".length() << " ".length()));
		constants[22] = 0x13 ^ 0xA;
		constants[23] = (53 + 8 - 20 + 86 ^ (0x79 ^ 0x4E) << " ".length()) << " ".length();
		constants[24] = (0x72 ^ 0x63) << (" ".length() << " ".length()) & ~((0xBE ^ 0xAF) << (" ".length() << " ".length())) ^ (0x4E ^ 0x65);
		constants[25] = -" ".length();
	}
	
	/**
	 * One entry per position; an entry set to true means no living item was found while that
	 * position was current.
	 */
	private boolean[] flags;
	private int state;
	private int level;
	
	private static int[] constants;
	
	/**
	 * Drops the table; cinitclone must run before a new instance is made or doAction is called.
	 */
	public static void clears() {
		HangRoutine.constants = null;
	}
	
	static {
		Static.regClass(68);
		cinitclone();
	}
	
	public static void cinitclone() {
		fillConstants();
	}
}
