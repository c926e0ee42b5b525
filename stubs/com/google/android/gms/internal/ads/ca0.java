// Stand-in for Firebase Messaging Metadata (unreachable here): app and GMS version info.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** Version metadata; c is the GMS version code, e the app version name. */
public class ca0 {
    public Context context;
    public int c;
    public Object e;

    /** The package info of the named package, or null. */
    public PackageInfo c(String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The app's version code as text. */
    public String a() {
        PackageInfo info = c(context.getPackageName());
        return info == null ? null : Integer.toString(info.versionCode);
    }

    /** Reads the app's version name into e. */
    public void f() {
        PackageInfo info = c(context.getPackageName());
        if (info != null) {
            e = info.versionName;
        }
    }
}
