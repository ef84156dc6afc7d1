/*
 * Base of presenters, each bound to its screen through setView.
 */
package adam.com.baselib.presenter;

import adam.com.baselib.presenter.view.BaseView;

public abstract class BasePresenter {

    public abstract void setView(BaseView view);
}
