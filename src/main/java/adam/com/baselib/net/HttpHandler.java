package adam.com.baselib.net;

import adam.com.baselib.net.io.NetProcess;
import adam.com.baselib.net.model.NetException;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Response;

/**
 * Runs NetProcess requests: onStart on the UI thread, doingBackground on a worker, then
 * handleResponse with the body and status ("" when no response came).
 */
public class HttpHandler extends Handler {

    private static HttpHandler instance;

    private final ExecutorService executor = Executors.newFixedThreadPool(4);

    private HttpHandler() {
        super(Looper.getMainLooper());
    }

    public static synchronized HttpHandler getInstance() {
        if (instance == null) {
            instance = new HttpHandler();
        }
        return instance;
    }

    public void execute(final NetProcess<?> process) {
        post(new Runnable() {
            @Override
            public void run() {
                process.onStart();
            }
        });
        executor.execute(new Runnable() {
            @Override
            public void run() {
                String body = "";
                int code = -1;
                try {
                    Response response = process.doingBackground();
                    if (response != null) {
                        code = response.code();
                        body = response.body().string();
                    }
                } catch (Exception e) {
                    body = "";
                }
                // handleResponse reads the shared RESPONSE_CODE, so responses are handled one at a time.
                synchronized (HttpHandler.class) {
                    NetException.RESPONSE_CODE = code;
                    process.handleResponse(body, code);
                }
            }
        });
    }

    public void runOnUIThread(Runnable runnable) {
        post(runnable);
    }
}
