/*
 * Moshi adapter for Gender that reads the id and title keys and writes them back. fromJson uses a
 * bit mask to record which keys it read. If both were read it calls the primary constructor;
 * otherwise it calls, through reflection, the constructor that applies Kotlin default arguments
 * for the missing ones.
 */
package belrevia.core.network.api.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GenderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Gender>() {
    /**
     * selectName returns this list's index of a matched key (0 for id, 1 for title) or -1 for any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title")

    private val idAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "id")

    private val titleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "title")

    /**
     * Reflective constructor, looked up once and cached; if two threads race, the only cost is a
     * repeated lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Gender>? = null

    override fun fromJson(reader: JsonReader): Gender {
        var id: Int? = null
        var title: String? = null
        // A set bit marks a parameter not yet read (bit 0 for id, bit 1 for title). Example: with
        // only id present the mask ends at 0xfffffffe, and with both it ends at 0xfffffffc.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = this.idAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    title = this.titleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // A key present with a JSON null still counts as read, so null is passed directly.
        return if (mask0 == 0xfffffffc.toInt()) {
            Gender(id, title)
        }
        else {
            // The lookup matches id, title, the int mask and Moshi's default-constructor marker,
            // and the mask tells Kotlin which parameters take their defaults.
            val localConstructorRef = this.constructorRef ?: Gender::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            localConstructorRef.newInstance(
                id,
                title,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Gender?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both names are always emitted; under Moshi's default serializeNulls setting the writer
        // drops a null value together with its name.
        writer.beginObject()
        writer.name("id")
        this.idAdapter.toJson(writer, value.id)
        writer.name("title")
        this.titleAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 28 is the exact length: 21 characters for "GeneratedJsonAdapter(", 6 for
        // "Gender" and 1 for ")".
        return buildString(28) {
            append("GeneratedJsonAdapter(").append("Gender").append(')')
        }
    }
}
