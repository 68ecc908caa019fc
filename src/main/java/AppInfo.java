/**
 * Public mutable holder for a build string, two short values and a flag that starts false.
 */
public final class AppInfo
{
    public String appBuild;
    public short addTask;
    public short appVersion;

    public boolean label = false;

    /**
     * Copies each argument into its same-named field and leaves label unset.
     */
    public AppInfo(String appBuild_, short addTask_, short appVersion_)
    {
        addTask = addTask_;
        appVersion = appVersion_;
        appBuild = appBuild_;
    }

}
