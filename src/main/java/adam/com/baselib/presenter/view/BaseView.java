/*
 * Three error callbacks that a screen implements for its presenter.
 */
package adam.com.baselib.presenter.view;

public interface BaseView {

    void onNetError();

    void onTokenExpired();

    void onRequestFailed();
}
