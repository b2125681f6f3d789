// Stand-in for an Android device: its package and activity managers, with state in a properties file.
package device;

import android.app.INotificationManager;
import android.content.ComponentName;
import android.content.pm.IPackageDeleteObserver;
import android.content.pm.IPackageManager;
import android.content.pm.IPackageMoveObserver;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.RemoteException;
import java.io.*;
import java.util.Properties;

/**
 * State is kept in the properties file named by the device system property, and every call reloads
 * and rewrites that file.
 */
public class Device implements IBinder, IPackageManager, INotificationManager {
	private final File file = new File(System.getProperty("device", "device.properties"));

	private Properties load() {
		Properties p = new Properties();
		if (file.exists())
			try (Reader r = new FileReader(file)) {
				p.load(r);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		return p;
	}

	private void save(Properties p) {
		try (Writer w = new FileWriter(file)) {
			p.store(w, null);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void setComponentEnabledSetting(ComponentName cn, int state, int flags) {
		Properties p = load();
		String pkg = cn.getPackageName();
		if (p.getProperty(pkg) == null)
			throw new IllegalArgumentException("Unknown package: " + pkg);
		p.setProperty(cn.flattenToString(), "" + state);
		save(p);
	}

	public void clearPackagePreferredActivities(String pkg) {
		Properties p = load();
		if (p.entrySet().removeIf(e -> e.getKey().toString().startsWith("preferred.")
				&& e.getValue().toString().startsWith(pkg + "/")))
			save(p);
	}

	public void forceStopPackage(String pkg) {
		Properties p = load();
		if (p.getProperty(pkg) != null) {
			p.setProperty(pkg + ".stopped", "true");
			save(p);
		}
	}

	public void deletePackage(String pkg, IPackageDeleteObserver obs, int flags) throws RemoteException {
		Properties p = load();
		if (p.remove(pkg) == null) {
			obs.packageDeleted(pkg, -1);
			return;
		}
		if ((flags & PackageManager.DELETE_KEEP_DATA) == 0)
			p.keySet().removeIf(k -> k.toString().startsWith(pkg + "/") || k.equals(pkg + ".stopped"));
		save(p);
		obs.packageDeleted(pkg, 1);
	}

	public void movePackage(String pkg, IPackageMoveObserver obs, int flags) throws RemoteException {
		Properties p = load();
		if (p.getProperty(pkg) == null) {
			obs.packageMoved(pkg, -2);
			return;
		}
		p.setProperty(pkg, (flags & PackageManager.MOVE_INTERNAL) != 0 ? "internal" : "external");
		save(p);
		obs.packageMoved(pkg, 1);
	}
}
