/*
 * Declares the calls a screen makes on its presenter: applying window flags, attaching and
 * detaching a ScreenViewModel, pause and resume, and starting a flow in a coroutine scope with a
 * ScreenState.
 */
package app.presentation.injection;

import app.screen.ScreenState;

import android.view.Window;

import kotlinx.coroutines.CoroutineScope;

public interface ScreenCallbacks {
    void applyWindowFlags(Window window, boolean value);

    void attachView(ScreenViewModel viewModel);

    void detachView();

    void onPause();

    void onResume();

    void startFlow(CoroutineScope coroutineScope, ScreenState screenState);
}
