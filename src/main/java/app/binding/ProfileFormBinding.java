/*
 * Holds the views of the profile_form layout under a ConstraintLayout root: a header, an image,
 * two rows with their values, a title and subtitle, a fourth image and label, a plain EditText, a
 * FlatButton and an app bar. inflate builds the tree, optionally attaches it to a parent, and
 * passes it to bind. bind runs sixteen id lookups in a fixed order and returns the holder when all
 * succeed. Otherwise it throws a NullPointerException naming the first missing id. contentLayout
 * and getRoot() return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alnolia.ssa.R;
import com.alnolia.ssa.presentation.views.components.ComponentSecondaryAppBar;
import com.alnolia.ssa.presentation.views.shared.FlatButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class with the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView headerLabel;

  @NonNull
  public final TextView headerValue;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout firstRow;

  @NonNull
  public final TextView firstValue;

  @NonNull
  public final TextView secondValue;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final TextView fourthLabel;

  /**
   * A plain EditText, unlike the EditTextView used by the other form holders, so its own methods
   * are not available here.
   */
  @NonNull
  public final EditText editText;

  @NonNull
  public final ConstraintLayout secondRow;

  @NonNull
  public final FlatButton flatButton;

  @NonNull
  public final ComponentSecondaryAppBar appBar;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Parameters follow bind's lookup order. Seven are TextView, and four besides rootView are
   * ConstraintLayout, so reordering arguments in either place could compile yet wire the wrong
   * views.
   */
  private ProfileFormBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView headerLabel, @NonNull TextView headerValue,
      @NonNull ImageView imageView, @NonNull ConstraintLayout firstRow,
      @NonNull TextView firstValue, @NonNull TextView secondValue,
      @NonNull ConstraintLayout layoutContainer, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull ImageView fourthImage,
      @NonNull TextView fourthLabel, @NonNull EditText editText,
      @NonNull ConstraintLayout secondRow, @NonNull FlatButton flatButton,
      @NonNull ComponentSecondaryAppBar appBar, @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.divider = divider;
    this.headerLabel = headerLabel;
    this.headerValue = headerValue;
    this.imageView = imageView;
    this.firstRow = firstRow;
    this.firstValue = firstValue;
    this.secondValue = secondValue;
    this.layoutContainer = layoutContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.fourthImage = fourthImage;
    this.fourthLabel = fourthLabel;
    this.editText = editText;
    this.secondRow = secondRow;
    this.flatButton = flatButton;
    this.appBar = appBar;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. addView attaches when asked, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.profile_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFormBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the sixteen lookups and read after the block, so the failing
    // lookup is the one reported and no later view is searched.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header_label;
      TextView headerLabel = ViewBindings.findChildViewById(rootView, id);
      if (headerLabel == null) {
        break missingId;
      }

      id = R.id.header_value;
      TextView headerValue = ViewBindings.findChildViewById(rootView, id);
      if (headerValue == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.first_row;
      // Cast to ConstraintLayout, as are layout_container and second_row below. A different class
      // under these ids throws ClassCastException rather than being reported missing.
      ConstraintLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.first_value;
      TextView firstValue = ViewBindings.findChildViewById(rootView, id);
      if (firstValue == null) {
        break missingId;
      }

      id = R.id.second_value;
      TextView secondValue = ViewBindings.findChildViewById(rootView, id);
      if (secondValue == null) {
        break missingId;
      }

      id = R.id.layout_container;
      ConstraintLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.fourth_image;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.fourth_label;
      TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      // This id is editText, spelled unlike the other underscore-separated ids.
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.second_row;
      ConstraintLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.flat_button;
      FlatButton flatButton = ViewBindings.findChildViewById(rootView, id);
      if (flatButton == null) {
        break missingId;
      }

      // The app bar is looked up under profile_app_bar.
      id = R.id.profile_app_bar;
      ComponentSecondaryAppBar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded, so missing children are reported
      // ahead of a root of the wrong type.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      return new ProfileFormBinding((ConstraintLayout) rootView, divider, headerLabel,
          headerValue, imageView, firstRow, firstValue, secondValue, layoutContainer, titleText,
          subtitleText, fourthImage, fourthLabel, editText, secondRow, flatButton, appBar,
          contentLayout);
    }
    // getResourceName gives the package:type/entry form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
