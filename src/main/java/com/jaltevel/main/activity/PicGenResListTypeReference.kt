/*
 * Carries the generic type MutableList<PicGenRes> so fastjson can parse generated images.
 */
package com.jaltevel.main.activity

import com.alibaba.fastjson.TypeReference
import com.jaltevel.main.bean.PicGenRes

class PicGenResListTypeReference : TypeReference<MutableList<PicGenRes>>()
