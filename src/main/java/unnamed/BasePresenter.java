package unnamed;

import android.content.Context;

/**
 * Base of the presenters of package unnamed: the context (may be null), the tag their requests
 * and reports go under, and their screen.
 */
public abstract class BasePresenter {

    protected final Context context;
    protected final String tag;
    protected final BaseView view;

    public BasePresenter(Context context, String tag, BaseView view) {
        this.context = context;
        this.tag = tag;
        this.view = view;
    }
}
