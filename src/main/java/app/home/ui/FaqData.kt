/*
 * Carries one FAQ entry of three strings that can be passed through a Parcel, with value equality
 * over all three fields.
 */
package app.home.ui

import android.os.Parcel
import android.os.Parcelable

/**
 * All fields default to empty strings and are read-only, so an instance is complete once
 * constructed.
 */
class FaqData(
    val question: String = "",
    val answer: String = "",
    val type: String = ""
) : Parcelable {

    override fun describeContents() = 0
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FaqData) return false

        if (question != other.question) return false
        if (answer != other.answer) return false
        if (type != other.type) return false

        return true
    }

    /**
     * Combines the three field hashes with the multiplier 31 over the same fields equals compares,
     * so equal entries hash alike.
     */
    override fun hashCode(): Int {
        var result = question.hashCode()
        result = 31 * result + answer.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }


    /**
     * Labels question and answer as "ques" and "ans" in the output.
     */
    override fun toString(): String {
        return StringBuilder().run {
            append("FaqData(ques=")
            append(question)
            append(", ans=")
            append(answer)
            append(", type=")
            append(type)
            append(')')
            toString()
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FaqData> = object : Parcelable.Creator<FaqData> {
            // Reads the strings in the same order writeToParcel writes them; a null string in the
            // parcel throws at the non-null assertion.
            override fun createFromParcel(source: Parcel): FaqData = FaqData(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
            )
            override fun newArray(size: Int): Array<FaqData?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(question)
        dest.writeString(answer)
        dest.writeString(type)
    }


}
