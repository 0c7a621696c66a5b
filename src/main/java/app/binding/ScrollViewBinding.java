/*
 * Holds the views of the scroll_view layout: a ScrollView, a FlatButton, a title TextView and an
 * ImageView under a ConstraintLayout root. inflate builds the tree, optionally attaches it to a
 * parent, and passes it to bind. bind finds the four children by id and returns the holder, or
 * throws a NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alnolia.ssa.R;
import com.alnolia.ssa.presentation.views.shared.FlatButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final FlatButton flatButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView imageView;

  /**
   * Parameter order matches both the field order and bind's lookup order.
   */
  private ScrollViewBinding(@NonNull ConstraintLayout rootView, @NonNull ScrollView scrollView,
      @NonNull FlatButton flatButton, @NonNull TextView titleText,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.flatButton = flatButton;
    this.titleText = titleText;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params only; addView attaches when requested, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.scroll_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ScrollView is a child found by the scroll_view id, not the root. The lookups run in
      // the order scroll_view, scroll_view_button, scroll_title, scroll_image, and that order
      // decides which id a failure names.
      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.scroll_view_button;
      FlatButton flatButton = ViewBindings.findChildViewById(rootView, id);
      if (flatButton == null) {
        break missingId;
      }

      id = R.id.scroll_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.scroll_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root cast happens here, after all four lookups, so a wrong root type surfaces only
      // once every child has been found.
      return new ScrollViewBinding((ConstraintLayout) rootView, scrollView, flatButton, titleText,
          imageView);
    }
    // Turns the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
