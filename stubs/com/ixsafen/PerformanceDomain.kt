// Stand-in for the Ixsafen SDK's performance screens (not served).
package com.ixsafen.android.sdk.capture.internal.performance.domain

enum class PerformanceAnalyticsScreen { DOCUMENT_TYPE_SELECTION }
