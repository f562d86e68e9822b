package com.jaltevel.main.view.jzvd

import cn.jzvd.JZMediaSystem
import cn.jzvd.Jzvd

/**
 * The player engine the app passes to Jzvd.setUp. It plays through the framework's MediaPlayer
 * (prepare, looping, seek, speed, volume and surface handling come from JZMediaSystem).
 * Jzvd creates it by reflection through this (Jzvd) constructor.
 */
class JZMediaExo(jzvd: Jzvd) : JZMediaSystem(jzvd)
