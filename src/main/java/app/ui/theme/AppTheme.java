/*
 * Builds the app's Compose text styles. The static block assembles two font families from bundled
 * font resources, with each face tied to a weight from B_2.e. It then passes createTypography to
 * y_2.d as the factory for typographyLocal. createTypography combines colors, U0.y_2.f sizes,
 * numeric weights and one of the two families into sixteen P_2 styles, and packs them by position
 * into one AppTypography. getTypography reads that value back through the caller's composer.
 */
package app.ui.theme;

import I0.P_2;

import N0.B_2;
import N0.k_2;
import N0.m_2;
import N0.q_2;

import Q.O0_2;
import Q.n_2;
import Q.y_2;

import j0.w0_2;

public abstract class AppTheme {
    private static final k_2 searchFontFamily;
    private static final k_2 buttonFontFamily;
    private static final O0_2 typographyLocal;

    static {
        // Weight constants from B_2.e; each face within a family is registered under a different
        // one.
        B_2.a_2 fontWeights = B_2.e;
        // Font families built from bundled font resources, each paired with its weight
        searchFontFamily = m_2.a(q_2.b(2131296263, fontWeights.c(), 0, 0, 12, null),
                q_2.b(2131296257, fontWeights.e(), 0, 0, 12, null),
                q_2.b(2131296265, fontWeights.d(), 0, 0, 12, null),
                q_2.b(2131296258, fontWeights.a(), 0, 0, 12, null),
                q_2.b(2131296260, fontWeights.b(), 0, 0, 12, null));
        // Two faces only, under fontWeights.e() and a(); buttonLarge asks for a() and buttonSmall
        // for e(), so these must stay in step.
        buttonFontFamily = m_2.a(q_2.b(2131296272, fontWeights.e(), 0, 0, 12, null),
                q_2.b(2131296269, fontWeights.a(), 0, 0, 12, null));
        // Runs after both families are assigned, so createTypography reads non-null families even
        // if the factory is invoked during this call.
        typographyLocal = y_2.d(null, AppTheme::createTypography, 1, null);
    }

    /**
     * Each P_2 takes the color first, a U0.y_2.f size second, the weight third and the family
     * sixth, with another U0.y_2.f value in the eighteenth slot; extraBold32, for example, passes
     * 32 and 40.
     */
    private static final AppTypography createTypography() {
        k_2 searchFamily = searchFontFamily;

        P_2 extraBold32 = new P_2(ThemeColors.getSurfaceContainer(), U0.y_2.f(32), new B_2(800), null, null,
                searchFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, U0.y_2.f(40), null, null, null,
                0, 0, null, 16646104, null);
        P_2 extraBold26 = new P_2(ThemeColors.getSurfaceContainer(), U0.y_2.f(26), new B_2(800), null, null,
                searchFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, U0.y_2.f(32), null, null, null,
                0, 0, null, 16646104, null);
        P_2 extraBold24 = new P_2(ThemeColors.getSurfaceContainer(), U0.y_2.f(24), new B_2(800), null, null,
                searchFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, U0.y_2.f(32), null, null, null,
                0, 0, null, 16646104, null);
        P_2 bold18 = new P_2(ThemeColors.getSurfaceContainer(), U0.y_2.f(18), new B_2(700), null, null,
                searchFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, U0.y_2.f(26), null, null, null,
                0, 0, null, 16646104, null);
        // Differs from its neighbours: the color is getSecondary, slot thirteen holds
        // T0.k_2.b.d(), and the trailing mask is 16642008.
        P_2 decoratedSemiBold16 = new P_2(ThemeColors.getSecondary(), U0.y_2.f(16), new B_2(600), null, null,
                searchFamily, null, 0L, null, null, null, 0L, T0.k_2.b.d(), null, null, 0, 0, U0.y_2.f(24), null,
                null, null, 0, 0, null, 16642008, null);
        P_2 extraBold18 = new P_2(ThemeColors.getSurfaceContainer(), U0.y_2.f(18), new B_2(800), null, null,
                searchFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, U0.y_2.f(24), null, null, null,
                0, 0, null, 16646104, null);
        P_2 extraBold16 = new P_2(ThemeColors.getSurfaceContainer(), U0.y_2.f(16), new B_2(800), null, null,
                searchFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, U0.y_2.f(24), null, null, null,
                0, 0, null, 16646104, null);
        // These styles pass null for the family and end with 16646136 instead of 16646104.
        P_2 regular16 = new P_2(ThemeColors.getSurfaceContainer(), U0.y_2.f(16), new B_2(400), null, null,
                null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, U0.y_2.f(24), null, null, null,
                0, 0, null, 16646136, null);
        P_2 regular18 = new P_2(ThemeColors.getSurfaceContainer(), U0.y_2.f(18), new B_2(400), null, null,
                null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, U0.y_2.f(26), null, null, null,
                0, 0, null, 16646136, null);
        P_2 regular14 = new P_2(ThemeColors.getSurfaceContainer(), U0.y_2.f(14), new B_2(400), null, null,
                null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, U0.y_2.f(22), null, null, null,
                0, 0, null, 16646136, null);
        P_2 regular12 = new P_2(ThemeColors.getSurfaceContainer(), U0.y_2.f(12), new B_2(400), null, null,
                null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, U0.y_2.f(16), null, null, null,
                0, 0, null, 16646136, null);
        P_2 bold14 = new P_2(ThemeColors.getSurfaceContainer(), U0.y_2.f(14), new B_2(700), null, null,
                null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, U0.y_2.f(16), null, null, null,
                0, 0, null, 16646136, null);
        // Same arguments as extraBold18 but a separate instance filling its own AppTypography
        // slot.
        P_2 secondExtraBold18 = new P_2(ThemeColors.getSurfaceContainer(), U0.y_2.f(18), new B_2(800), null, null,
                searchFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, U0.y_2.f(24), null, null, null,
                0, 0, null, 16646104, null);

        // plainRegular16 matches regular16 except that its color comes from w0_2.b.a().
        w0_2.a_2 colors = w0_2.b;
        P_2 plainRegular16 = new P_2(colors.a(), U0.y_2.f(16), new B_2(400), null, null,
                null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, U0.y_2.f(24), null, null, null,
                0, 0, null, 16646136, null);

        k_2 buttonFamily = buttonFontFamily;
        B_2.a_2 fontWeights = B_2.e;
        P_2 buttonLarge = new P_2(colors.a(), U0.y_2.f(18), fontWeights.a(), null, null,
                buttonFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, U0.y_2.f(24), null, null, null,
                0, 0, null, 16646104, null);
        P_2 buttonSmall = new P_2(colors.a(), U0.y_2.f(16), fontWeights.e(), null, null,
                buttonFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, U0.y_2.f(24), null, null, null,
                0, 0, null, 16646104, null);

        // All sixteen arguments are P_2, so only their order decides which style fills which slot,
        // and a swap still compiles; plainRegular16 follows regular18, and bold14 comes last.
        return new AppTypography(extraBold32, extraBold26, extraBold24, bold18, decoratedSemiBold16, extraBold18,
                extraBold16, regular16, regular18, plainRegular16, regular14, regular12, secondExtraBold18, buttonLarge,
                buttonSmall, bold14);
    }

    /**
     * Returns the five-face family that the bold and extra-bold styles in createTypography use.
     */
    public static final k_2 getSearchShapes() {
        return searchFontFamily;
    }

    public static final k_2 getButtonShapes() {
        return buttonFontFamily;
    }

    // Reads the typography provided to the current composition
    public static final AppTypography getTypography(n_2 composer, int i) {
        // Opens a group keyed by the same number later given to Q.q_2.O; composer.F() must close
        // it on every path, so nothing may return between them.
        composer.P(-254899702);

        // Tracing runs only while Q.q_2.G() is true, and the check repeats after the read so each
        // O gets its matching N.
        if (Q.q_2.G()) {
            Q.q_2.O(-254899702,
                    i,
                    -1,
                    "com.example.shop.presentation.compose.theme.<get-typography> (Font.kt:47)");

        }
        AppTypography typography = (AppTypography) composer.r(typographyLocal);
        if (Q.q_2.G()) {
            Q.q_2.N();
        }
        composer.F();
        return typography;
    }
}
