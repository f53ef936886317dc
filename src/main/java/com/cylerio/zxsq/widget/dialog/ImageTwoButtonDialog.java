/*
 * Shows an image dialog like the one-button variant but splits the touch region in the image's
 * lower part into a left and a right button, reporting each to its own listener method. Position
 * checks use the image view's size at touch time, and the back key keeps default dialog handling.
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

public class ImageTwoButtonDialog extends Dialog{
	ImageView imgView;
	public ImageTwoButtonDialog(Context context ,int imgWidth,int imgHight){
		super(context,R.style.ImageDialogStyle);
		setContentView(R.layout.img_dialog_layout);
		setCanceledOnTouchOutside(false);
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.width = (int) (context.getResources().getDisplayMetrics().widthPixels / 1.2);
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
		// the lower third of the image holds two buttons, split at the horizontal middle
		if(event.getAction()==MotionEvent.ACTION_DOWN){
			float x1,x2,x3,y1,y2,x,y;
			x1=20;x2=imgView.getWidth()/2.0f;
			y1=imgView.getHeight()-imgView.getHeight()/3.0f;
			y2=imgView.getHeight()-20;
			x3=imgView.getWidth()-20;
			x=event.getX();y=event.getY();
			LogUtil.d("------->x1:"+x1+",x2:"+x2+",y1:"+y1+",y2:"+y2+",x:"+x+",y:"+y);
			// With a 900 by 600 view the left area is 20 < x < 450 and the right 450 < x < 880,
			// both for 400 < y < 580; a touch exactly at x = 450 hits neither.
			if(x>x1&&x<x2&&y>y1&&y<y2){
				if(onImageButtonClickListener!=null){
					onImageButtonClickListener.onLeftButtonClick();
				}
			}else if(x>x2&&x<x3&&y>y1&&y<y2){
				if(onImageButtonClickListener!=null){
					onImageButtonClickListener.onRightButtonClick();
				}
			}
		}
		return super.onTouchEvent(event);
	}
	
	private OnImageButtonClickListener onImageButtonClickListener;
	public interface OnImageButtonClickListener{
		void onLeftButtonClick();
		void onRightButtonClick();
	}
	
	public void setOnImageButtonClickListener(OnImageButtonClickListener onImageButtonClickListener){
		this.onImageButtonClickListener=onImageButtonClickListener;
	} 
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Unlike the one-button dialog, back is not intercepted here, so no listener method runs
		// for it.
		return super.onKeyDown(keyCode,event); 
	} 
}
