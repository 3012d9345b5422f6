package com.common.util.ext

private val IMAGE_EXTENSIONS = setOf("jpg", "jpeg", "png", "bmp", "gif", "webp")

/** True when the path or name ends in an image file's extension, in any letter case. */
fun String.isImage(): Boolean {
    val dot = lastIndexOf('.')
    return dot >= 0 && substring(dot + 1).lowercase() in IMAGE_EXTENSIONS
}
