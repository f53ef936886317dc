package com.cylerio.zxsq.ui.fragment.base;

/**
 * The base of the fragments that show one paged list; the list and its loading layout are the
 * subclass's own views, so it adds nothing to BaseFragment.
 */
public abstract class BaseListFragment extends BaseFragment {
}
