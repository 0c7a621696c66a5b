// Stands in for com.lansano.otpublishers.headless.UI.DataModels.k_2 of the OneTrust consent SDK (no registry serves
// it; the name is the SDK's scrambled one): a vendor's consent state, the type of VendorItem.consentState. Nothing in
// the project reads it, so it has no members.
package com.lansano.otpublishers.headless.UI.DataModels

class k_2
