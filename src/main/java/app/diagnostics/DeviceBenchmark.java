/*
 * Measures device speed by running five short loops in turn: integer modulo, float accumulation,
 * square root, inverse trigonometry and a bare loop. Each loop stops once more than 2 ms of uptime
 * has passed since its own start. Every loop's counters are joined into one string. Any exception
 * is passed to ErrorReporter, and the method then returns the static fallback string, which the
 * static initializer fills before first use.
 */
package app.diagnostics;

import android.os.SystemClock;

public abstract class DeviceBenchmark {

    // Each stage counts how much work fits into roughly 2 ms of uptime.
    public static String runBenchmark() {
        try {
            int sc_int = 0;
            int sc_int_result;
            int n_int = 0;
            long startTime = SystemClock.uptimeMillis();
            for (int j_int = 1; j_int < 1000000; j_int++) {
                // The expression groups as ((4508713 % j) * 11) % j. For example, j = 1 gives 0
                // and is counted, while j = 2 gives (1 * 11) % 2 = 1 and is not.
                if (4508713 % j_int * 11 % j_int == 0) {
                    sc_int++;
                }
                // The clock is read only on every 100th iteration, so the timing call adds little
                // cost. Because the break comes before n_int++, a break at j = 500 leaves n_int at
                // 499.
                if (j_int % 100 == 0 && SystemClock.uptimeMillis() - startTime > 2) {
                    break;
                }
                n_int++;
            }
            // Integer division turns the iteration count into hundreds. For example, 499 becomes
            // 4, and a loop that never breaks (n_int = 999999) gives 9999.
            sc_int_result = n_int / 100;

            float sum_float = 33.34f;
            int sc_float = 0;
            int sc_float_result;
            int n_float = 0;
            startTime = SystemClock.uptimeMillis();
            for (int j_float = 1; j_float < 1000000; j_float++) {
                sum_float += j_float;
                // The test holds while sum_float is below 10000 * 3.56 / 19.239 ≈ 1850.4. The sum
                // is 33.34 plus 1 + 2 + ... + j, so j = 59 (sum 1803.34) is counted and j = 60
                // (sum 1863.34) is not. This caps sc_float at 59.
                if (19.239f * sum_float / 3.56f < 10000.0f) {
                    sc_float++;
                }
                if (j_float % 100 == 0 && SystemClock.uptimeMillis() - startTime > 2) {
                    break;
                }
                n_float++;
            }
            sc_float_result = n_float / 100;

            int sc_sqrt = 0;
            int sc_sqrt_result;
            int n_sqrt = 0;
            startTime = SystemClock.uptimeMillis();
            for (double j_sqrt = 1.0; j_sqrt < 1000000; j_sqrt += 1.0) {
                // The square root exceeds 30 only for j above 900, so sc_sqrt counts the
                // iterations from 901 onward that run before the time limit.
                if (Math.sqrt(j_sqrt) > 30) {
                    sc_sqrt++;
                }
                // The double counter is cast to int so that the every-100th-iteration check works
                // the same way as in the integer loops.
                if ((int) j_sqrt % 100 == 0 && SystemClock.uptimeMillis() - startTime > 2) {
                    break;
                }
                n_sqrt++;
            }
            sc_sqrt_result = n_sqrt / 100;

            int sc_trans = 0;
            int sc_trans_result;
            int n_trans = 0;
            startTime = SystemClock.uptimeMillis();
            for (int j_trans = 1; j_trans < 1000000; j_trans++) {
                // j_trans / 1000000 is integer division and gives 0 for every j below the loop
                // bound. The sum is therefore acos(0) = π/2 ≈ 1.571, which exceeds 1.5, so every
                // iteration that reaches this test is counted.
                if (Math.acos(j_trans / 1000000) + Math.asin(j_trans / 1000000) + Math.atan(j_trans / 1000000) > 1.5) {
                    sc_trans++;
                }
                if (j_trans % 100 == 0 && SystemClock.uptimeMillis() - startTime > 2) {
                    break;
                }
                n_trans++;
            }
            sc_trans_result = n_trans / 100;

            int sc_loop = 0;
            // This stage reads the clock on every iteration, so sc_loop shows how many clock reads
            // fit into the time limit.
            startTime = SystemClock.uptimeMillis();
            for (int j_loop = 1; j_loop < 1000000; j_loop++) {
                if (SystemClock.uptimeMillis() - startTime > 2) {
                    break;
                }
                sc_loop++;
            }

            // The nine values appear in this order: integer hits, integer hundreds, float hits,
            // float hundreds, sqrt hits, sqrt hundreds, trig hits, trig hundreds, bare-loop count.
            return sc_int + "" + sc_int_result + "" + sc_float + "" + sc_float_result + "" + sc_sqrt + "" + sc_sqrt_result + "" + sc_trans + "" + sc_trans_result + "" + sc_loop;
        } catch (Exception ex) {
            ErrorReporter.report(ex);
        }

        return fallback;
    }

    static String fallback;

    static {
        loadStrings(false);
    }

    /**
     * Both paths end with the same assignment; passing true only runs the false path once more
     * before it.
     */
    public static void loadStrings(boolean init) {
        if (init) loadStrings(false);
        fallback = StringDecoder.decode("");
    }
}
