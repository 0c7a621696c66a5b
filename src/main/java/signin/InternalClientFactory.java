package signin;

import android.content.Context;
import android.os.Looper;

final class InternalClientFactory extends v3.a_2.a_3 {
    @Override
    public final v3.a_2.f_2 a(Context context, Looper looper, z3.e_2 clientSettings, Object object, v3.f_2.a_2 baseConnectionCallbacks, v3.f_2.b_2 listener) {
        android.support.v4.media.session.b_2.a(object);
        int M = Z3.a_2.M;
        throw null;
    }
}
