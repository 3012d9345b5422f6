// Stand-in for Anko's internal activity starter (anko-commons AAR): starts the activity with the given extras.
package org.jetbrains.anko.internals

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import java.io.Serializable

object AnkoInternals {
    @JvmStatic
    fun internalStartActivity(context: Context, activity: Class<out Activity>, params: Array<out Pair<String, Any?>>) {
        val extras = Bundle()
        for ((key, value) in params) {
            // Anko also accepts Parcelable and Bundle values and throws AnkoException otherwise,
            // but this stub throws IllegalArgumentException for any unserializable value.
            when (value) {
                null -> extras.putSerializable(key, null)
                is Int -> extras.putInt(key, value)
                is Long -> extras.putLong(key, value)
                is Boolean -> extras.putBoolean(key, value)
                is String -> extras.putString(key, value)
                is Serializable -> extras.putSerializable(key, value)
                else -> throw IllegalArgumentException("Extra $key has an unsupported type ${value.javaClass.name}")
            }
        }
        context.startActivity(Intent(context, activity).putExtras(extras))
    }
}
