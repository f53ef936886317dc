// Stand-in for Netroid (com.lgmshare.http.netroid), which no registry serves: the error a failed
// request reports.
package com.lgmshare.http.netroid.exception;

public class NetroidError extends Exception {

    public NetroidError(String message) {
        super(message);
    }

    public NetroidError(Throwable cause) {
        super(cause);
    }
}
