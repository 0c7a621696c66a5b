// Stands in for com.lansano.otpublishers.headless.UI.UIProperty.y_2 of the OneTrust consent SDK (no registry serves
// it; the name is the SDK's scrambled one): the detail-screen property of the preference centre, the type of
// PCData.pcDetailProperty. Nothing in the project reads it, so it has no members.
package com.lansano.otpublishers.headless.UI.UIProperty

class y_2
