package app.contactus

/** The contact-us screen; its presenter only navigates, so it asks nothing of the screen. */
interface ContactUsView
