/*
 * Binds the account form layout to typed fields so callers reach each child view without their own
 * lookups. inflate builds the tree from include_account_form and hands its root to bind, which
 * finds every required child by id and passes them all to the private constructor. A missing child
 * stops bind with a NullPointerException naming that id, so a returned binding holds all fourteen
 * views. The root is a RelativeLayout, and contentLayout is that same root object, not a separate
 * child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolia.ssa.R;
import com.alnolia.ssa.presentation.views.shared.EditTextView;
import com.alnolia.ssa.presentation.views.shared.FlatButton;
import com.alnolia.ssa.presentation.views.shared.PasswordTextView;
import com.alnolia.ssa.presentation.views.shared.TermsAndConditionsComponent;

public final class AccountFormBinding implements ViewBinding {
    /**
     * Same object as contentLayout, because bind passes the cast root for both.
     */
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final FlatButton continueButton;

    @NonNull
    public final EditTextView addressField;

    @NonNull
    public final EditTextView confirmEmailField;

    @NonNull
    public final EditTextView emailField;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final EditTextView phoneField;

    @NonNull
    public final PasswordTextView passwordField;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TermsAndConditionsComponent termsComponent;

    @NonNull
    public final TextView titleText;

    /**
     * Found under the register_button id, so it does not share its name with this field.
     */
    @NonNull
    public final Button submitButton;

    /**
     * Arguments are positional, and four of them are EditTextView, so swapping two of them in
     * bind's call would still compile but wire the wrong fields. Keep this order matched with the
     * call at the end of bind.
     */
    private AccountFormBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout container,
            @NonNull ImageView logo, @NonNull EditTextView emailField,
            @NonNull RelativeLayout contentLayout, @NonNull EditTextView confirmEmailField,
            @NonNull EditTextView phoneField, @NonNull EditTextView addressField,
            @NonNull Button submitButton, @NonNull TextView titleText,
            @NonNull PasswordTextView passwordField, @NonNull ScrollView scrollView,
            @NonNull FlatButton continueButton, @NonNull TermsAndConditionsComponent termsComponent) {
        this.root = root;
        this.container = container;
        this.logo = logo;
        this.emailField = emailField;
        this.contentLayout = contentLayout;
        this.confirmEmailField = confirmEmailField;
        this.phoneField = phoneField;
        this.addressField = addressField;
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.passwordField = passwordField;
        this.scrollView = scrollView;
        this.continueButton = continueButton;
        this.termsComponent = termsComponent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static AccountFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the root take layout params from parent
        // without being added to it yet. When attachToParent is true the root is then added by
        // hand, so parent must be non-null in that case or addView throws.
        View root = inflater.inflate(R.layout.include_account_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child throws while the root already sits in
        // parent.
        return bind(root);
    }

    @NonNull
    public static AccountFormBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // The labelled block lets every failed lookup jump to the shared error code below. id is
        // set just before each lookup, so after a break it still holds the id that was not found.
        missingId: {
            id = R.id.container;
            RelativeLayout container1 = ViewBindings.findChildViewById(rootView, id);
            if (container1 == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.email_field;
            EditTextView emailField = ViewBindings.findChildViewById(rootView, id);
            if (emailField == null) {
                break missingId;
            }

            // No lookup here: the root itself serves as contentLayout. If the root is not a
            // RelativeLayout, this cast throws ClassCastException rather than the missing-view
            // error.
            RelativeLayout contentLayout = (RelativeLayout) rootView;

            id = R.id.confirm_email_field;
            EditTextView confirmEmailField = ViewBindings.findChildViewById(rootView, id);
            if (confirmEmailField == null) {
                break missingId;
            }

            id = R.id.phone_field;
            EditTextView phoneField = ViewBindings.findChildViewById(rootView, id);
            if (phoneField == null) {
                break missingId;
            }

            id = R.id.address_field;
            EditTextView addressField = ViewBindings.findChildViewById(rootView, id);
            if (addressField == null) {
                break missingId;
            }

            id = R.id.register_button;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.password_field;
            PasswordTextView passwordField = ViewBindings.findChildViewById(rootView, id);
            if (passwordField == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.continue_button;
            FlatButton continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.terms_and_conditions;
            TermsAndConditionsComponent termsComponent = ViewBindings.findChildViewById(rootView, id);
            if (termsComponent == null) {
                break missingId;
            }

            // Reached only when all twelve lookups found their view.
            return new AccountFormBinding((RelativeLayout) rootView, container1, logo, emailField,
                    contentLayout, confirmEmailField, phoneField, addressField, submitButton,
                    titleText, passwordField, scrollView, continueButton, termsComponent);
        }
        // getResourceName turns the numeric id into its full resource name for the message. It
        // throws Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
