/*
 * Binds a layout whose root is a single TextView, exposing that same view as both root and
 * textView with no child lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alnolia.ssa.R;

public final class TextViewBinding implements ViewBinding {
    @NonNull
    private final TextView root;

    @NonNull
    public final TextView textView;

    private TextViewBinding(@NonNull TextView root, @NonNull TextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static TextViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.include_text_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextViewBinding bind(@NonNull View rootView) {
        // The explicit check makes a null argument fail with the message rootView, instead of a
        // failure from the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root itself is the whole layout, so it is cast and stored twice. A root that is not
        // a TextView throws ClassCastException.
        TextView textView = (TextView) rootView;
        return new TextViewBinding(textView, textView);
    }
}
