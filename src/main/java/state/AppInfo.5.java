/*
 * Formats the task limit into the settings template and caches the resulting string, dividing by
 * 1000 for some types.
 */
package state;

public final class AppInfo {
	public int taskLimit;

	public Settings settings;

	private String appBuild;

	public final String addTask() {
		// The string is built only once, so later changes to taskLimit or settings do not alter
		// the result.
		if (appBuild == null) {
			switch (settings.type) {
			case 62:
			case 64:
			case 70:
				// These types show the value in thousandths.
				float v = taskLimit / 1000.0f;
				// For example, a taskLimit of 1500 is passed as "1.5".
				appBuild = TextFormat.format(settings.template, "#", String.valueOf(v));
				break;
			default:
				appBuild = TextFormat.format(settings.template, "#", String.valueOf(taskLimit));
			}
		}
		return appBuild;
	}
}
