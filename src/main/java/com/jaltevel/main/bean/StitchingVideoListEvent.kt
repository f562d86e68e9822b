package com.jaltevel.main.bean

/**
 * Declares no properties or methods, so instances carry no data beyond their type.
 */
class StitchingVideoListEvent {

}
