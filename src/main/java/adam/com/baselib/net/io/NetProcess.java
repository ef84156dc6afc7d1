/*
 * Base adapter that turns a raw response body and HTTP status into NetCallback calls.
 * handleResponse classifies the status through NetException and parses the body into a NetModel.
 * handlerModel then routes that model to onSuccess, onFailed or onError, each posted through the
 * HttpHandler singleton. onFinish is posted at the end of every path. Subclasses implement
 * onParseJson, which may use fromGson or commonCompile to rebuild T from untyped data; the
 * failure, error, local model and token hooks default to no-ops.
 */
package adam.com.baselib.net.io;

import adam.com.baselib.R;
import adam.com.baselib.net.HttpHandler;
import adam.com.baselib.net.model.NetException;
import adam.com.baselib.net.model.NetModel;
import adam.com.baselib.util.AESEncript;
import adam.com.baselib.util.LogUtil;
import adam.com.baselib.util.TextUtil;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.net.HttpURLConnection;

public abstract class NetProcess<T> implements NetCallback<T> {

    /**
     * No-op by default so subclasses override only what they need; this class passes status 0 for
     * parse and server failures and -1 for an empty body.
     */
    @Override
    public void onFailed(String msg, int statusCode) {

    }

    /**
     * No-op by default; handlerModel passes a string resource id here when a failed model carries
     * no message.
     */
    @Override
    public void onError(int errMsgId) {

    }

    /**
     * Returns null because there is no local fallback by default.
     */
    @Override
    public T onGetLocalModel() {
        return null;
    }


    /**
     * Re-serializes the untyped value with Gson, passes that text with passKey to
     * AESEncript.decrypt, then parses it as the token's type; null data returns null with no
     * callback.
     */
    public final T commonCompile(final Object data, String passKey, TypeToken<T> token) {
        Gson gson = new Gson();
        T result = null;
        if (data != null) {
            try {
                String json = gson.toJson(data);
                json = AESEncript.decrypt(json, passKey);
                result = gson.fromJson(json, getType(token));
            } catch (JsonSyntaxException e) {
                // Only JsonSyntaxException is caught; it is reported through HttpHandler.post
                // rather than runOnUIThread, and the method still returns null.
                HttpHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        NetProcess.this.onFailed("数据解析错误", 0);
                    }
                });
            }

        }
        return result;
    }

    /**
     * Converts an untyped Gson value, such as the map Gson builds for NetModel.data, to the given
     * type by a JSON round trip; a mismatch posts onFailed and returns null.
     */
    public final T fromGson(Object data, final Type type) {
        T result = null;
        Gson gson = new Gson();
        try {
            String str = gson.toJson(data);
            result = gson.fromJson(str, type);
        } catch (JsonSyntaxException e) {
            HttpHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    NetProcess.this.onFailed("数据解析错误", 0);
                }
            });
        }
        return result;
    }

    /**
     * Unwraps the generic type so Gson can build a parameterized T, such as a List of models.
     */
    public final Type getType(TypeToken<T> token) {
        return token.getType();
    }


    /**
     * 处理接口返回的数据
     */
    public final void handleResponse(final String result, int statusCode) {
        // Every callback below except onParseJson is handed to HttpHandler.runOnUIThread rather
        // than called directly.
        LogUtil.i("Test", "result:" + result);

        final int netState = NetException.switchException(statusCode);
        // A null or empty body ends the request here, posting onFailed(-1) and onFinish in one
        // runnable, whatever the status class.
        if (TextUtils.isEmpty(result)) {
            HttpHandler.getInstance().runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    NetProcess.this.onFailed("网络不给力", -1);
                    NetProcess.this.onFinish();
                }
            });
            return;
        }
        NetModel model = null;
        switch (netState) {
            case 2:
                // Parsing happens only when the static NetException.RESPONSE_CODE is 200;
                // otherwise this branch posts nothing and only the final onFinish runs.
                if (NetException.RESPONSE_CODE == HttpURLConnection.HTTP_OK) {
                    if (TextUtil.isNotBlank(result)) {
                        try {
                            model = new Gson().fromJson(result, NetModel.class);
                        } catch (final JsonSyntaxException e) {
                            HttpHandler.getInstance().runOnUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    e.toString();
                                }
                            });
                        }
                    }
                    // A JsonSyntaxException above leaves model null, so a malformed body ends here
                    // as onFailed(0).
                    if (model != null) {
                        handlerModel(model);
                    } else {
                        //解析异常
                        HttpHandler.getInstance().runOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                NetProcess.this.onFailed("数据解析错误", 0);
                            }
                        });
                    }
                }
                break;
            case 4: //交给服务端返回的数据判断
                switch (NetException.RESPONSE_CODE) {
                    // A 401 posts only onTokenExpired, with no onFailed; onFinish is still posted
                    // below.
                    case HttpURLConnection.HTTP_UNAUTHORIZED:
                        HttpHandler.getInstance().runOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                NetProcess.this.onTokenExpired();
                            }
                        });
                        break;
                    case HttpURLConnection.HTTP_BAD_REQUEST:
                    case HttpURLConnection.HTTP_FORBIDDEN:
                        // For 400 and 403, the server's msg field is surfaced. A blank body posts
                        // nothing but onFinish, and an unparsable one reports the generic
                        // server-error message.
                        if (TextUtil.isNotBlank(result)) {
                            try {
                                final NetModel finalModel = new Gson().fromJson(result, NetModel.class);
                                HttpHandler.getInstance().runOnUIThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        NetProcess.this.onFailed("" + finalModel.getMsg(), 0);
                                    }
                                });
                            } catch (JsonSyntaxException e) {
                                HttpHandler.getInstance().runOnUIThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        NetProcess.this.onFailed("服务器端出错", 0);
                                    }
                                });
                            }

                        }
                        break;
                    // Any other RESPONSE_CODE in this class reports the generic server-error
                    // message.
                    default:
                        HttpHandler.getInstance().runOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                NetProcess.this.onFailed("服务器端出错", 0);
                            }
                        });
                        break;
                }
                break;
            case 5:
                HttpHandler.getInstance().runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        NetProcess.this.onFailed("服务器端出错", 0);
                    }
                });
                break;
            // Other classes build a model with status false and a null msg, so handlerModel takes
            // its last branch and posts onError(R.string.tip_status_code_error).
            default:
                NetModel model1 = new NetModel();
                model1.setStatus(NetModel.STATUS_FAIL);
                handlerModel(model1);
                break;
        }

        // This is posted after the chosen branch posts its own callback, so each non-empty
        // response gets one onFinish.
        HttpHandler.getInstance().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                NetProcess.this.onFinish();
            }
        });
    }


    /**
     * 解析model 成功时把data解析后交给onSuccess 否则给错误信息
     */
    private void handlerModel(final NetModel model) {
        // status comes from the JSON success key: true parses data, while false prefers the
        // server's message.
        if (model.getStatus()) {
            // onParseJson runs on the calling thread before the runnable is posted, so onSuccess
            // receives the finished T; data may be null.
            final T t = onParseJson(model.getData());
            HttpHandler.getInstance().runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    NetProcess.this.onSuccess(t, model.getMsg(), model.getTotal(), model.getPages(), model.getIsCollect());
                }
            });
        } else if (!TextUtils.isEmpty(model.getMsg())) {
            // A non-empty msg is passed through unchanged with status 0.
            HttpHandler.getInstance().runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    NetProcess.this.onFailed(model.getMsg(), 0);
                }
            });
        } else {
            // With no message at all, this falls back to a string resource id.
            HttpHandler.getInstance().runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    NetProcess.this.onError(R.string.tip_status_code_error);
                }
            });
        }
    }

    /**
     * No-op default; handleResponse calls it for a 401 response.
     */
    @Override
    public void onTokenExpired() {

    }

    /**
     * No-op default; nothing in this class calls it.
     */
    @Override
    public void onGetToken(String token) {

    }

}
