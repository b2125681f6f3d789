// Stand-in for Android's hidden android.content.pm.IPackageManager.
package android.content.pm;

import android.content.ComponentName;
import android.os.IBinder;
import android.os.RemoteException;

public interface IPackageManager {
	void setComponentEnabledSetting(ComponentName cn, int state, int flags) throws RemoteException;

	void clearPackagePreferredActivities(String pkg) throws RemoteException;

	void deletePackage(String pkg, IPackageDeleteObserver obs, int flags) throws RemoteException;

	void movePackage(String pkg, IPackageMoveObserver obs, int flags) throws RemoteException;

	abstract class Stub implements IPackageManager {
		/**
		 * Casts the binder directly, with no proxy.
		 */
		public static IPackageManager asInterface(IBinder b) {
			return (IPackageManager) b;
		}
	}
}
