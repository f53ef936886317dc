package com.cylerio.zxsq.utils;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.alibaba.fastjson.JSON;
import com.cylerio.zxsq.utils.pushutil.NewBuryUtil;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

/**
 * The older event helpers: the phone's IP address, the network type, the other map and version
 * numbers.
 */
public class BuryUtil {

    /**
     * The phone's IPv4 address: the Wi-Fi one when networkType is NewBuryUtil.NETWORK_WIFI, else
     * the first non-loopback one of its interfaces; "" when there is none.
     */
    public static String getLocalIpAddress(int networkType, Context context) {
        if (networkType == NewBuryUtil.NETWORK_WIFI) {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null && wifiManager.getConnectionInfo() != null) {
                int ip = wifiManager.getConnectionInfo().getIpAddress();
                if (ip != 0) {
                    return (ip & 0xff) + "." + ((ip >> 8) & 0xff) + "." + ((ip >> 16) & 0xff) + "." + ((ip >> 24) & 0xff);
                }
            }
        }
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces != null && interfaces.hasMoreElements()) {
                Enumeration<InetAddress> addresses = interfaces.nextElement().getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
        return "";
    }

    /**
     * As NewBuryUtil.GetNetworkType.
     */
    public static int GetNetworkType(Context context) {
        return NewBuryUtil.GetNetworkType(context);
    }

    /**
     * Makes keys[i] = values[i] the other of the events that follow (NewBuryUtil.setPushOther) and
     * returns its JSON.
     */
    public static String getPushOther(String[] keys, String[] values) {
        Map<String, String> other = new HashMap<String, String>();
        for (int i = 0; i < keys.length && i < values.length; i++) {
            other.put(keys[i], values[i]);
        }
        String json = JSON.toJSONString(other);
        NewBuryUtil.setPushOther(json);
        return json;
    }

    /**
     * How many '.' the version holds: "3.1.2" gives 2.
     */
    public static int getSpotCount(String version) {
        int count = 0;
        if (version != null) {
            for (int i = 0; i < version.length(); i++) {
                if (version.charAt(i) == '.') {
                    count++;
                }
            }
        }
        return count;
    }
}
