package signin;

/**
 * Sign-in client that takes callbacks and can be released.
 */
public interface SignInService extends v3.a_2.f_2 {
    public void registerCallbacks(Z3.f_2 callbacks);
    public void release();
}
