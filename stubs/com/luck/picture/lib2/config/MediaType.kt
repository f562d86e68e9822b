// Stand-in for the media picker's MediaType (re-packaged picker library, not served): only what the app calls.
package com.luck.picture.lib2.config

/** The kind of media the picker lists. */
enum class MediaType { IMAGE, VIDEO, AUDIO }
