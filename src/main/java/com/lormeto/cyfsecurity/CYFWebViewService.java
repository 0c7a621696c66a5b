package com.lormeto.cyfsecurity;

import app.diagnostics.ErrorReporter;
import app.diagnostics.SessionInfo;
import app.diagnostics.StringDecoder;
import app.diagnostics.WebPageLoader;
import logging.LogUtil;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

public class CYFWebViewService extends Service {

    private SessionInfo webViewManager;
    private WebPageLoader webViewLoader;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private String sessionId;
    private String appKey;
    private String url;
    static String logTag;
    static String appKeyExtra;
    static String resultDataExtra;
    static String valuesExtra;
    static String readyExtra;
    static String statusCodeExtra;
    static String successExtra;
    static String sessionExtra;
    static String urlExtra;
    static String startedFlag;
    static String failureFlag;
    static String stopFlag;
    static String errorIsReady;
    static String errorGetValues;
    static String errorFlagSuffix;
    static String errorStatusCode;
    static String errorSendFlag;
    static String errorSuccess;
    static String errorFailure;
    static String errorInitWebView;
    static String errorStartLoading;
    static String errorCloseWebView;
    static String errorResultData;
    static String errorSendBroadcast;
    static String errorRelease;
    static String errorDestroy;
    static String errorHandleIntent;
    static String errorStartCommand;
    static String logFailure;
    static String logLoaderNull;
    static String logNoContext;
    static String logEmptyUrl;
    static String logNullIntent;
    static String broadcastAction;

    static {
        initStrings(false);
    }

    // Decodes the encoded string constants used for extras, flags and log messages.
    public static void initStrings(boolean reload) {
        if (reload) initStrings(false);
        errorRelease = StringDecoder.decode("");
        errorGetValues = StringDecoder.decode("");
        logEmptyUrl = StringDecoder.decode("");
        startedFlag = StringDecoder.decode("");
        errorStatusCode = StringDecoder.decode("");
        appKeyExtra = StringDecoder.decode("");
        errorFlagSuffix = StringDecoder.decode("");
        successExtra = StringDecoder.decode("");
        stopFlag = StringDecoder.decode("");
        errorResultData = StringDecoder.decode("");
        errorSendBroadcast = StringDecoder.decode("");
        urlExtra = StringDecoder.decode("");
        errorInitWebView = StringDecoder.decode("");
        statusCodeExtra = StringDecoder.decode("");
        readyExtra = StringDecoder.decode("");
        errorFailure = StringDecoder.decode("");
        logLoaderNull = StringDecoder.decode("");
        errorIsReady = StringDecoder.decode("");
        errorSuccess = StringDecoder.decode("");
        errorStartLoading = StringDecoder.decode("");
        sessionExtra = StringDecoder.decode("");
        failureFlag = StringDecoder.decode("");
        logNullIntent = StringDecoder.decode("");
        errorDestroy = StringDecoder.decode("");
        logFailure = StringDecoder.decode("");
        errorStartCommand = StringDecoder.decode("");
        broadcastAction = StringDecoder.decode("");
        logNoContext = StringDecoder.decode("");
        errorCloseWebView = StringDecoder.decode("");
        resultDataExtra = StringDecoder.decode("");
        valuesExtra = StringDecoder.decode("");
        errorHandleIntent = StringDecoder.decode("");
        errorSendFlag = StringDecoder.decode("");
        logTag = StringDecoder.decode("");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            releaseLoader();
        } catch (Exception e) {
            LogUtil.d(logTag, errorDestroy + e.getMessage());
        }
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        try {
            if (intent == null) {
                LogUtil.d(logTag, logNullIntent);
                stopWithFailure();
                return START_NOT_STICKY;
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    handleIntent(intent);
                }
            });
        } catch (Exception e) {
            LogUtil.d(logTag, errorStartCommand + e.getMessage());
            ErrorReporter.report(e);
            stopWithFailure();
        }
        return START_NOT_STICKY;
    }

    private void handleIntent(Intent intent) {
        try {
            url = intent.getStringExtra(urlExtra);
            sessionId = intent.getStringExtra(sessionExtra);
            appKey = intent.getStringExtra(appKeyExtra);
            if (url == null || url.trim().isEmpty()) {
                LogUtil.d(logTag, logEmptyUrl);
                sendFlag(stopFlag, true);
                stopSelf();
                return;
            }
            boolean ok = initWebView();
            if (!ok) {
                sendFlag(stopFlag, true);
                stopSelf();
                return;
            }
            startLoading();
        } catch (Exception e) {
            LogUtil.d(logTag, errorHandleIntent + e.getMessage());
            ErrorReporter.report(e);
            sendFlag(stopFlag, true);
            stopSelf();
        }
    }

    private boolean initWebView() {
        try {
            if (getApplicationContext() == null) {
                LogUtil.d(logTag, logNoContext);
                return false;
            }
            webViewLoader = new WebPageLoader(
                getApplicationContext(),
                url,
                sessionId,
                appKey,
                new WebPageLoader.LoadCallback() {
                    @Override
                    public void onSuccess() {
                        handleSuccess();
                    }

                    @Override
                    public void onFailure() {
                        handleFailure();
                    }
                }
            );
            webViewManager = webViewLoader.getBridge();
            return true;
        } catch (Exception e) {
            LogUtil.d(logTag, errorInitWebView + e.getMessage());
            ErrorReporter.report(e);
            return false;
        }
    }

    private void startLoading() {
        try {
            if (webViewLoader == null) {
                LogUtil.d(logTag, logLoaderNull);
                sendFlag(stopFlag, true);
                return;
            }
            sendFlag(startedFlag, true);
            webViewLoader.start();
        } catch (Exception e) {
            LogUtil.d(logTag, errorStartLoading + e.getMessage());
            ErrorReporter.report(e);
            sendFlag(failureFlag, true);
        }
    }

    private void handleSuccess() {
        try {
            sendResultBroadcast();
            cleanupAndStop();
        } catch (Exception e) {
            LogUtil.d(logTag, errorSuccess + e.getMessage());
            ErrorReporter.report(e);
            cleanupAndStop();
        }
    }

    private void handleFailure() {
        try {
            LogUtil.d(logTag, logFailure);
            sendFlag(failureFlag, true);
            closeWebView();
            cleanupAndStop();
        } catch (Exception e) {
            LogUtil.d(logTag, errorFailure + e.getMessage());
            ErrorReporter.report(e);
            cleanupAndStop();
        }
    }

    private void cleanupAndStop() {
        releaseLoader();
        stopSelf();
    }

    private void stopWithFailure() {
        sendFlag(stopFlag, true);
        stopSelf();
    }

    private void releaseLoader() {
        try {
            if (webViewLoader != null) {
                webViewLoader.stop();
                webViewLoader = null;
            }
        } catch (Exception e) {
            LogUtil.d(logTag, errorRelease + e.getMessage());
            ErrorReporter.report(e);
        }
    }

    private void closeWebView() {
        try {
            if (webViewManager != null) {
                webViewManager.close();
            }
        } catch (Exception e) {
            LogUtil.d(logTag, errorCloseWebView + e.getMessage());
        }
    }

    private String getResultData() {
        try {
            if (webViewManager != null && webViewManager.isReady()) {
                return webViewManager.getData();
            }
            return null;
        } catch (Exception e) {
            LogUtil.d(logTag, errorResultData + e.getMessage());
            return null;
        }
    }

    private void sendResultBroadcast() {
        try {
            Intent data = createBroadcastIntent();
            data.putExtra(successExtra, true);
            data.putExtra(resultDataExtra, getResultData());
            data.putExtra(valuesExtra, getValues());
            data.putExtra(readyExtra, isReady());
            data.putExtra(statusCodeExtra, getStatusCode());
            sendBroadcast(data);
        } catch (Exception e) {
            LogUtil.d(logTag, errorSendBroadcast + e.getMessage());
        }
    }

    private Intent createBroadcastIntent() {
        Intent i = new Intent(this, CYFWebViewBroadCastReceiver.class);
        i.setAction(broadcastAction);
        return i;
    }

    private boolean isReady() {
        try {
            if (webViewManager != null && webViewManager.isReady()) {
                return true;
            }
            return false;
        } catch (Exception e) {
            LogUtil.d(logTag, errorIsReady + e.getMessage());
            return false;
        }
    }

    private String[] getValues() {
        try {
            if (webViewManager != null) {
                return webViewManager.getValues();
            }
            return null;
        } catch (Exception e) {
            LogUtil.d(logTag, errorGetValues + e.getMessage());
            return null;
        }
    }

    private void sendFlag(String flag, boolean value) {
        try {
            Intent data = createBroadcastIntent();
            data.putExtra(flag, value);
            sendBroadcast(data);
        } catch (Exception e) {
            LogUtil.d(logTag, errorSendFlag + flag + errorFlagSuffix + e.getMessage());
        }
    }

    private Integer getStatusCode() {
        try {
            if (webViewManager != null) {
                return webViewManager.getStatusCode();
            }
            return null;
        } catch (Exception e) {
            LogUtil.d(logTag, errorStatusCode + e.getMessage());
            return null;
        }
    }

}
