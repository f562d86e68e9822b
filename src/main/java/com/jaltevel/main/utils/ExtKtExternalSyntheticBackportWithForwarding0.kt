/*
 * Declares an empty class with no members beyond the default constructor.
 */
package com.jaltevel.main.utils

class ExtKtExternalSyntheticBackportWithForwarding0
