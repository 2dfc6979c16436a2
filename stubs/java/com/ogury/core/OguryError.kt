// Stand-in for Ogury's error type (com.ogury.core), which no registry here serves; only the
// consent listener's onError signature needs it.
package com.ogury.core

class OguryError(message: String) : Exception(message)
