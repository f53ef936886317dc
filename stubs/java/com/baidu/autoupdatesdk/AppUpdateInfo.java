// Stand-in for Baidu's update SDK AppUpdateInfo, which no registry serves: this stand-in never
// finds an update, so none is ever made.
package com.baidu.autoupdatesdk;

public class AppUpdateInfo {
}
