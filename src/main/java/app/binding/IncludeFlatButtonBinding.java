/*
 * Binds a message screen made of a header, a text and a flat button under a RelativeLayout root.
 * inflate builds include_flat_button and calls bind, which reuses the root as contentLayout, finds
 * the header view and wraps it in a LinearInfoBinding, then finds the text and the button. A
 * missing child makes bind throw a NullPointerException naming its id, and the nested header bind
 * can throw on its own.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolia.ssa.R;
import com.alnolia.ssa.presentation.views.shared.FlatButton;

public final class IncludeFlatButtonBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final FlatButton actionButton;

    @NonNull
    public final RelativeLayout contentLayout;

    /**
     * A nested binding over the header subtree, so its views are reached through it rather than as
     * direct fields here.
     */
    @NonNull
    public final LinearInfoBinding headerInclude;

    @NonNull
    public final TextView messageText;

    private IncludeFlatButtonBinding(@NonNull RelativeLayout root,
            @NonNull RelativeLayout contentLayout, @NonNull LinearInfoBinding headerInclude,
            @NonNull TextView messageText, @NonNull FlatButton actionButton) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.headerInclude = headerInclude;
        this.messageText = messageText;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static IncludeFlatButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent shapes layout params only. attachToParent true adds the root afterwards and then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.include_flat_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeFlatButtonBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // The root doubles as contentLayout and is cast before any id is set, so a wrong root
            // type throws ClassCastException first.
            RelativeLayout contentLayout = (RelativeLayout) rootView;

            id = R.id.headerInclude;
            // Found as a plain View, because only its subtree matters here and the nested bind
            // checks that subtree's own children.
            View headerInclude = ViewBindings.findChildViewById(rootView, id);
            if (headerInclude == null) {
                break missingId;
            }
            // Binds the header subtree immediately. If one of its children is missing,
            // LinearInfoBinding.bind throws with that inner id, and messageText and the button are
            // never looked up.
            LinearInfoBinding headerIncludeBinding = LinearInfoBinding.bind(headerInclude);

            id = R.id.messageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.flatActionButton;
            FlatButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            return new IncludeFlatButtonBinding((RelativeLayout) rootView, contentLayout,
                    headerIncludeBinding, messageText, actionButton);
        }
        // Reports headerInclude, messageText or flatActionButton, whichever lookup returned null,
        // because id is set before each one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
