// Stand-in for Baidu's update SDK AppUpdateInfoForInstall, which no registry serves: an update
// already downloaded. This stand-in never has one.
package com.baidu.autoupdatesdk;

public class AppUpdateInfoForInstall {

    private String installPath;

    public String getInstallPath() {
        return installPath;
    }
}
