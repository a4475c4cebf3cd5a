// Stand-in for the Ixsafen SDK's capture results (not served), as BaseIxsafenFragment reads them.
package com.ixsafen.android.sdk.capture.upload

class DocumentSide(val id: String?)

class Document(val front: DocumentSide?, val back: DocumentSide?)

class Captures(val document: Document?)
