package ui;

import android.app.Activity;

/** Gives the activity that currently owns the keyboard listener. */
public interface ActivityProvider {
    Activity getActivity();
}
