package pellalin;

public abstract class PellaLinInitializer {
    // Hook run when the engine class is loaded; it does nothing.
    public static final void initialize() {
    }
}
