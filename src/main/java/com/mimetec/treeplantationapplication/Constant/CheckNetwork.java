/*
 * Reports whether the device has an active Wi-Fi or mobile network by asking the
 * ConnectivityManager for its active network and checking its type. Any exception is printed and
 * yields false, including the one raised when the platform returns null because no network is
 * active.
 */
package com.mimetec.treeplantationapplication.Constant;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class CheckNetwork {

    ConnectivityManager connectivityManager;
    NetworkInfo info;

    public  boolean checkConnection(Context con) {
        boolean isConnected = false;
        try {
            connectivityManager = (ConnectivityManager) con.getSystemService(Context.CONNECTIVITY_SERVICE);
            info = connectivityManager.getActiveNetworkInfo();

            // Only Wi-Fi and mobile types set true, so an active network of any other type returns
            // false.
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                System.out.println(info.getTypeName());
                isConnected = true;
            }
            if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                System.out.println(info.getTypeName());
                isConnected = true;
            }
            return isConnected;

        } catch (Exception exception) {
            System.out.println("Exception at network connection....." + exception);
        }
        return isConnected;
    }

}
