/*
 * Binds a ConstraintLayout holding a FlatButton and a TextView to typed fields. inflate creates
 * the tree and delegates to bind. bind checks both children in a fixed order and throws on the
 * first one it cannot find. The content field is the root view itself rather than a separate
 * child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolia.ssa.R;
import com.alnolia.ssa.presentation.views.shared.FlatButton;

public final class ButtonWithTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlatButton button;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView text;

  private ButtonWithTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull FlatButton button, @NonNull TextView text) {
    this.rootView = rootView;
    this.button = button;
    this.content = content;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonWithTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params derived from the
    // parent. The explicit addView then attaches it only when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(2131558541, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonWithTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing child is reported. The content field and getRoot()
      // refer to the same view.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.button;
      FlatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so both fields end up holding the same
      // object.
      return new ButtonWithTextBinding((ConstraintLayout) rootView, content, button, text);
    }
    // id still holds whichever of button or text was missing first; its resource name goes into
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
