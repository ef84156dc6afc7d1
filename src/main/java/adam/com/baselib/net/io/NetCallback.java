/*
 * Callback contract for one network request: parsing payloads into T, start and finish hooks,
 * success, failure and error reports, background execution, local model and token events.
 */
package adam.com.baselib.net.io;

import okhttp3.Response;

public interface NetCallback<T> {
    /**
     * 解析实体类
     */
    T onParseJson(Object object);

    void onStart();

    void onSuccess(T data, String msg, Object total, Object pages, Object isCollect);

    void onFailed(String msg, int statusCode);

    void onError(int errMsgId);

    void onFinish();

    Response doingBackground();

    /**
     * 获取本地模型
     */
    T onGetLocalModel();


    void onTokenExpired();


    void onGetToken(String token);
}
