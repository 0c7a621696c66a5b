// Stands in for com.lansano.otpublishers.headless.UI.UIProperty.c_2 of the OneTrust consent SDK (no registry serves
// it; the name is the SDK's scrambled one): the search-bar property, the type of SDKListData.searchBarProperty.
// Nothing in the project reads it, so it has no members.
package com.lansano.otpublishers.headless.UI.UIProperty

class c_2
