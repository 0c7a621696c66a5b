/*
 * Holds the views of the spinner_toolbar_list layout under a RelativeLayout root: a
 * SpinnerCoverView, a PageToolbarView, a ListView and a status TextView. inflate builds the tree,
 * optionally attaches it to a parent, and passes it to bind. bind looks up the children by id and
 * returns the holder. It throws a NullPointerException naming the first id it cannot find.
 * container is the same object as the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alnolia.ssa.R;
import com.alnolia.ssa.presentation.views.shared.PageToolbarView;
import com.alnolia.ssa.presentation.views.shared.SpinnerCoverView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SpinnerToolbarListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ListView list;

  @NonNull
  public final SpinnerCoverView spinnerCover;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final PageToolbarView toolbar;

  /**
   * Arguments come in field order, which differs from the lookup order in bind.
   */
  private SpinnerToolbarListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull ListView list,
      @NonNull SpinnerCoverView spinnerCover, @NonNull TextView statusText,
      @NonNull PageToolbarView toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.list = list;
    this.spinnerCover = spinnerCover;
    this.statusText = statusText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerToolbarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching gives the root matching layout params; addView
    // attaches afterwards and then requires a non-null parent.
    View root = inflater.inflate(R.layout.spinner_toolbar_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerToolbarListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run as spinner_cover, toolbar, list, then status_text, and the first failure ends
      // the block.
      id = R.id.spinner_cover;
      SpinnerCoverView spinnerCover = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCover == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PageToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root cast sits between lookups. A root that is not a RelativeLayout fails with
      // ClassCastException once the first three children are found, before status_text is checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      return new SpinnerToolbarListBinding((RelativeLayout) rootView, container, list,
          spinnerCover, statusText, toolbar);
    }
    // id holds the lookup that failed; getResourceName makes it readable for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
