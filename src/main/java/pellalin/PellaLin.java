package pellalin;

/**
 * Engine factory marker for the CIO backend.
 */
public final class PellaLin implements V7.a_2 {
    static {
        // Runs before the instance field is assigned, so the initializer sees no instance yet.
        PellaLinInitializer.initialize();
    }

    public static final PellaLin instance = new PellaLin();

    private PellaLin() {
    }

    @Override
    public boolean equals(Object other) {
        // Any PellaLin equals any other, matching the constant hash code below.
        if (this == other) return true;
        if (!(other instanceof PellaLin)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Fixed value, so every instance hashes the same, consistently with equals.
        return 1717340481;
    }

    @Override
    public String toString() {
        return "CIO";
    }
}
