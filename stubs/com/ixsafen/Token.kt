// Stand-in for the Ixsafen API client's token (not served), as SardineExecutorInterface takes it.
package com.ixsafen.api.client.token

class Token(val value: String)
