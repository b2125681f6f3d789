// Stand-in for Android's hidden android.app.ActivityManagerNative: the activity manager is the stand-in device.
package android.app;

import device.Device;

public abstract class ActivityManagerNative {
	/**
	 * Returns a new Device on each call, not the system activity manager.
	 */
	public static Device getDefault() {
		return new Device();
	}
}
