public final class TaskFlags
{
	public static void clears() {
		flag = false;
	}
	
	public static void addTask() {
		flag = true;
	}
	
	public static void appVersion() {
		flag = false;
	}
	
	public static boolean flag;
	public static void cinitclone() {
		Initializer.init(18);
	
		addTask();
	}
	
			static {
				Static.regClass(41);
				// Runs on class load, so flag starts out true.
				cinitclone();
			}
}
