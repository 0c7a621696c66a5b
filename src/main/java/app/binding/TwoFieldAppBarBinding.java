/*
 * Holds the views of the two_field_app_bar layout under a LinearLayout root: two labels, two
 * EditTextView inputs, a FlatButton and an app bar. inflate builds the tree, optionally attaches
 * it to a parent, and passes it to bind. bind runs six id lookups in a fixed order and returns the
 * holder when all succeed. Otherwise it throws a NullPointerException naming the first missing id.
 * contentLayout and getRoot() both return the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alnolia.ssa.R;
import com.alnolia.ssa.presentation.views.components.ComponentSecondaryAppBar;
import com.alnolia.ssa.presentation.views.shared.EditTextView;
import com.alnolia.ssa.presentation.views.shared.FlatButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TwoFieldAppBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComponentSecondaryAppBar appBar;

  @NonNull
  public final FlatButton flatButton;

  @NonNull
  public final EditTextView firstEditText;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final EditTextView secondEditText;

  /**
   * Parameters follow bind's lookup order, in adjacent pairs of the same type (two TextView, then
   * two EditTextView). Swapping either pair would compile but exchange the first and second
   * fields.
   */
  private TwoFieldAppBarBinding(@NonNull LinearLayout rootView, @NonNull TextView firstLabel,
      @NonNull TextView secondLabel, @NonNull EditTextView firstEditText,
      @NonNull EditTextView secondEditText, @NonNull FlatButton flatButton,
      @NonNull ComponentSecondaryAppBar appBar, @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.flatButton = flatButton;
    this.firstEditText = firstEditText;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.contentLayout = contentLayout;
    this.secondEditText = secondEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoFieldAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; addView does that, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.two_field_app_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoFieldAppBarBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so when several views are missing the message names
    // the first in this order: first_field_label, second_field_label, first_field_input,
    // second_field_input, flat_button, fields_app_bar.
    missingId: {
      id = R.id.first_field_label;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.second_field_label;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.first_field_input;
      // The result is cast to EditTextView, so another view class under this id throws
      // ClassCastException instead of being reported missing.
      EditTextView firstEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }

      id = R.id.second_field_input;
      EditTextView secondEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      id = R.id.flat_button;
      FlatButton flatButton = ViewBindings.findChildViewById(rootView, id);
      if (flatButton == null) {
        break missingId;
      }

      // The app bar is found under fields_app_bar.
      id = R.id.fields_app_bar;
      ComponentSecondaryAppBar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The root is reused as contentLayout and cast only after all six lookups pass, so missing
      // children are reported before a non-LinearLayout root fails.
      LinearLayout contentLayout = (LinearLayout) rootView;

      return new TwoFieldAppBarBinding((LinearLayout) rootView, firstLabel, secondLabel,
          firstEditText, secondEditText, flatButton, appBar, contentLayout);
    }
    // getResourceName gives the package:type/entry name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
