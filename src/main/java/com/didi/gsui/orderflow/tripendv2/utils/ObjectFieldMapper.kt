/*
 * Copies fields declared on the object's own class, private ones included, into a name-to-value
 * map by reflection; inherited fields are left out.
 */
package com.didi.gsui.orderflow.tripendv2.utils

import java.util.HashMap

object ObjectFieldMapper {
    @Throws(IllegalAccessException::class)
    fun toFieldMap(`object`: Any): Map<String, Any?>? {
        val result = HashMap<String, Any?>()

        // 获取类的所有字段（包括私有字段）
        val fields = `object`.javaClass.declaredFields

        fields.forEach { field ->
            field.isAccessible = true  // 允许访问私有字段
            result[field.name] = field.get(`object`)
        }

        return result
    }
}
