/*
 * Runs one step of a repeated task: when world.timeLeft is used up it only sets the blocking flag.
 * While the world is at one stage and the route still has enough nodes left, it either attacks to
 * reach a given screen or, once on that screen, moves, pauses and may start events. In every other
 * case it calls Hunter.reset. Every branch reads the integer table that the static initializer
 * builds through cinitclone and fillConstants. After clears runs, doAction fails with a
 * NullPointerException until cinitclone runs again.
 */
package game;

import game.Hunter;
import game.Screen;
import game.Unit2;
import game.World;
import game.Task;

public final class PigHunt extends Task {
	
	public PigHunt() {
		super.init();
	}
	
	protected final void doAction() {
		final World world = World.get();
		if(world.timeLeft <= 0) {
			Task.setBlocking(PigHunt.constants[0] != 0);
		} else if(world.stage == PigHunt.constants[1] && world.route.index < world.route.nodes.length - PigHunt.constants[0]) {
			if(Screen.current == PigHunt.constants[2]) {
				this.moveTo(PigHunt.constants[3], PigHunt.constants[4]);
				this.pause(PigHunt.constants[5]);
				// The comparison uses integer division, so posY is truncated before it is compared
				// with posX.
				if(World.get().posX < World.get().posY / PigHunt.constants[6]) {
					World.get().startEvent(PigHunt.constants[7]);
				}
				// The threshold multiplies before it divides, so limit is scaled first and the
				// integer quotient is taken last.
				if(world.timeLeft < world.limit * PigHunt.constants[8] / PigHunt.constants[9]) {
					// now is wall-clock seconds, so each unit's startTime is compared in seconds
					// too.
					final int now = (int)(System.currentTimeMillis() / 1000L);
					// skip while an effect of this kind still has time left
					for(int i = PigHunt.constants[10]; i < World.get().units.size(); ++i) {
						final Unit2 unit = (Unit2)World.get().units.elementAt(i);
						if(unit.item.kind == PigHunt.constants[11]) {
							// The remaining time is lifeSpan minus elapsed seconds; for example,
							// lifeSpan 60 started 50 s ago leaves 10, and any unit with enough
							// left ends this call without starting the event.
							if(unit.lifeSpan - (now - unit.startTime) >= PigHunt.constants[6]) {
								return;
							}
						}
					}
					World.get().startEvent(PigHunt.constants[12]);
				}
			} else {
				// Passes -1 for the two last arguments instead of step and delay values.
				this.attack(PigHunt.constants[2], PigHunt.constants[13], -1, -1);
			}
		} else {
			Hunter.reset();
		}
	}
	
	public final String toString() {
		return "Đánh Heo";
	}
	
	private static void fillConstants() {
		constants = new int[14];
		constants[0] = " ".length();
		constants[1] = ((3 ^0x30) << " ".length() ^ (0x42 ^ 0x21)) << (" ".length() << " ".length());
		constants[2] = (0x58 ^ 0x7D) << " ".length();
		constants[3] = 0x16 ^ 0x53;
		constants[4] = -" ".length();
		constants[5] = ((0x8B ^ 0xA0) << " ".length()) + ((0xC9 ^ 0x96) << " ".length()) - (119 + 33 - 95 + 130) + ((0x24 ^ 5) << (" ".length() << " ".length()));
		constants[6] = " ".length() << " ".length();
		constants[7] = (0x25 ^ 0x34) << "   ".length() ^ 17 + 116 - 48 + 68;
		constants[8] = "   ".length();
		constants[9] = " ".length() << (" ".length() << " ".length());
		constants[10] = (0x33 ^ 0x2A) << " ".length() & ~((0xAD ^ 0xB4) << " ".length());
		constants[11] = 7 ^ 0x12;
		constants[12] = " ".length() << (" ".length() << (" ".length() << " ".length()));
		constants[13] = -"  ".length();
	}
	
	private static int[] constants;

	/**
	 * Drops the table; cinitclone must run before the task is used again.
	 */
	public static void clears() {
		PigHunt.constants = null;
	}
	
	static {
		Static.regClass(67);
		cinitclone();
	}
	
	public static void cinitclone() {
		fillConstants();
	}
}
