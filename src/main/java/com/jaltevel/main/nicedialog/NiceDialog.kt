package com.jaltevel.main.nicedialog

/**
 * The plain dialog of the family: a BaseNiceDialog whose subclass (LoadingPopup) gives the layout
 * and binds it.
 */
abstract class NiceDialog : BaseNiceDialog()
