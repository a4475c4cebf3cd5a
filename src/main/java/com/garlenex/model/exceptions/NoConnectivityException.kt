/*
 * IOException subtype with no message, signalling that no connection is available.
 */
package com.garlenex.model.exceptions

import java.io.IOException

class NoConnectivityException: IOException()
