// Stand-in for Android's hidden android.content.pm.IPackageDeleteObserver.
package android.content.pm;

import android.os.RemoteException;

public interface IPackageDeleteObserver {
	void packageDeleted(String pkg, int code) throws RemoteException;

	/**
	 * Empty here, unlike Android's AIDL Stub, which extends Binder.
	 */
	abstract class Stub implements IPackageDeleteObserver {
	}
}
