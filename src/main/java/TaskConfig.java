/**
 * Three public int fields set by constructors; the two-argument form leaves appBuild at its
 * default 0, indistinguishable from an explicit 0.
 */
public final class TaskConfig {

    public int addTask;
    public int appVersion;
    public int appBuild;

    public TaskConfig(int addTask, int appVersion, int appBuild){
        this.addTask = addTask;
        this.appVersion = appVersion;
        this.appBuild = appBuild;
    }

    public TaskConfig(int addTask, int appVersion){
        this.addTask = addTask;
        this.appVersion = appVersion;
    }

}
