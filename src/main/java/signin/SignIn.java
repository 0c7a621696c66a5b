/*
 * Static sign-in Api definitions: two distinct ClientKeys, each paired with its own builder inside
 * an Api, plus the "profile" and "email" scopes. Static fields initialise in textual order, so the
 * keys and builders must stay above the Api fields that read them, or those fields would receive
 * null.
 */
package signin;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

public abstract class SignIn {
    public static final Api.ClientKey clientKey = new Api.ClientKey();
    public static final Api.ClientKey internalClientKey = new Api.ClientKey();
    public static final Api.AbstractClientBuilder clientFactory = new SignInClientFactory();
    static final Api.AbstractClientBuilder internalClientFactory = new InternalClientFactory();
    public static final Scope profileScope = new Scope("profile");
    public static final Scope emailScope = new Scope("email");
    public static final Api api = new Api("SignIn.API", clientFactory, clientKey);
    public static final Api internalApi = new Api("SignIn.INTERNAL_API", internalClientFactory, internalClientKey);
}
