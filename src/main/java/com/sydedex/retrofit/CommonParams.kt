/*
 * Collects form fields as strings through a builder, for getKnowledgeBaseData's FieldMap.
 */
package com.sydedex.retrofit

/**
 * Form fields of a request. Each value is sent as its text, so an Editable goes out as what it
 * holds when added.
 */
class CommonParams private constructor(val map: HashMap<String, String>) {
    class Builder {
        private val map = HashMap<String, String>()

        fun add(key: String, value: Any): Builder {
            // A repeated key keeps the last value added.
            map[key] = value.toString()
            return this
        }

        fun build() = CommonParams(map)
    }
}
