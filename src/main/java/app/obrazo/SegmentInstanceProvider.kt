package app.obrazo

import app.sdk.SdkEntryPoint
import app.sdk.SdkInstance

/**
 * The receiver is ignored; this always returns the shared SdkInstance from getInstance().
 */
fun SdkEntryPoint.getDefaultInstance(): SdkInstance = SdkInstance.getInstance()
