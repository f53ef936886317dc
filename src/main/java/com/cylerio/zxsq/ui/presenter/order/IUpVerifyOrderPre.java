package com.cylerio.zxsq.ui.presenter.order;

/**
 * Phone verification of a guest's booking: SMS code, voice code, then the check of the code.
 */
public interface IUpVerifyOrderPre {

	public void httpUpVerifyInfo(boolean isRefresh, String mobile);

	public void httpUpVerifyVoiceInfo(boolean isRefresh, String mobile, String site_id, String address, String housing_name,
			String house_area, String lat, String lng, String source, String name, String gender, String clue_id);

	public void httpUpVerify(boolean isRefresh, String id, String mobile, String code, String cludId);
}
