/*
 * Binds a LinearLayout root and one Button inside it to final fields. inflate creates the tree,
 * attaches it only on request, and passes it to bind, which resolves the button ID or throws a
 * NullPointerException carrying its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LinearLayoutButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button button;

  /**
   * Same object as root, exposed as a public field while root itself is private.
   */
  @NonNull
  public final LinearLayout layout;

  private LinearLayoutButtonBinding(@NonNull LinearLayout root, @NonNull Button button,
      @NonNull LinearLayout layout) {
    this.root = root;
    this.button = button;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LinearLayoutButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558562, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearLayoutButtonBinding bind(@NonNull View rootView) {
    // The ID is set before each lookup so the error names the first missing view.
    int id;
    missingId: {
      id = 2131362616;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The root is cast after the button lookup, so a missing button is reported even when the
      // root is not a LinearLayout; this cast would throw ClassCastException in that case.
      LinearLayout layout = (LinearLayout) rootView;

      return new LinearLayoutButtonBinding((LinearLayout) rootView, button, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
