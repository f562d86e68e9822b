// Stand-in for the media picker's ClassFactory (re-packaged picker library, not served): only what the app calls.
package com.luck.picture.lib2.factory

/** Creates the picker's screens from their classes. */
interface ClassFactory {
    fun <T> create(clazz: Class<T>): T

    /** Calls the class's no-argument constructor. */
    class NewInstance : ClassFactory {
        override fun <T> create(clazz: Class<T>): T = clazz.getDeclaredConstructor().newInstance()
    }
}
