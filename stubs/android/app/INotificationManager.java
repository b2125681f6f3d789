// Stand-in for Android's hidden android.app.INotificationManager.
package android.app;

import android.os.IBinder;

public interface INotificationManager {
	abstract class Stub implements INotificationManager {
		/**
		 * Casts the binder directly, with no proxy.
		 */
		public static INotificationManager asInterface(IBinder b) {
			return (INotificationManager) b;
		}
	}
}
