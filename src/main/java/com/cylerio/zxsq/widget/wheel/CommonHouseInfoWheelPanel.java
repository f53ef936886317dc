/*
 * Shows a bottom-anchored dialog with three vertical wheel pickers and reads their selections back
 * as one space-joined string. The constructor inflates the layout and finds the title and the
 * three wheels. initTypePicker stores the three lists and gives each wheel an adapter built from
 * them. showDialog builds the dialog lazily and, if the caller set no button handler, adds a
 * default one that only dismisses it. getChooseType indexes each stored list by its wheel's
 * current position, so each list must match the adapter its wheel was given.
 */
package com.cylerio.zxsq.widget.wheel;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.TextView;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.widget.wheel.adapter.StringLableWheelAdapter;

import java.util.List;

public class CommonHouseInfoWheelPanel {

    private Context mContext;
    private Dialog mSelectDialog;
    private View mRootView;

    private WheelVerticalView mWheelViewRoom;
    private WheelVerticalView mWheelViewLivingRoom;
    private WheelVerticalView mWheelViewBathRoom;
    private Button mBtnCancel;
    private Button mBtnEnsure;
    private TextView mTvTtile;
    
    /**
     * These lists are read only by getChooseType; initTypePicker or the setters fill them, and
     * they stay null until then.
     */
    private List<String> roomList;
    private List<String> livingRoomList;
    private List<String> bathRoomList;


    public CommonHouseInfoWheelPanel(Context context) {
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        mRootView = LayoutInflater.from(context).inflate(
                R.layout.widget_wheel_house_info_layout, null);
        mTvTtile = (TextView)mRootView.findViewById(R.id.tv_title);
        mWheelViewRoom = (WheelVerticalView) mRootView.findViewById(R.id.room_num);
        mWheelViewLivingRoom = (WheelVerticalView) mRootView.findViewById(R.id.living_room_num);
        mWheelViewBathRoom = (WheelVerticalView) mRootView.findViewById(R.id.bath_room_num);

    }

    /**
     * @param roomList the roomList to set
     */
    public void setRoomList(List<String> roomList) {
        // Only the stored list changes here; the wheel keeps the adapter from initTypePicker, yet
        // getChooseType indexes this list by that wheel's position.
        this.roomList = roomList;
    }

    /**
     * @param livingRoomList the livingRoomList to set
     */
    public void setLivingRoomList(List<String> livingRoomList) {
        this.livingRoomList = livingRoomList;
    }

    /**
     * @param bathRoomList the bathRoomList to set
     */
    public void setBathRoomList(List<String> bathRoomList) {
        this.bathRoomList = bathRoomList;
    }

    public void setTitle(String title){
        mTvTtile.setVisibility(View.VISIBLE);
        mTvTtile.setText(title);
    }
    
    public void setCancelClickListener(android.view.View.OnClickListener clickListener){
        // The button is looked up here, not in init, so mBtnCancel stays null until this runs;
        // showDialog relies on that null to decide whether to add its default handler.
        mBtnCancel = (Button)mRootView.findViewById(R.id.btn_cancel);
        mBtnCancel.setVisibility(View.VISIBLE);
        mBtnCancel.setOnClickListener(clickListener);
    }
    
    public void setEnsureClickListener(android.view.View.OnClickListener clickListener){
        mBtnEnsure = (Button)mRootView.findViewById(R.id.btn_ensure);
        mBtnEnsure.setVisibility(View.VISIBLE);
        mBtnEnsure.setOnClickListener(clickListener);
    }
    
    public void showDialog() {
        // The dialog and its window settings are created only on the first call; later calls reuse
        // it and only show it again.
        if (mSelectDialog == null) {
            mSelectDialog = new Dialog(mContext,
                    R.style.DatetimePickerDialog);
            Window win = mSelectDialog.getWindow();
            // No dimming of the content behind; full width, content height and bottom gravity make
            // the panel span the screen's lower edge.
            win.clearFlags(LayoutParams.FLAG_DIM_BEHIND);
            LayoutParams params = win.getAttributes();
            params.width = LayoutParams.MATCH_PARENT;
            params.height = LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            mSelectDialog.getWindow().setAttributes(params);
            mSelectDialog.setContentView(mRootView);
        }
        
        // A caller-supplied listener is kept as is, and it closes the dialog only if it calls
        // dismissDialog itself.
        if(mBtnCancel ==null){
            setCancelClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View v) {
                   mSelectDialog.dismiss();
                    
                }
            });
        }
        
        if(mBtnEnsure ==null){
            setEnsureClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View v) {
                   mSelectDialog.dismiss();
                    
                }
            });
        }


        mSelectDialog.show();
    }

    public void dismissDialog() {
        if (mSelectDialog != null) {
            mSelectDialog.dismiss();
        }
    }

    /**
     * Each wheel row is inflated from zxbd_wheel_item, with the label text placed in the view with
     * id name.
     */
    private StringLableWheelAdapter getArrayWheelAdapter(List<String> typeArr) {
        StringLableWheelAdapter adapter = new StringLableWheelAdapter(mContext,
                typeArr);
        adapter.setItemResource(R.layout.zxbd_wheel_item);
        adapter.setItemTextResource(R.id.name);
        return adapter;
    }

    /**
     * Until this runs, getChooseType has null lists and throws NullPointerException. Each wheel
     * shows three rows and stops at its ends instead of wrapping around.
     */
    public void initTypePicker(List<String> arr1,List<String> arr2,List<String> arr3) {
        this.roomList = arr1;
        this.livingRoomList = arr2;
        this.bathRoomList = arr3;
        
        this.mWheelViewRoom
        .setViewAdapter(getArrayWheelAdapter(arr1));
        this.mWheelViewRoom.setCyclic(false);
        this.mWheelViewRoom.setVisibleItems(3);
        
        this.mWheelViewLivingRoom
        .setViewAdapter(getArrayWheelAdapter(arr2));
        this.mWheelViewLivingRoom.setCyclic(false);
        this.mWheelViewLivingRoom.setVisibleItems(3);
        
        this.mWheelViewBathRoom
        .setViewAdapter(getArrayWheelAdapter(arr3));
        this.mWheelViewBathRoom.setCyclic(false);
        this.mWheelViewBathRoom.setVisibleItems(3);
    }

    /**
     * Example: roomList ["1","2","3"] at position 2, livingRoomList ["0","1"] at position 1 and
     * bathRoomList ["1"] at position 0 give "3 1 1".
     */
    public String getChooseType() {
        StringBuilder builder = new StringBuilder();
        builder.append(roomList.get(mWheelViewRoom.getCurrentItem()));
        builder.append(" ").append(livingRoomList.get(mWheelViewLivingRoom.getCurrentItem())).
        append(" ").append(bathRoomList.get(mWheelViewBathRoom.getCurrentItem()));
        return builder.toString();
    }

}
