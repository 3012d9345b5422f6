/*
 * Wraps an API response; apiData returns data only when code is 200, otherwise it throws with code
 * and message.
 */
package com.dormevo.camera.palette.net

/*
    泛型T代表data对应的数据类型
*/
data class CommonResult<T>(
    val code: Int,
    val message: String,
    var data: T?
){
    fun apiData(): T? {
        if(code != 200  ) {
            throw Exception(code, message)
        }
        return data  ?: null
    }
}
