// Stand-in for Android's android.content.Context.
package android.content;

public abstract class Context {
	public static final String NOTIFICATION_SERVICE = "notification";
}
