/*
 * Returns true only when the connectivity service exists and reports an active network that is
 * connected or connecting, and false in every other case.
 */
package com.ixravo.tiktokvideotiktokdouyin;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Utils {

    public static boolean online(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info != null)
                return info.isConnectedOrConnecting();
        }
        return false;
    }
}
