/*
 * Holds a label and tag pair and checks it against the shared Bounds limits, along with a static
 * build record shared by all instances that validate consults and two methods reset.
 */
package app.state;

public final class AppState {
	
    public int label;
    public int tag;
    public int addTask = 0;
    public byte appVersion = 0;
    public int value;
    public static BuildInfo appBuild;

    public AppState(int label, int tag) {
        this.label = label;
        this.tag = tag;

    }
    
    static {
    	// Static registration runs before cinitclone, so Registry sees this class only after it.
    	Static.regClass(2);
    	cinitclone();
    }

    // Both coordinates must lie inside the bounds; the tag range allows 30 extra.
    public final boolean validate() {
        if (label < Bounds.labelMin) return false;
        if (label > Bounds.labelMin + Bounds.labelSpan) return false;
        if (tag < Bounds.tagMin) return false;
        if (tag > Bounds.tagMin + Bounds.tagSpan + 30) return false;
        // Bounds passing is not enough: a set build record whose type is 8 still fails.
        return appBuild == null || appBuild.type != 8;
    }

	public static void setup() {}
	
	/**
	 * Nulling the shared record makes validate skip the build check for every instance.
	 */
	public static void clearAppBuild() {
		appBuild = null;
	}
	
	public static void cinitclone() {
		Registry.register(33);
		setup();
	}
	
	public static void clears() {
		appBuild = null;
	}
}
