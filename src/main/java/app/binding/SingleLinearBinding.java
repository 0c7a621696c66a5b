/*
 * Wraps a LinearLayout root whose only exposed child, content, is the root itself. It offers bind
 * but no inflate.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SingleLinearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  private SingleLinearBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleLinearBinding bind(@NonNull View rootView) {
    // A null check is needed because casting null succeeds in Java. Without it, bind would return
    // a binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout content = (LinearLayout) rootView;
    return new SingleLinearBinding((LinearLayout) rootView, content);
  }
}
