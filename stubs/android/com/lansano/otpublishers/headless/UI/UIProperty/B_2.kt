// Stands in for com.lansano.otpublishers.headless.UI.UIProperty.B_2 of the OneTrust consent SDK (no registry serves
// it; the name is the SDK's scrambled one): the SDK-list screen property, the type of SDKListData.otSdkListUIProperty.
// Nothing in the project reads it, so it has no members.
package com.lansano.otpublishers.headless.UI.UIProperty

class B_2
