package app.presentation.injection;

import app.dialog.DialogButtonConfig;
import app.result.Result;
import app.screen.ScreenState;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function2;

public interface ScreenViewModel extends LifecycleOwner {
    void loadContent();
    boolean isOffline();
    void retry();
    boolean isReady();
    boolean isLoggedIn();
    void navigateBack();
    void setFlag(String key, boolean value);
    String getStringResource(int resId);
    void showSearch();
    void hideSearch();
    void setScreenState(ScreenState screenState);
    void dismissDialog();
    Result<android.location.Location> getLocation();
    void refresh();
    void validateAndSubmit(String productId, String basketId, DialogButtonConfig config,
                           Function2<Boolean, Boolean, kotlin.Unit> onResult);
    void submit();
    void onStart2();
    void onStop2();
    void clearErrors();
    void setLoading(boolean isLoading);
}
