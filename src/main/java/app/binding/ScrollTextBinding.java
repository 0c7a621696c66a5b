/*
 * Binds a ScrollView root to a title TextView, an ImageView and a message TextView found beneath
 * it. inflate creates the root from a layout resource and hands it to bind. bind resolves the
 * three IDs in order and throws with the first missing one's resource name; otherwise it casts the
 * root and returns the binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollTextBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  /**
   * title and message share the TextView type, so only their position keeps them apart. A swap
   * would compile and bind the wrong views.
   */
  private ScrollTextBinding(@NonNull ScrollView rootView, @NonNull TextView title,
      @NonNull ImageView icon, @NonNull TextView message) {
    this.rootView = rootView;
    this.title = title;
    this.icon = icon;
    this.message = message;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps parent's layout parameters. The manual addView needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(2131558489, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollTextBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // For example, a found title with no icon leaves id at 2131362267; that name is reported, and
    // the message view is never searched.
    missingId: {
      id = 2131362266;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131362267;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131362268;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new ScrollTextBinding((ScrollView) rootView, title, icon, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
