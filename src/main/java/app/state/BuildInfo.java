/*
 * Holds one build entry: a label, tag, value fields and an appVersion picked from a byte type
 * code. The label-based constructor also resolves an owner, either the current owner or one found
 * through Registry.findOwner. The static addTask methods walk the shared Registry.buildList and
 * re-resolve or clear the owners of stored entries.
 */
package app.state;

public final class BuildInfo {

	public int label;
	public int value;
	public short appVersion;
	public String tag;
	public boolean appBuild;
	public Owner owner;
	public int extraValue;

	/**
	 * Sets no label, owner or appBuild, so they keep their defaults; a type outside 0 to 6 matches
	 * no case and leaves appVersion at 0.
	 */
	public BuildInfo(byte type, int value, String tag, int extraValue) {
		switch (type) {
			case 0: {
				this.appVersion = 647;
				break;
			}
			case 1: {
				this.appVersion = 1182;
				break;
			}
			case 2: {
				this.appVersion = 1181;
				break;
			}
			case 3: {
				this.appVersion = 643;
				break;
			}
			case 4: {
				this.appVersion = 645;
				break;
			}
			case 5: {
				this.appVersion = 676;
				break;
			}
			case 6: {
				this.appVersion = 1119;
				break;
			}
		}

		this.tag = tag;
		this.value = value;
		this.extraValue = extraValue;
	}

	/**
	 * Uses the same type-to-appVersion mapping as the other constructor.
	 */
	public BuildInfo(int label, byte type, String tag, boolean appBuild) {
		this.label = label;
		this.appBuild = appBuild;
		switch (type) {
			case 0: {
				this.appVersion = 647;
				break;
			}
			case 1: {
				this.appVersion = 1182;
				break;
			}
			case 2: {
				this.appVersion = 1181;
				break;
			}
			case 3: {
				this.appVersion = 643;
				break;
			}
			case 4: {
				this.appVersion = 645;
				break;
			}
			case 5: {
				this.appVersion = 676;
				break;
			}
			case 6: {
				this.appVersion = 1119;
				break;
			}
		}

		this.tag = tag;
		// The current owner is used directly; any other id is resolved through the registry.
		if (label == Owner.getCurrent().id) {
			this.owner = Owner.getCurrent();
		} else {
			this.owner = Registry.findOwner(label);
		}
	}

	// Re-resolves the owner of every registered entry that does not belong to the current owner.
	public static void addTask() {
		for (int taskIndex = 0; taskIndex < Registry.buildList.size(); ++taskIndex) {
			// The cast assumes buildList holds only BuildInfo objects; any other element throws
			// ClassCastException.
			BuildInfo info = (BuildInfo) Registry.buildList.elementAt(taskIndex);
			if (info.label != Owner.getCurrent().id)
				info.owner = Registry.findOwner(info.label);
		}
	}

	// Clears the owner of the first registered entry with the given label.
	public static void addTask(int buildId) {
		for (int taskIndex = 0; taskIndex < Registry.buildList.size(); ++taskIndex) {
			BuildInfo info = (BuildInfo) Registry.buildList.elementAt(taskIndex);
			// Returns after the first match, so later entries with the same label keep their
			// owner; with no match the list is left unchanged.
			if (info.label == buildId) {
				info.owner = null;
				return;
			}
		}
	}
}
