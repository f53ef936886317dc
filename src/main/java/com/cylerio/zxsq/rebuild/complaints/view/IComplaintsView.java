/*
 * Receives complaint results: the parsed label list or submit result on success, and only the
 * message text on failure of either request.
 */
package com.cylerio.zxsq.rebuild.complaints.view;

import com.cylerio.zxsq.http.bean.complaints.ComplaintsLableInfoRoot;
import com.cylerio.zxsq.http.bean.complaints.ComplaintsSubmitResult;

public interface IComplaintsView {

    void showComplaintsLableSuccess(ComplaintsLableInfoRoot info);

    void showComplaintsLableFailure(String message);

    void showComplaintsSubmitSuccess(ComplaintsSubmitResult result);

    void showComplaintsSubmitFailure(String message);
}
