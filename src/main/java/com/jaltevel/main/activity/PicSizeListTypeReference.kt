/*
 * Carries the generic type List<PicSize> so fastjson can parse output sizes.
 */
package com.jaltevel.main.activity

import com.alibaba.fastjson.TypeReference
import com.jaltevel.main.bean.PicSize

class PicSizeListTypeReference : TypeReference<List<PicSize>>()
