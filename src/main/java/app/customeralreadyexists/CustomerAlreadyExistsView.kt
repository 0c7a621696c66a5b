package app.customeralreadyexists

/**
 * The screen telling a registering user that an account already exists for the email.
 */
interface CustomerAlreadyExistsView
