package signin;

import com.google.android.gms.common.api.Scope;

/**
 * Keys, factories, scopes and API descriptors for sign-in. Each API pairs a factory with its own
 * key, so the public and internal clients stay separate.
 */
public abstract class SignIn {
    public static final v3.a_2.g_2 clientKey = new v3.a_2.g_2();
    public static final v3.a_2.g_2 internalClientKey = new v3.a_2.g_2();
    public static final v3.a_2.a_3 clientFactory = new SignInClientFactory();
    static final v3.a_2.a_3 internalClientFactory = new InternalClientFactory();
    public static final Scope profileScope = new Scope("profile");
    public static final Scope emailScope = new Scope("email");
    public static final v3.a_2 api = new v3.a_2("SignIn.API", clientFactory, clientKey);
    public static final v3.a_2 internalApi = new v3.a_2("SignIn.INTERNAL_API", internalClientFactory, internalClientKey);
}
