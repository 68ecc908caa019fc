/*
 * Bundles a task string, a version and a build number as a plain mutable holder.
 */
package app.state;

public final class AppInfo {
	public AppInfo (String task) {
		appVersion = AppVersion.DEFAULT;
		addTask = task;
		appBuild = 20;
	}
	public AppInfo (String task, AppVersion version, int build) {
		appVersion = version;
		addTask = task;
		appBuild = build;
	}
	/**
	 * Fields stay null, build stays 0.
	 */
	public AppInfo () {
	}
	public String addTask;
	AppVersion appVersion;
	public int appBuild;
	}
