/*
 * Carries the generic type List<PicModel> so fastjson can parse drawing models.
 */
package com.jaltevel.main.activity

import com.alibaba.fastjson.TypeReference
import com.jaltevel.main.bean.PicModel

class PicModelListTypeReference : TypeReference<List<PicModel>>()
