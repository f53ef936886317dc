/*
 * Shows an image in a dialog sized to the image's aspect ratio and treats a touch in a fixed
 * region of that image as one button press. Touches that no view in the window consumes reach
 * onTouchEvent, which checks the position against bounds taken from the image view's current size;
 * the back key calls the same listener instead of closing the dialog.
 */
package com.cylerio.zxsq.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.ImageView;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.utils.LogUtil;

public class ImageOneButtonDialog extends Dialog{
	ImageView imgView;
	public ImageOneButtonDialog(Context context ,int imgWidth,int imgHight){
		super(context,R.style.ImageDialogStyle);
		setContentView(R.layout.img_dialog_layout);
		setCanceledOnTouchOutside(false);
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.width = (int) (context.getResources().getDisplayMetrics().widthPixels / 1.2);
		// Height keeps the image's ratio against the 1/1.2 width: on a 1080 px screen a 600 by 400
		// image gives 900 / 600 * 400 = 600 px.
		params.height = (int) ((context.getResources().getDisplayMetrics().widthPixels / 1.2)/imgWidth*imgHight);
		imgView=(ImageView)findViewById(R.id.dialog_imgview);
	}
	
	public ImageView getImgView() {
		return imgView;
	}

	public void setImage(int resid){
		if (imgView != null) {		
			imgView.setImageResource(resid);
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// the button area is the lower third of the image, inset by 20px
		if(event.getAction()==MotionEvent.ACTION_DOWN){
			float x1,x2,y1,y2,x,y;
			x1=20;x2=imgView.getWidth()-20;
			y1=imgView.getHeight()-imgView.getHeight()/3.0f;
			y2=imgView.getHeight()-20;
			x=event.getX();y=event.getY();
			LogUtil.d("------->x1:"+x1+",x2:"+x2+",y1:"+y1+",y2:"+y2+",x:"+x+",y:"+y);
			// Bounds are exclusive; with a 900 by 600 view the hit area is 20 < x < 880 and 400 <
			// y < 580.
			if(x>x1&&x<x2&&y>y1&&y<y2){
				if(onImageButtonClickListener!=null){
					onImageButtonClickListener.onButtonClick();
				}
			}
		}
		return super.onTouchEvent(event);
	}
	
	private OnImageButtonClickListener onImageButtonClickListener;
	public interface OnImageButtonClickListener{
		void onButtonClick();
	}
	
	public void setOnImageButtonClickListener(OnImageButtonClickListener onImageButtonClickListener){
		this.onImageButtonClickListener=onImageButtonClickListener;
	} 
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result =false; 
		// Back while showing is consumed even with no listener set, so that key never dismisses
		// this dialog; any other key follows default handling.
		if(keyCode ==KeyEvent. KEYCODE_BACK && isShowing()) { 
			if(onImageButtonClickListener!=null){
				onImageButtonClickListener.onButtonClick();
			}
		result=true; 
		}else 
			result =super.onKeyDown(keyCode,event); 
		return result; 
	} 
}
