/*
 * Binds a ConstraintLayout root holding a secondary app bar, two preference items and a divider to
 * final fields. inflate creates the tree, attaches it only on request and delegates to bind. bind
 * finds the app bar, casts the root, then finds both items and the divider, throwing a
 * NullPointerException with the resource name of the first ID not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolia.ssa.presentation.views.components.ComponentSecondaryAppBar;
import com.alnolia.ssa.presentation.views.preferences.ComponentPreferenceItem;

public final class SettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ComponentSecondaryAppBar appBar;

  /**
   * Same object as root, assigned by the cast in bind.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ComponentPreferenceItem item;

  /**
   * Second item of the same type as item; the two differ only by the ID bind looked them up with.
   */
  @NonNull
  public final ComponentPreferenceItem item1;

  /**
   * Typed as View, so any view class under its ID passes.
   */
  @NonNull
  public final View divider;

  private SettingsBinding(@NonNull ConstraintLayout root, @NonNull ComponentSecondaryAppBar appBar,
      @NonNull ConstraintLayout layout, @NonNull ComponentPreferenceItem item,
      @NonNull ComponentPreferenceItem item1, @NonNull View divider) {
    this.root = root;
    this.appBar = appBar;
    this.layout = layout;
    this.item = item;
    this.item1 = item1;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558570, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // The ID is set before each lookup so the error names the first missing view.
    int id;
    missingId: {
      id = 2131362478;
      ComponentSecondaryAppBar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = 2131363041;
      ComponentPreferenceItem item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = 2131363042;
      ComponentPreferenceItem item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = 2131363376;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // item and item1 share a type, so the argument order here decides which found view lands in
      // which field.
      return new SettingsBinding((ConstraintLayout) rootView, appBar, layout, item, item1, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
