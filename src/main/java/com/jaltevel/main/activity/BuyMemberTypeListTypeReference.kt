/*
 * Carries the generic type List<MemberCost> so fastjson can parse purchase options.
 */
package com.jaltevel.main.activity

import com.alibaba.fastjson.TypeReference
import com.jaltevel.main.bean.MemberCost

class BuyMemberTypeListTypeReference : TypeReference<List<MemberCost>>()
