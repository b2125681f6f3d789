// Stand-in for Android's android.os.RemoteException.
package android.os;

/**
 * Extends Exception directly, not AndroidException.
 */
public class RemoteException extends Exception {
}
