// Stand-in for the Ixsafen SDK's error type (not served), as BaseIxsafenFragment receives it.
package com.ixsafen.android.sdk.capture.errors

class IxsafenException(message: String) : Exception(message)
