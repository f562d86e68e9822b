/*
 * Carries the nullable SysDict type so fastjson can parse a single object.
 */
package com.jaltevel.main.activity

import com.alibaba.fastjson.TypeReference
import com.jaltevel.main.bean.SysDict

class SysDictType : TypeReference<SysDict?>()
