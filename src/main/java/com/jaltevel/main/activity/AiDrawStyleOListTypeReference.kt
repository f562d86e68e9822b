/*
 * Carries the generic type List<AiDrawStyleO> so fastjson can parse style groups.
 */
package com.jaltevel.main.activity

import com.alibaba.fastjson.TypeReference
import com.jaltevel.main.bean.AiDrawStyleO

class AiDrawStyleOListTypeReference : TypeReference<List<AiDrawStyleO>>()
