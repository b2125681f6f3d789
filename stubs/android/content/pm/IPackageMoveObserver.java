// Stand-in for Android's hidden android.content.pm.IPackageMoveObserver.
package android.content.pm;

import android.os.RemoteException;

public interface IPackageMoveObserver {
	void packageMoved(String pkg, int code) throws RemoteException;

	/**
	 * Empty here, unlike Android's AIDL Stub, which extends Binder.
	 */
	abstract class Stub implements IPackageMoveObserver {
	}
}
