// Stand-in for Android's hidden android.os.ServiceManager: every service is the stand-in device.
package android.os;

import device.Device;

public class ServiceManager {
	/**
	 * Ignores the name and returns a new Device each time.
	 */
	public static IBinder getService(String name) {
		return new Device();
	}
}
