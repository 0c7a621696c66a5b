package signin;

import android.content.Context;
import android.os.Looper;

/**
 * Builds the sign-in client; the settings are passed both directly and through Z3.a_2.l0.
 */
final class SignInClientFactory extends v3.a_2.a_3 {
    @Override
    public final v3.a_2.f_2 a(Context context, Looper looper, z3.e_2 clientSettings, Object object, v3.f_2.a_2 baseConnectionCallbacks, v3.f_2.b_2 listener) {
        // The options object must be a SignInOptions, or this cast throws ClassCastException.
        SignInOptions signInOptions = (SignInOptions) object;
        return new Z3.a_2(context, looper, true, clientSettings, Z3.a_2.l0(clientSettings), baseConnectionCallbacks, listener);
    }
}
