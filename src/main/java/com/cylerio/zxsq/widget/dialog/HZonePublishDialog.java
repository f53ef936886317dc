/*
 * Presents a dialog built from dialog_hzone_publish that closes on an outside tap and exposes two
 * views from that layout, whose click handlers the caller plugs in through the two setters after
 * construction.
 */
package com.cylerio.zxsq.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.cylerio.zxsq.R;

public class HZonePublishDialog extends Dialog {

	private View publishDiary, publishTopic;

	public HZonePublishDialog(Context context) {
    	super(context, R.style.LoadingDialog);
    	setContentView(R.layout.dialog_hzone_publish);
    	setCanceledOnTouchOutside(true);
    	WindowManager.LayoutParams params = getWindow().getAttributes();
    	// Width is the screen width divided by 1.2, so a 1080 px wide screen gives 900 px.
    	params.width = (int) (context.getResources().getDisplayMetrics().widthPixels / 1.2);
    	
    	publishDiary = findViewById(R.id.publish_diary);
    	publishTopic = findViewById(R.id.publish_topic);
	}

	public void setPublishDiaryListener(View.OnClickListener l) {
		if (publishDiary != null) {
			publishDiary.setOnClickListener(l);			
		}
	}
	
	public void setPublishTopicListener(View.OnClickListener l) {
		if (publishTopic != null) {
			publishTopic.setOnClickListener(l);			
		}
	}
	
}
