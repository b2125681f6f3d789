// Stand-in for Android's android.os.IBinder.
package android.os;

/**
 * Declares none of Android's binder methods.
 */
public interface IBinder {
}
