/*
 * Lists the operations a presenter can ask of its screen: dialogs, loading covers, settings, store
 * and wallet links, location access, version checks and finishing. It extends LifecycleOwner, so
 * any implementation also exposes an Android Lifecycle that lifecycle-aware code can observe.
 */
package app.presentation.injection;

import app.dialog.DialogButtonConfig;
import app.result.Result;
import app.screen.ScreenState;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function2;

public interface ScreenViewModel extends LifecycleOwner {
    void openAppWebStorePage();
    boolean isNectarAppInstalled();
    void startLocationTracking();
    boolean isDialogShowing();
    boolean isLocationServiceConnected();
    void openWifiSettings();
    void showLoadingCover(String message, boolean useGreySpin);
    String getStringResource(int resId);
    void openNectarOffersLink();
    void openGoogleWallet();
    void checkForLatestVersion(ScreenState screenState);
    void hideLoadingCover();
    /**
     * The location comes wrapped in the app's Result type rather than as a bare Location.
     */
    Result<android.location.Location> getLocation();
    void refresh();
    /**
     * onResult is a Kotlin Function2 taking two Booleans. Any Java implementation of it must
     * return Unit.INSTANCE.
     */
    void showDialog(String title, String message, DialogButtonConfig config,
                           Function2<Boolean, Boolean, kotlin.Unit> onResult);
    void showRatingDialog();
    void openNectarAppStorePage();
    void finishActivity();
    void checkGooglePlayServices();
    void setKeepScreenOn(boolean screenOn);
}
