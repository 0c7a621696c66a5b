/*
 * Binds a LinearLayout root to the Button and EditText found beneath it, so callers get typed
 * fields instead of repeated lookups. inflate builds the view tree from a layout resource and
 * hands it to bind. bind either returns the binding or throws an exception that names the first
 * child ID it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final EditText input;

  private ButtonInputBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull EditText input) {
    this.rootView = rootView;
    this.button = button;
    this.input = input;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that a non-null parent still supplies its layout
    // parameters. Attaching is then done by hand, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(2131558485, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonInputBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Children are looked up in the order shown, and the first miss leaves the block. For example,
    // a found Button but absent EditText leaves id at 2131361983, and that resource name goes into
    // the message.
    missingId: {
      id = 2131361982;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131361983;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      return new ButtonInputBinding((LinearLayout) rootView, button, input);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
