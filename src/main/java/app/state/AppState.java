/*
 * Runs an automated action loop for the player's character: start records the current focus and
 * the character's position, and each update either waits while another action is busy, runs a
 * configured task at an experience threshold, keeps acting on the same focus, or returns to the
 * recorded spot.
 */
package app.state;

public final class AppState extends AutoAction {

	private static String host;

	static {
		Static.regClass(8);
		cinitclone();
	}

	public static void initHost() {
		host = "server.example";
	}

	@Override
	public final void start() {
		super.start();
		// These snapshots let update notice when the focus has changed since start.
		lastPrimary = Focus.primary;
		lastSecondary = Focus.secondary;
		startX = GameChar.getMyChar().x;
		startY = GameChar.getMyChar().y;
	}

	@Override
	public final void update() {
		// experience of the current level in percent
		long expPercent = GameChar.getMyChar().exp
				* 100L
				/ Level.maxExp[GameChar.getMyChar().level];
		if (AutoAction.isBusy()) {
			if (GameChar.autoPlay) {
				long wait;
				// The wait is delay times 10 ms (delay 5 gives 50 ms), spent twice around setting
				// the pending flag.
				AutoConfig.sleep(wait = 100L * AutoConfig.delay / 10L);
				AutoAction.setPending(true);
				AutoConfig.sleep(wait);
				return;
			}
		} else {
			// The percentage is exp * 100 / maxExp for the current level, so 450 of 900 gives 50.
			if (expPercent >= Thresholds.maxPercent && AutoConfig.enabled) {
				AutoConfig.task.execute();
				AutoConfig.sleep(500L);
				return;
			}
			// still on the same focus as when started
			if (lastPrimary == Focus.primary && (anySecondary || lastSecondary == Focus.secondary)) {
				// When anySecondary is set, a change of the secondary focus alone does not stop
				// acting.
				act(-1);
				act(-1, buildTarget(GameChar.focusType, GameChar.focusX, GameChar.focusY, false));
				return;
			}
			if (GameChar.autoPlay) {
				goBack(lastPrimary, lastSecondary, startX, startY);
			}
		}
	}

	@Override
	protected final Target selectTarget(GameChar character, int type, int index, GameChar other, boolean force) {
		if (AutoConfig.filterEnabled && AutoConfig.filterList.size() > 0) {
			// The returned target always comes from the character's position, whether or not the
			// filter runs.
			applyFilter(index, force);
		}
		return AutoAction.findTarget(character.x, character.y);
	}

	@Override
	public final String toString() {
		return host + " T\u1ef1 \u0111\u00e1nh";
	}

	public static void resetHost() {
		host = null;
	}

	public static void cinitclone() {
		Registry.init(7);
		initHost();
	}

	public static void clears() {
		host = null;
	}

}
