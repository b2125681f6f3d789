// Stand-in for Android's android.content.ComponentName.
package android.content;

public class ComponentName {
	private final String pkg, cls;

	/**
	 * Unlike Android, this stub does not throw NullPointerException for a null package or class.
	 */
	public ComponentName(String pkg, String cls) {
		this.pkg = pkg;
		this.cls = cls;
	}

	public static ComponentName unflattenFromString(String str) {
		int sep = str.indexOf('/');
		if (sep < 0)
			return null;
		String pkg = str.substring(0, sep);
		String cls = str.substring(sep + 1);
		if (cls.startsWith("."))
			cls = pkg + cls;
		return new ComponentName(pkg, cls);
	}

	public String getPackageName() {
		return pkg;
	}

	public String flattenToString() {
		return pkg + "/" + cls;
	}
}
