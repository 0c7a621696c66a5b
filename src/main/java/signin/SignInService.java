package signin;

/**
 * Sign-in client that takes callbacks and can be released.
 */
public interface SignInService extends com.google.android.gms.common.api.Api.Client {
    public void registerCallbacks(Z3.f_2 callbacks);
    public void release();
}
