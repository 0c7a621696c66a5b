/*
 * Sign-in client contract that extends Api.Client with callback registration and release.
 */
package signin;

public interface SignInService extends com.google.android.gms.common.api.Api.Client {
    public void registerCallbacks(com.google.android.gms.signin.internal.zae callbacks);
    public void release();
}
