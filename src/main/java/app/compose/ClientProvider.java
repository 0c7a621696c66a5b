/*
 * Static shortcut that returns Y.e_2.w.a() as it is, with no caching or checks of its own.
 */
package app.compose;

public abstract class ClientProvider {

    public static final Y.e_2 provide() {
        return Y.e_2.w.a();
    }
}
