/*
 * Runs one package or process action chosen by command-line arguments and reports the outcome on
 * standard output as a token such as kill_suc or as a code= line. main stores the arguments in
 * static fields, then run binds the package and notification services and dispatches on the first
 * argument, matched without regard to case. Two-argument commands act on a package or component
 * right away. Move and uninstall block the calling thread on an observer's monitor until the
 * service's callback sets its finished flag.
 */
package com.nd.jar;

import android.app.ActivityManagerNative;
import android.app.INotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.IPackageDeleteObserver;
import android.content.pm.IPackageManager;
import android.content.pm.IPackageMoveObserver;
import android.content.pm.PackageManager;
import android.os.RemoteException;
import android.os.ServiceManager;

public class Nd {
	/**
	 * Set by main before run reads them; run acts only when there are exactly two or three
	 * arguments.
	 */
	private static String mArgs[];
	private static int mArgCount;
	private IPackageManager ipm;
	private INotificationManager inm;

	private void disableComponent(String componentName) {
		// Expects a flattened name such as pkg/.Cls; a string that cannot be parsed yields null
		// and prints disable_fail without calling the service.
		ComponentName cn = ComponentName.unflattenFromString(componentName);
		if (cn == null) {
			System.out.println("disable_fail");
		} else {
			try {
				ipm.setComponentEnabledSetting(cn,
						PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
						0);
				System.out.println("disable_suc");
			} catch (Exception e) {
				e.printStackTrace();
				System.out.println("disable_fail");
			}
		}
	}

	private void enableComponent(String componentName) {
		ComponentName cn = ComponentName.unflattenFromString(componentName);
		if (cn == null) {
			System.out.println("enable_fail");
		} else {
			try {
				ipm.setComponentEnabledSetting(cn,
						PackageManager.COMPONENT_ENABLED_STATE_ENABLED, 0);
				System.out.println("enable_suc");
			} catch (Exception e) {
				e.printStackTrace();
				System.out.println("enable_fail");
			}
		}
	}

	private void clearPreferred(String packageName) {
		try {
			ipm.clearPackagePreferredActivities(packageName);
			System.out.println("clear_suc");
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("clear_fail");
		}
	}

	private void doUninstallPackage(String packageName, String keepData) {
		// Only the literal "0" removes the app's data; null, "1" or any other value passes
		// DELETE_KEEP_DATA, so "uninstall com.x 1" keeps data.
		int flags = (keepData != null && "0".equals(keepData)) ? 0
				: PackageManager.DELETE_KEEP_DATA;
		PackageDeleteObserver obs = new PackageDeleteObserver();
		try {
			ipm.deletePackage(packageName, obs, flags);
			// finished is checked under the lock, so a callback that lands before wait is not
			// missed; an interrupt is printed and the loop keeps waiting.
			synchronized (obs) {
				while (!obs.finished)
					try {
						obs.wait();
					} catch (InterruptedException ie) {
						ie.printStackTrace();
					}
			}
		} catch (RemoteException re) {
			// No callback will come after a failed call, so the wait is skipped.
			System.out.println(re.toString());
		}
	}

	private void killProcess(String packageName) {
		try {
			ActivityManagerNative.getDefault().forceStopPackage(packageName);
			System.out.println("kill_suc");
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("kill_fail");
		}
	}

	public static void main(String args[]) throws Exception {
		mArgCount = args.length;
		mArgs = args;
		new Nd().run();
	}

	/**
	 * Called back by the package service on a binder thread; setting finished and calling
	 * notifyAll under this object's lock wakes doUninstallPackage.
	 */
	class PackageDeleteObserver extends IPackageDeleteObserver.Stub {
		boolean finished;
		boolean result;

		public void packageDeleted(boolean succeeded) {
			synchronized (this) {
				finished = true;
				notifyAll();
			}
			System.out.println("code=" + (succeeded ? 1 : 0));
		}

		@Override
		public void packageDeleted(String packageName, int returnCode) {
			synchronized (this) {
				finished = true;
				result = (returnCode == 1);
				notifyAll();
			}
			System.out.println("code=" + returnCode);
		}
	}

	private void doMovePackage(String pkgName, String pathPref) {
		// Any value other than "tophone" selects external media, so "tosd" or a typo moves the
		// package there.
		int flags = ("tophone".equals(pathPref)) ? PackageManager.MOVE_INTERNAL
				: PackageManager.MOVE_EXTERNAL_MEDIA;
		PackageMoveObserver observer = new PackageMoveObserver();
		try {
			ipm.movePackage(pkgName, observer, flags);
			synchronized (observer) {
				while (!observer.finished)
					try {
						observer.wait();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
			}
		} catch (RemoteException e) {
			e.printStackTrace();
			System.out.println("move_error");
		}
	}

	class PackageMoveObserver extends IPackageMoveObserver.Stub {
		boolean finished = false;
		int result;

		public void packageMoved(String packageName, int returnCode)
				throws RemoteException {
			// These fields are written before the lock is taken; the notifyAll inside it still
			// wakes the wait in doMovePackage.
			finished = true;
			result = returnCode;
			synchronized (this) {
				notifyAll();
			}
			System.out.println("code=" + returnCode);
		}
	}

	/**
	 * Exits with status 0 whatever code is printed.
	 */
	private void returnCommand(int code) {
		System.out.println(code);
		System.exit(0);
	}

	private void run() {
		ipm = IPackageManager.Stub.asInterface(ServiceManager
				.getService("package"));
		inm = INotificationManager.Stub.asInterface(ServiceManager
				.getService(Context.NOTIFICATION_SERVICE));
		// The ifs are not chained, but the names differ, so at most one action runs; an unknown
		// name prints nothing.
		if (mArgCount == 2) {
			String cmd = mArgs[0];
			String pkgName = mArgs[1];
			if (cmd.equalsIgnoreCase("kill")) {
				killProcess(pkgName);
			}
			if (cmd.equalsIgnoreCase("enable")) {
				enableComponent(pkgName);
			}
			if (cmd.equalsIgnoreCase("disable")) {
				disableComponent(pkgName);
			}
			if (cmd.equalsIgnoreCase("clear")) {
				clearPreferred(pkgName);
			}
		} else if (mArgCount == 3) {
			String cmd = mArgs[0];
			String pkgName = mArgs[1];
			// Serves as the destination for move and as the keep-data flag for uninstall.
			String pathPref = mArgs[2];
			if (cmd.equalsIgnoreCase("move")) {
				doMovePackage(pkgName, pathPref);
			}
			if (cmd.equalsIgnoreCase("uninstall")) {
				doUninstallPackage(pkgName, pathPref);
			}
		}
	}
}
