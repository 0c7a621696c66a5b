/*
 * Binds a NestedScrollView root to an app bar, a FlatButton, a ConstraintLayout container, a
 * RecyclerView and three TextViews, and exposes the root again as scroll. inflate creates the root
 * from a layout resource and calls bind. bind resolves the six children by ID in ascending ID
 * order and throws with the first missing one's resource name. Otherwise it builds the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolia.ssa.presentation.views.components.ComponentOrangeAppBar;
import com.alnolia.ssa.presentation.views.shared.FlatButton;

public final class ScrollAppBarBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ComponentOrangeAppBar appBar;

  @NonNull
  public final FlatButton button;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView footer;

  @NonNull
  public final TextView header;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView title;

  /**
   * footer, header and title are all TextView and are matched only by position. Swapped arguments
   * would still compile and silently bind the wrong views.
   */
  private ScrollAppBarBinding(@NonNull NestedScrollView rootView,
      @NonNull ComponentOrangeAppBar appBar, @NonNull FlatButton button,
      @NonNull ConstraintLayout container, @NonNull TextView footer, @NonNull TextView header,
      @NonNull RecyclerView list, @NonNull NestedScrollView scroll, @NonNull TextView title) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.button = button;
    this.container = container;
    this.footer = footer;
    this.header = header;
    this.list = list;
    this.scroll = scroll;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets a non-null parent supply layout parameters. Attaching by hand
    // afterwards needs parent to be non-null.
    View root = inflater.inflate(2131558578, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollAppBarBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Each lookup overwrites id before testing for null. For example, if footer, container and
    // appBar are found but the button is not, id stays 2131363189, and header, list and title are
    // never searched.
    missingId: {
      id = 2131362281;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = 2131362282;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131363188;
      ComponentOrangeAppBar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131363189;
      FlatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // scroll is the root cast again, not a child. It is the same view that getRoot returns.
      NestedScrollView scroll = (NestedScrollView) rootView;

      id = 2131363301;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = 2131363348;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = 2131363349;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The argument order here differs from the lookup order. It must match the constructor's
      // parameter list, not the sequence above.
      return new ScrollAppBarBinding((NestedScrollView) rootView, appBar, button, container, footer,
          header, list, scroll, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
