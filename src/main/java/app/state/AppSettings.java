package app.state;

/**
 * Application settings class.
 */
public final class AppSettings {
	
	/** Application label. */
	public int label;
	
	/** Application tag. */
	public String tag;
	
	/** Application version. */
	public int appVersion;
	
	/** Application build. */
	public int appBuild;
	
	/** Number of pages. */
	public int pageCount;
	
	/** Representation of the menu structure. */
	public String [][] table;
}
