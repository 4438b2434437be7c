/*
 * Reports whether Android has an active network through ConnectivityManager. When it returns
 * false, Banner_11 skips all parsing and ad loading.
 */
package com.example.app_advertise.AddUtils_1;

import android.content.Context;
import android.net.ConnectivityManager;

public class ConnectionDetector
{

    private Context _context;

    public ConnectionDetector(Context context){
        this._context = context;
    }

    /**
     * True only means a network is active, not that the internet can be reached.
     */
    public boolean isConnectingToInternet(){
        ConnectivityManager connectivity = (ConnectivityManager)
                _context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivity.getActiveNetworkInfo() != null;
    }

}
