/*
 * Binds a RelativeLayout root to a nested RelativeLayout container, an ImageView, an EditTextView
 * field, a FlatButton action and a ScrollView, and exposes the root again as root. inflate creates
 * the tree from a layout resource and delegates to bind. bind finds each child by ID in turn,
 * throws with the first missing ID's resource name, or returns the filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolia.ssa.presentation.views.shared.EditTextView;
import com.alnolia.ssa.presentation.views.shared.FlatButton;

public final class ScrollFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlatButton action;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final EditTextView field;

  @NonNull
  public final ImageView image;

  /**
   * Holds the same object as rootView. container, by contrast, is a separate RelativeLayout found
   * by ID.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ScrollView scroll;

  private ScrollFormBinding(@NonNull RelativeLayout rootView, @NonNull FlatButton action,
      @NonNull RelativeLayout container, @NonNull EditTextView field, @NonNull ImageView image,
      @NonNull RelativeLayout root, @NonNull ScrollView scroll) {
    this.rootView = rootView;
    this.action = action;
    this.container = container;
    this.field = field;
    this.image = image;
    this.root = root;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This local root is the freshly inflated view, unrelated to the root field of any existing
    // binding.
    View root = inflater.inflate(2131558574, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollFormBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Lookups go container, image, field, action, scroll. For example, container and image found
    // but no field leaves id at 2131362443 for the exception message.
    missingId: {
      id = 2131362043;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131362198;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131362443;
      EditTextView field = ViewBindings.findChildViewById(rootView, id);
      if (field == null) {
        break missingId;
      }

      id = 2131363100;
      FlatButton action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      // Casting the root here throws ClassCastException for a non-RelativeLayout root, before the
      // ScrollView lookup runs.
      RelativeLayout root = (RelativeLayout) rootView;

      id = 2131363142;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      return new ScrollFormBinding((RelativeLayout) rootView, action, container, field, image, root,
          scroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
