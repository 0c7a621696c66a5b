/*
 * Models login-screen events as three singleton classes, each reached through its INSTANCE field.
 * Equality goes by type alone: equals accepts any object of the same class, and hashCode returns a
 * fixed constant per class. toString returns the class's simple name, so events compare, hash and
 * log without holding any state.
 */
package com.alnolia.ssa.presentation.views.draviTia.login;

/**
 * Represents the events in the login screen.
 */
public interface LoginEvent {
    final class BackToLogin implements LoginEvent {
        public static final BackToLogin INSTANCE = new BackToLogin();
        /**
         * Private so other code cannot create further instances; callers use INSTANCE.
         */
        private BackToLogin() {}

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof BackToLogin)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A constant is consistent with equals, because every object equal to this one has the
            // same class and so the same value.
            return -1140991994;
        }

        @Override
        public String toString() {
            return "BackToLogin";
        }
    }

    final class ShowMoreInfo implements LoginEvent {
        public static final ShowMoreInfo INSTANCE = new ShowMoreInfo();
        private ShowMoreInfo() {}

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ShowMoreInfo)) {
                return false;
            }
            // Reached for any other ShowMoreInfo object, so two instances always compare equal.
            return true;
        }

        @Override
        public int hashCode() {
            return 679869025;
        }

        @Override
        public String toString() {
            return "ShowMoreInfo";
        }
    }

    final class GoBackToPreviousScreen implements LoginEvent {

        public static final GoBackToPreviousScreen INSTANCE = new GoBackToPreviousScreen();
        private GoBackToPreviousScreen() {}

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof GoBackToPreviousScreen)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Fixed per-class constant, as in the other two events; any value works as long as it
            // stays the same.
            return 1623483150;
        }

        @Override
        public String toString() {
            return "GoBackToPreviousScreen";
        }
    }
}
