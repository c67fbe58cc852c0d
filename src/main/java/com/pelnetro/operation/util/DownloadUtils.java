/*
 * Downloads files over HTTP with Retrofit and RxJava, writes them to storage, and reports through
 * an OperationCallback. The constructor builds one OkHttp client and one Retrofit instance per
 * object, and the same callback is handed to a FileDownloadInterceptor added to that client.
 * download resets the callback, fetches the URL on an I/O thread, copies the body to the given
 * path on a computation thread through writeFile, and reports completion or an error on the main
 * thread. downloadFile is a separate path: it wraps an existing response in an Observable that
 * saves the body to a fixed file on external storage and emits byte counts as it goes.
 */
package com.pelnetro.operation.util;

import android.os.Environment;

import androidx.annotation.NonNull;

import com.pelnetro.operation.api.EbikeApi;
import com.pelnetro.operation.config.RegionConfig;
import com.pelnetro.operation.listener.OperationCallback;
import com.pelnetro.operation.http.FileDownloadInterceptor;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class DownloadUtils {

    private final static String TAG = "DownloadUtils";

    // 默认超时时间
    private static final int DEFAULT_TIMEOUT = 10;

    private FileDownloadInterceptor mInterceptor;
    // 响应结果处理
    private OperationCallback mListener;

    // rx网络框架
    private Retrofit mRetrofit;

    public DownloadUtils(OperationCallback listener) {
        this(listener, DEFAULT_TIMEOUT);
    }

    /**
     * timeout is in seconds and sets only the connect timeout; the other OkHttp timeouts keep
     * their defaults.
     */
    public DownloadUtils(OperationCallback listener, int timeout) {
        this.mListener = listener;

        mInterceptor = new FileDownloadInterceptor(listener);

        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        httpClientBuilder.addInterceptor(mInterceptor);
        httpClientBuilder.retryOnConnectionFailure(true);
        httpClientBuilder.connectTimeout(timeout, TimeUnit.SECONDS);

        // 获取okhttp实例
        OkHttpClient okHttpClient = httpClientBuilder.build();

        // No converter factory is added; the ResponseBody result type works with Retrofit's
        // built-in converters.
        mRetrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(RegionConfig.getRestBaseUrl())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }


    /**
     * 下载文件并写入指定路径
     *
     * @param url      下载地址
     * @param filePath 保存路径
     */
    public void download(@NonNull String url, final String filePath) {

        // onReset runs synchronously on the caller's thread before any request is made.
        mListener.onReset();

        // 创建下载API
        EbikeApi fileDownloadService = mRetrofit.create(EbikeApi.class);

        // The request and unsubscription run on io, the file write on computation, and the
        // callback methods on the main thread. onSubscribe ignores the Disposable, so this object
        // holds no handle to a running download.
        fileDownloadService.downloadFile(url)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(new Function<ResponseBody, InputStream>() {
                    @Override
                    public InputStream apply(ResponseBody responseBody) {
                        // The stream stays open here; writeFile reads it to the end and closes it.
                        return responseBody.byteStream();
                    }
                })
                .observeOn(Schedulers.computation())
                .doOnNext(new Consumer<InputStream>() {
                    @Override
                    public void accept(InputStream inputStream) throws IOException {
                        // A failed write ends the stream in onError, so onFinish is not called.
                        writeFile(inputStream, filePath);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<InputStream>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(InputStream inputStream) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from the request, from the mapping or from writeFile all arrive
                        // here, passed on as e.toString().
                        mListener.onError(e.toString());
                    }

                    @Override
                    public void onComplete() {
                        // This is reached only after writeFile has returned normally for the
                        // emitted stream.
                        mListener.onFinish();
                    }
                });
    }

    /**
     * 下载文件，并发送下载进度
     */
    public Observable<DownloadInfo> downloadFile(Response<ResponseBody> response) {
        // Nothing runs until subscription, and the work then runs on whichever thread subscribes.
        return Observable.create(new ObservableOnSubscribe<DownloadInfo>() {
            @Override
            public void subscribe(ObservableEmitter<DownloadInfo> subscriber) throws Exception {
                DownloadInfo downloadInfo = new DownloadInfo();
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    // 储存下载文件的目录
                    File file = new File(Environment.getExternalStorageDirectory() + File.separator + "test");
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    // 下载文件命名
                    File apkFile = new File(file, "test.apk");
                    if (apkFile.exists()) {
                        apkFile.delete();
                    }

                    // contentLength is -1 when the server sends no length, so totalSize can be -1
                    // while currentSize keeps growing.
                    long total = response.body().contentLength();
                    long current = 0;
                    is = response.body().byteStream();
                    fos = new FileOutputStream(apkFile);
                    // For example, if every read fills the 2048-byte buffer, a 5000-byte body
                    // emits three times, with currentSize 2048, 4096 and 5000.
                    while ((len = is.read(buf)) != -1) {
                        current += len;
                        fos.write(buf, 0, len);
                        // 同一个下载信息对象每次更新后再次发送
                        downloadInfo.totalSize = total;
                        downloadInfo.currentSize = current;
                        subscriber.onNext(downloadInfo);
                    }
                    fos.flush();
                    subscriber.onComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                } finally {
                    // Close failures are only logged, because the emitter has already finished.
                    try {
                        if (is != null) {
                            is.close();
                        }
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 将输入流写入文件
     */
    private void writeFile(InputStream inputString, String filePath) throws IOException {

        File file = new File(filePath);
        // If the check fails, nothing is written and the failure is thrown to the stream.
        if (!com.pelnetro.common_library.FileUtils.createOrExistsDir(file.getParent())) {
            // The input is closed before throwing so the network stream is not left open.
            closeQuietly(inputString);
            throw new IOException("cannot create " + file.getParent());
        }

        if (file.exists()) {
            file.delete();
        }


        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            int b;
            byte[] buffer = new byte[1024];
            // The body is copied in 1024-byte chunks, and read returns -1 only at the end of the
            // stream.
            while ((b = inputString.read(buffer)) != -1) {
                out.write(buffer, 0, b);
            }
            // The explicit closes let an IOException from closing out reach the caller. The quiet
            // closes in finally repeat them, which only matters when the copy failed partway.
            inputString.close();
            out.close();
        } finally {
            closeQuietly(inputString);
            closeQuietly(out);
        }
    }

    /**
     * Null is ignored and IOException is swallowed, so cleanup in a finally block never replaces
     * the exception that is already propagating.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    /*
     * 下载信息
     */
    class DownloadInfo {
        /**
         * Both fields are byte counts, written by downloadFile before each emission.
         */
        public long totalSize;
        public long currentSize;
    }

}
