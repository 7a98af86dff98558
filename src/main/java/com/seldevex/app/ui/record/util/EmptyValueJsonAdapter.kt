/*
 * Gson adapter for EmptyValue that always writes JSON null and, on reading, skips whatever value
 * is present and returns the EmptyValue object.
 */
package com.seldevex.app.ui.record.util

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.seldevex.app.ui.record.util.helper.EmptyValue

class EmptyValueJsonAdapter : TypeAdapter<EmptyValue>() {
    override fun write(out: JsonWriter, value: EmptyValue?) {
        out.nullValue()
    }

    override fun read(`in`: JsonReader?): EmptyValue {
        `in`?.skipValue()
        return EmptyValue
    }
}
