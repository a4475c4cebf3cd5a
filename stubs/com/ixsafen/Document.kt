// Stand-in for the Ixsafen SDK's document pages (not served), carried by
// RestrictedDocumentSelectionState.DocumentSelected.
package com.ixsafen.android.sdk.capture.document

enum class DocumentPages { SINGLE, FRONT_AND_BACK }
