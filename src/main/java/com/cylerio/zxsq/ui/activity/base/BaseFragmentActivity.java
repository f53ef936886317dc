package com.cylerio.zxsq.ui.activity.base;

/**
 * The base of the screens that host fragments; CopyOfBaseActivity is already a FragmentActivity,
 * so it adds nothing: such screens set their content in onCreate after super.onCreate (or return
 * it from getContentViewRes) and read their extras in getIntentExtra.
 */
public abstract class BaseFragmentActivity extends CopyOfBaseActivity {
}
