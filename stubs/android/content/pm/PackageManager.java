// Stand-in for Android's android.content.pm.PackageManager: the constants Nd uses.
package android.content.pm;

public abstract class PackageManager {
	public static final int COMPONENT_ENABLED_STATE_ENABLED = 1;
	public static final int COMPONENT_ENABLED_STATE_DISABLED = 2;
	public static final int DELETE_KEEP_DATA = 1;
	public static final int MOVE_INTERNAL = 1;
	public static final int MOVE_EXTERNAL_MEDIA = 2;
}
