/**
 * Holds one shared static flag, which class loading sets true after two initialization calls.
 */
public final class TaskFlags
{
	public static void clears() {
		flag = false;
	}
	
	public static void setFlag() {
		flag = true;
	}
	
	public static void clearFlag() {
		flag = false;
	}
	
	public static boolean flag;
	public static void cinitclone() {
		Initializer.init(18);
	
		setFlag();
	}
	
			static {
				// Runs once at class load, so flag reads true until clears or clearFlag runs.
				Static.regClass(41);
				cinitclone();
			}
}
