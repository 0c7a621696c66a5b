// Stands in for com.lansano.otpublishers.headless.cmp.ui.datamodels.b_2 of the OneTrust consent SDK (no registry
// serves it; the name is the SDK's scrambled one): the purpose data, the type of PCData.purposeData. Nothing in the
// project reads it, so it has no members.
package com.lansano.otpublishers.headless.cmp.ui.datamodels

class b_2
