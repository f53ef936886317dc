/*
 * Five separate, non-cyclic wheels pick a housing layout: a type, then counts of rooms, halls,
 * kitchens and bathrooms. init() binds each label array to its wheel through an ArrayWheelAdapter.
 * Each getter indexes the same array by that wheel's current position. The wheels have no
 * listeners and do not affect each other. The array setters only swap the backing arrays, so call
 * them before init() or the getters will read a different array than the wheel shows.
 */
package com.cylerio.zxsq.widget.wheel;

import android.content.Context;
import android.view.View;

import com.cylerio.zxsq.R;
import com.cylerio.zxsq.widget.wheel.adapter.ArrayWheelAdapter;

public class HousesWheelMain {

	/**
	 * Each array index matches a wheel position, so position 0 is the first label.
	 */
	private String[] one = { "平层", "跃层", "复式" };
	private String[] two = { "一室", "二室", "三室", "四室", "五室", "六室", "七室", "八室", "九室", "十室" };
	private String[] three = { "一厅", "二厅", "三厅", "四厅", "五厅", "六厅", "七厅", "八厅", "九厅", "十厅" };
	private String[] four = { "一厨", "二厨", "三厨", "四厨", "五厨", "六厨", "七厨", "八厨", "九厨", "十厨" };
	private String[] five = { "一卫", "二卫", "三卫", "四卫", "五卫", "六卫", "七卫", "八卫", "九卫", "十卫" };

	private WheelVerticalView wvv1;
	private WheelVerticalView wvv2;
	private WheelVerticalView wvv3;
	private WheelVerticalView wvv4;
	private WheelVerticalView wvv5;

	private View view;
	private Context mContext;

	public HousesWheelMain(Context context, View view) {
		this.mContext = context;
		this.view = view;
		setView(view);
	}

	public View getView() {
		return view;
	}

	public void setView(View view) {
		this.view = view;
	}

	/**
	 * Must run before any getter, because the wheel fields are only assigned here.
	 */
	public void init() {

		ArrayWheelAdapter<String> oneAdapter = new ArrayWheelAdapter<String>(mContext, one);
		oneAdapter.setItemResource(R.layout.zxbd_wheel_item);
		oneAdapter.setItemTextResource(R.id.name);
		wvv1 = (WheelVerticalView) view.findViewById(R.id.one);
		wvv1.setViewAdapter(oneAdapter);
		wvv1.setCyclic(false);
		wvv1.setCurrentItem(0);
		// The first wheel shows three rows because its default array has three entries. The others
		// show five.
		wvv1.setVisibleItems(3);

		ArrayWheelAdapter<String> twoAdapter = new ArrayWheelAdapter<String>(mContext, two);
		twoAdapter.setItemResource(R.layout.zxbd_wheel_item);
		twoAdapter.setItemTextResource(R.id.name);
		wvv2 = (WheelVerticalView) view.findViewById(R.id.two);
		wvv2.setViewAdapter(twoAdapter);
		wvv2.setCyclic(false);
		wvv2.setCurrentItem(0);
		wvv2.setVisibleItems(5);

		ArrayWheelAdapter<String> threeAdapter = new ArrayWheelAdapter<String>(mContext, three);
		threeAdapter.setItemResource(R.layout.zxbd_wheel_item);
		threeAdapter.setItemTextResource(R.id.name);
		wvv3 = (WheelVerticalView) view.findViewById(R.id.three);
		wvv3.setViewAdapter(threeAdapter);
		wvv3.setCyclic(false);
		wvv3.setCurrentItem(0);
		wvv3.setVisibleItems(5);

		ArrayWheelAdapter<String> fourAdapter = new ArrayWheelAdapter<String>(mContext, four);
		fourAdapter.setItemResource(R.layout.zxbd_wheel_item);
		fourAdapter.setItemTextResource(R.id.name);
		wvv4 = (WheelVerticalView) view.findViewById(R.id.four);
		wvv4.setViewAdapter(fourAdapter);
		wvv4.setCyclic(false);
		wvv4.setCurrentItem(0);
		wvv4.setVisibleItems(5);

		ArrayWheelAdapter<String> fiveAdapter = new ArrayWheelAdapter<String>(mContext, five);
		fiveAdapter.setItemResource(R.layout.zxbd_wheel_item);
		fiveAdapter.setItemTextResource(R.id.name);
		wvv5 = (WheelVerticalView) view.findViewById(R.id.five);
		wvv5.setViewAdapter(fiveAdapter);
		wvv5.setCyclic(false);
		wvv5.setCurrentItem(0);
		wvv5.setVisibleItems(5);

	}

	/**
	 * Returns the label at the wheel's position. For example, position 2 returns one[2], the third
	 * entry.
	 */
	public String getWvv1() {
		return one[wvv1.getCurrentItem()];
	}

	public String getWvv2() {
		return two[wvv2.getCurrentItem()];
	}

	public String getWvv3() {
		return three[wvv3.getCurrentItem()];
	}

	public String getWvv4() {
		return four[wvv4.getCurrentItem()];
	}

	public String getWvv5() {
		return five[wvv5.getCurrentItem()];
	}

	/**
	 * Replaces the array the getter reads. The wheel only shows the new labels if this runs before
	 * init().
	 */
	public void setWvv1List(String[] one) {
		this.one = one;
	}

	public void setWvv2List(String[] two) {
		this.two = two;
	}

	public void setWvv3List(String[] three) {
		this.three = three;
	}

	public void setWvv4List(String[] four) {
		this.four = four;
	}

	public void setWvv5List(String[] five) {
		this.five = five;
	}
}
