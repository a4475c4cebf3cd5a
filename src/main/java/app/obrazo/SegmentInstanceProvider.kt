/*
 * Adds getDefaultInstance to SdkEntryPoint, returning SdkInstance.getInstance().
 */
package app.obrazo

import com.google.firebase.Firebase as SdkEntryPoint
import g5.Logger as SdkInstance

fun SdkEntryPoint.getDefaultInstance(): SdkInstance = SdkInstance.getInstance()
