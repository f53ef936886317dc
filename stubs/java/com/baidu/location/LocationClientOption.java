// Stand-in for Baidu's location SDK LocationClientOption, which no registry serves. Only the scan
// span matters here; GPS, coordinate type and address type are taken as given.
package com.baidu.location;

public class LocationClientOption {

    int mScanSpan;

    public void setOpenGps(boolean openGps) {
    }

    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int scanSpan) {
        mScanSpan = scanSpan;
    }

    public void setAddrType(String addrType) {
    }
}
